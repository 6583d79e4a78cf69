package com.welritia.cellconnect;

class RefreshBoardCallback implements b.a.k {
    final PulseEndCallback owner;

    RefreshBoardCallback(PulseEndCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a(int type, b.a.a_2<?> source) {
        this.owner.owner.parent.saveGame();
    }
}
