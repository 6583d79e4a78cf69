/*
 * Runs when its tween reports an event. With a merge pending, it moves the hand pointer onto
 * fromCell, hides the line image and shows the merge effect between the two cells. Otherwise it
 * only hides the pointer and the line.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import game.board.logic.GameCell;

class ScorePopupCallback implements TweenCallback {

    final CellConnectScreen screen;

    final GameCell fromCell;

    final GameCell toCell;

    ScorePopupCallback(CellConnectScreen screen, GameCell fromCell, GameCell toCell) {
        this.screen = screen;
        this.fromCell = fromCell;
        this.toCell = toCell;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        if (this.screen.hasPendingMerge) {
            this.screen.handTarget.setVisible(false);
            // Level modes 10 to 12 put the pointer right of centre, a quarter of its height below
            // the cell's y; other modes put it at the centre of the top edge. E.g. a cell at x
            // 100, width 80 gives x 160 versus 140.
            if (this.screen.levelMode[0] == 10 || this.screen.levelMode[0] == 11 || this.screen.levelMode[0] == 12) {
                this.screen.handTarget.setPosition((this.fromCell.getX() + (this.fromCell.getWidth() / 2.0f)) + (this.fromCell.getWidth() / 4.0f), this.fromCell.getY() - (this.screen.handTarget.getHeight() / 4.0f));
            } else {
                this.screen.handTarget.setPosition(this.fromCell.getX() + (this.fromCell.getWidth() / 2.0f), (this.fromCell.getY() + this.fromCell.getHeight()) - (this.screen.handTarget.getHeight() / 4.0f));
            }
            this.screen.handTarget.setVisible(true);
            this.screen.lineImage.setVisible(false);
            this.screen.showMergeEffect(this.fromCell, this.toCell);
            return;
        }
        this.screen.handTarget.setVisible(false);
        this.screen.lineImage.setVisible(false);
    }
}
