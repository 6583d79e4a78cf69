package com.welritia.cellconnect;

class DisableFlagListener implements b.a.k {
	final ScoreAnimCallback callback;

	DisableFlagListener(ScoreAnimCallback callback) {
		this.callback = callback;
	}

	@Override
	public void a(int type, b.a.a_2<?> source) {
		callback.game.inputGate.setEnabled(false);
	}
}
