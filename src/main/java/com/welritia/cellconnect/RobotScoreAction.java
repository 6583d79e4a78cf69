/*
 * Tween callback that settles one merge on CellConnectGameScreen. It hides the chained tiles and
 * writes the merged value into the target tile. It then adds the points to the score read from
 * userScoreLabel and flies a popup there, which continues in RobotScaleListener.
 */
package com.welritia.cellconnect;

import android.os.Message;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.welritia.utils.PreferenceManager;

import game.board.logic.GameCell;
import game.board.logic.Logger;

import java.util.ArrayList;

class RobotScoreAction extends CellConnectGameScreen.TileActionListener {
    final CellConnectGameScreen outer;
    final ArrayList selected;
    final GameCell cell;
    final int index;
    final int total;

    RobotScoreAction(CellConnectGameScreen screen, GameCell tile, ArrayList matches, GameCell source, int index, int total) {
        screen.super(tile);
        outer = screen;
        selected = matches;
        cell = source;
        this.index = index;
        this.total = total;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // Each element is cast to CellConnectGameScreen.MoveEntry and its tile is hidden.
        for (int i = 0; i < selected.size(); i++) {
            ((CellConnectGameScreen.MoveEntry) selected.get(i)).getTile().setVisible(false);
        }

        // Points are the cell value times the chain length, e.g. 32 across 4 tiles gives 128.
        int value = cell.getValue() * selected.size();

        // a merge reaching 256 or more clears the tile
        if (cell.getValue() * 4 >= 256) {
            getTile().setValue(0);
        } else {
            // Otherwise the tile takes four times the value, e.g. 16 becomes 64; a value of 64
            // quadruples to 256 and is cleared instead.
            getTile().setValue(cell.getValue() * 4);
        }

        try {
            String score = outer.userScoreLabel.getText().toString();
            int currentScore = Integer.valueOf(score);
            // The score is re-read from the label on every merge, e.g. "500" plus 128 gives 692.
            outer.targetScore = currentScore + value;

            // Ties count: an equal score also rewrites the best score and sends message code 127.
            if (PreferenceManager.getBestScore() <= outer.targetScore) {
                PreferenceManager.setBestScore(outer.targetScore);
                if (Dashboard.handler != null) {
                    Message msg = new Message();
                    msg.what = 127;
                    Dashboard.handler.sendMessage(msg);
                }
            }

            PreferenceManager.setScore(outer.targetScore);
            // The popup shows the bare points with no plus sign.
            outer.scorePopupOne.setText("" + value);
            outer.scorePopupOne.setPosition(cell.getX() + cell.getWidth() / 2f, cell.getY() + cell.getHeight() / 2f);
            outer.scorePopupOne.setVisible(true);

            Tween pop = Tween.to(outer.scorePopupOne, 200, 0.7f);
            pop.target(outer.userScoreLabel.getX(), outer.userScoreLabel.getY());
            pop.setCallback(new RobotScaleListener(this));
            pop.setCallbackTriggers(TweenCallback.COMPLETE);
            pop.start(outer.actionManager);
        } catch (NumberFormatException ex) {
            Logger.log("========================= ERROR ========================= jjjjj ");
            ex.printStackTrace();
        }
    }
}
