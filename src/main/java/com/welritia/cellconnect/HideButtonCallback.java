package com.welritia.cellconnect;

class HideButtonCallback implements b.a.k {
    final BonusScoreCallback owner;

    HideButtonCallback(BonusScoreCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a(int type, b.a.a_2<?> source) {
        this.owner.game.scoreValueLabel.b(false);
    }
}
