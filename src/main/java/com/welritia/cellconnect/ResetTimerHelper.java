/*
 * Timer task for a tutorial step. It sends message 118 with a hint text to the classic screen's
 * handler, and brings cells 15_0 and 12_1, then the selection image, to the top of the stage. It
 * stores the two cells as hintCellA and hintCellB and schedules DelayedRevealTask 800 ms later.
 */
package com.welritia.cellconnect;

import android.os.Message;

import java.util.TimerTask;

class ResetTimerHelper extends TimerTask {
    final CellConnectScreen owner;

    ResetTimerHelper(CellConnectScreen screen) {
        owner = screen;
    }

    @Override
    public void run() {
        if (Classic_Playing.handler != null) {
            Message msg = new Message();
            msg.what = 118;
            msg.obj = "Connect at least 4 cell with swipe also.";
            Classic_Playing.handler.sendMessage(msg);
        }

        // Removing and re-adding an actor puts it last in the stage, so it draws above the other
        // cells; the selection image is re-added after both so it stays on top.
        if (owner.findCell("15_0") != null) owner.findCell("15_0").remove();
        owner.mainStage.addActor(owner.findCell("15_0"));
        owner.hintCellA = owner.findCell("15_0");

        if (owner.findCell("12_1") != null) owner.findCell("12_1").remove();
        owner.mainStage.addActor(owner.findCell("12_1"));
        owner.hintCellB = owner.findCell("12_1");

        owner.selectionImage.remove();
        owner.mainStage.addActor(owner.selectionImage);

        if (owner.actionTimer != null) owner.actionTimer.cancel();
        owner.actionTimer = new RenderThreadTimer();
        owner.actionTimer.schedule(new DelayedRevealTask(this), 800);
    }
}
