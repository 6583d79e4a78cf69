/*
 * Handles a tap on one board cell during the tutorial. At step 4, the step SecondStepDragListener
 * sets after recording the start cell, a tap finishes the move: it moves the tutorial to step 5,
 * records the tapped cell as the end and runs moveAlongPath. At any other step the tap changes
 * nothing.
 */
package com.welritia.cellconnect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class CellPressListener extends InputListener {

    final CellConnectGameScreen screen;

    final String cellKey;

    CellPressListener(CellConnectGameScreen screen, String cellKey) {
        this.screen = screen;
        this.cellKey = cellKey;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (this.screen.tutorialStep[0] == 4) {
            this.screen.tutorialStep[0] = 5;
            this.screen.soundManager.playButtonClick();
            this.screen.nextLabel.setVisible(false);
            // The end row, column and tapped cell are assigned before moveAlongPath is called, so
            // they are in place when it runs.
            this.screen.endRow = this.screen.findCell(this.cellKey).getRow();
            this.screen.endColumn = this.screen.findCell(this.cellKey).getColumn();
            this.screen.tappedCell = this.screen.findCell(this.cellKey);
            this.screen.moveAlongPath();
            this.screen.clearActiveHighlight();
        }
        // Returning true claims the touch, so touchUp is delivered to this listener.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
    }
}
