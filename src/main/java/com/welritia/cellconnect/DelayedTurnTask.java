/*
 * Timer task for one step of the robot's path. It slides the drag highlight onto this cell's
 * centre over 0.1 s, plays the move sound and keeps the tail effect on. When the slide finishes,
 * TurnEndRunnable finishes the robot move, but only after the last of total steps.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.math.Interpolation;

import game.board.logic.GameCell;

class DelayedTurnTask extends TimerTask {

    final CellConnectGameScreen game;
    final GameCell actor;
    final int index;
    final int total;
    /**
     * On the final step, startCell supplies the value that is moved and is then zeroed. endCell is
     * the cell passed to resolveRobotMove.
     */
    final GameCell startCell;
    final GameCell endCell;

    DelayedTurnTask(CellConnectGameScreen game, GameCell actor, int index, int total, GameCell startCell, GameCell endCell) {
        this.game = game;
        this.actor = actor;
        this.index = index;
        this.total = total;
        this.startCell = startCell;
        this.endCell = endCell;
    }

    @Override
    public void run() {
        float tx = actor.getX() + actor.getWidth() / 2.0f - game.dragHighlight.getWidth() / 2.0f;
        float ty = actor.getY() + actor.getHeight() / 2.0f - game.dragHighlight.getHeight() / 2.0f;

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
