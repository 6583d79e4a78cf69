/*
 * A tween accessor that lets the tween engine read and write an Image's scale, position, alpha and
 * rotation. The tween type chooses which values move and in what order.
 */
package com.welritia.cellconnect.accessor;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Tweens of images and cells: 1 scale, 108 scale x, scale y and alpha, 200 x and y, 300 alpha,
 * 400 and 500 scale x and scale y, 11194 rotation, x and y.
 */
public class ImageAccessor implements TweenAccessor<Image> {

    /**
     * Copies the current values into returnValues and returns their count, which tells the engine
     * how many values this tween interpolates. An unknown type writes nothing and returns 0.
     */
    @Override
    public int getValues(Image target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            // Type 1 reads only scale x, but setValues applies it to both axes, so an image with
            // unequal scales becomes uniform once the tween writes.
            case 1:
                returnValues[0] = target.getScaleX();
                return 1;
            case 108:
                returnValues[0] = target.getScaleX();
                returnValues[1] = target.getScaleY();
                returnValues[2] = target.getColor().a;
                return 3;
            case 200:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                return 2;
            case 300:
                returnValues[0] = target.getColor().a;
                return 1;
            case 400:
            case 500:
                returnValues[0] = target.getScaleX();
                returnValues[1] = target.getScaleY();
                return 2;
            case 11194:
                returnValues[0] = target.getRotation();
                returnValues[1] = target.getX();
                returnValues[2] = target.getY();
                return 3;
        }
        return 0;
    }

    /**
     * Must mirror getValues case by case, because the values arrive in the order getValues wrote
     * them.
     */
    @Override
    public void setValues(Image target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case 1:
                target.setScale(newValues[0]);
                break;
            case 108:
                target.setScale(newValues[0], newValues[1]);
                // Alpha is written straight into the actor's color.
                target.getColor().a = newValues[2];
                break;
            case 200:
                target.setPosition(newValues[0], newValues[1]);
                break;
            case 300:
                target.getColor().a = newValues[0];
                break;
            case 400:
            case 500:
                target.setScale(newValues[0], newValues[1]);
                break;
            case 11194:
                target.setRotation(newValues[0]);
                target.setPosition(newValues[1], newValues[2]);
                break;
        }
    }
}
