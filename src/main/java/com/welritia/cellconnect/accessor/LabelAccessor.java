/*
 * A tween accessor for Labels that counts a shown number, moves the label or scales its font. The
 * tween type chooses which.
 */
package com.welritia.cellconnect.accessor;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** Tweens of labels: 100 the number shown, 200 x and y, 400 and 500 font scale x and y. */
public class LabelAccessor implements TweenAccessor<Label> {

    @Override
    public int getValues(Label target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case 100:
                // The text must be a plain integer, or parseInt throws NumberFormatException.
                returnValues[0] = Integer.parseInt(target.getText().toString());
                return 1;
            case 200:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                return 2;
            // Types 400 and 500 behave the same, reading and writing both font scales.
            case 400:
            case 500:
                returnValues[0] = target.getFontScaleX();
                returnValues[1] = target.getFontScaleY();
                return 2;
        }
        return 0;
    }

    @Override
    public void setValues(Label target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case 100:
                // The value is cut to an int, so 4.7 shows as 4.
                target.setText("" + (int) newValues[0]);
                break;
            case 200:
                target.setPosition(newValues[0], newValues[1]);
                break;
            case 400:
            case 500:
                target.setFontScale(newValues[0], newValues[1]);
                break;
        }
    }
}
