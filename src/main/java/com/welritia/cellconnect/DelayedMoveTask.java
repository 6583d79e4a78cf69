package com.welritia.cellconnect;

import java.util.TimerTask;

import c.c.a.f.a.a.Actions;
import c.c.a.f.a.a.MoveToAction;
import com.badlogic.gdx.math.Interpolation;

import game.core.common.GameCell;

class DelayedMoveTask extends TimerTask {
    final CellConnectGameScreen game;
    final GameCell actor;
    final int index;
    final int total;

    DelayedMoveTask(CellConnectGameScreen game, GameCell actor, int index, int total) {
        this.game = game;
        this.actor = actor;
        this.index = index;
        this.total = total;
    }

    @Override
    public void run() {

        float tx = actor.y() + actor.x() / 2.0f - game.dragHighlight.x() / 2.0f;
        float ty = actor.z() + actor.o() / 2.0f - game.dragHighlight.o() / 2.0f;

        MoveToAction move = new MoveToAction();
        move.setInterpolation(Interpolation.a);

        move.setPosition(tx, ty);
        move.b(0.1f);

        game.soundManager.startSound();

        try {
            game.dragHighlight.a(Actions.a(move, Actions.run(new TurnStartRunnable(this))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        game.showTailEffect = true;

    }
}
