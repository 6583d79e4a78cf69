package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.boardgame.common.Cell;

class ScorePopupCallback implements TweenCallback {

    final CellConnectScreen screen;

    final Cell fromCell;

    final Cell toCell;

    ScorePopupCallback(CellConnectScreen cellConnectScreen, Cell cell, Cell cell2) {
        this.screen = cellConnectScreen;
        this.fromCell = cell;
        this.toCell = cell2;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        if (this.screen.hasPendingMerge) {
            this.screen.handTarget.b(false);
            if (this.screen.levelMode[0] == 10 || this.screen.levelMode[0] == 11 || this.screen.levelMode[0] == 12) {
                this.screen.handTarget.b((this.fromCell.y() + (this.fromCell.x() / 2.0f)) + (this.fromCell.x() / 4.0f), this.fromCell.z() - (this.screen.handTarget.o() / 4.0f));
            } else {
                this.screen.handTarget.b(this.fromCell.y() + (this.fromCell.x() / 2.0f), (this.fromCell.z() + this.fromCell.o()) - (this.screen.handTarget.o() / 4.0f));
            }
            this.screen.handTarget.b(true);
            this.screen.lineImage.b(false);
            this.screen.showMergeEffect(this.fromCell, this.toCell);
            return;
        }
        this.screen.handTarget.b(false);
        this.screen.lineImage.b(false);
    }
}
