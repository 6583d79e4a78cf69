package com.welritia.cellconnect;

class HideScoreCallback implements b.a.k {
    final ScoreAnimCallback gameLoop;

    HideScoreCallback(ScoreAnimCallback gameLoop) {
        this.gameLoop = gameLoop;
    }

    @Override
    public void a(int type, b.a.a_2<?> source) {
        this.gameLoop.game.hiddenLabelFour.b(false);
    }
}
