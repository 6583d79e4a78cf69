/*
 * Handles a touch on the how-to-play control. It plays the button click and posts message 122 to
 * How_to_Play's UI handler.
 */
package com.welritia.cellconnect;

import android.os.Message;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class HowToPlayListener extends InputListener {

    final CellConnectGameScreen screen;

    HowToPlayListener(CellConnectGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.screen.soundManager.playButtonClick();
        // With no handler registered, the click sound still plays but no message is sent.
        if (How_to_Play.uiHandler != null) {
            Message message = new Message();
            message.what = 122;
            How_to_Play.uiHandler.sendMessage(message);
        }
        // Returning true keeps the touch, so touchUp reaches this listener.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
    }
}
