package com.welritia.cellconnect;

import java.util.TimerTask;

import c.c.a.f.a.a.Actions;
import c.c.a.f.a.a.MoveToAction;
import com.badlogic.gdx.math.Interpolation;

import game.core.common.GameCell;

class DelayedTurnTask extends TimerTask {

    final CellConnectGameScreen game;
    final GameCell fromActor;
    final int index;
    final int total;
    final GameCell toActor;
    final GameCell sprite;

    DelayedTurnTask(CellConnectGameScreen game, GameCell fromActor, int index, int total, GameCell toActor, GameCell sprite) {
        this.game = game;
        this.fromActor = fromActor;
        this.index = index;
        this.total = total;
        this.toActor = toActor;
        this.sprite = sprite;
    }

    @Override
    public void run() {
        float tx = fromActor.y() + fromActor.x() / 2.0f - game.dragHighlight.x() / 2.0f;
        float ty = fromActor.z() + fromActor.o() / 2.0f - game.dragHighlight.o() / 2.0f;

        MoveToAction move = new MoveToAction();
        move.setInterpolation(Interpolation.a);

        move.setPosition(tx, ty);
        move.b(0.1f);

        game.soundManager.startSound();

        try {
            game.dragHighlight.a(Actions.a(move, Actions.run(new TurnEndRunnable(this))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        game.showTailEffect = true;

    }
}
