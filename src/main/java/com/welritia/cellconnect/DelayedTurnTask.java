package com.welritia.cellconnect;

import java.util.TimerTask;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.math.Interpolation;

import game.board.logic.GameCell;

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
        float tx = fromActor.getX() + fromActor.getWidth() / 2.0f - game.dragHighlight.getWidth() / 2.0f;
        float ty = fromActor.getY() + fromActor.getHeight() / 2.0f - game.dragHighlight.getHeight() / 2.0f;

        MoveToAction move = new MoveToAction();
        move.setInterpolation(Interpolation.linear);

        move.setPosition(tx, ty);
        move.setDuration(0.1f);

        game.soundManager.playCellMove();

        try {
            game.dragHighlight.addAction(Actions.sequence(move, Actions.run(new TurnEndRunnable(this))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        game.showTailEffect = true;

    }
}
