/*
 * Stand-in for the Techniques enum of daimajia's AndroidViewAnimations, which is served only with androidx
 * (not served here): the one technique the app uses, Shake, as its horizontal offsets in pixels.
 */
package com.daimajia.androidanimations.library;

public enum Techniques {
    Shake(0, 25, -25, 25, -25, 15, -15, 6, -6, 0);

    final float[] translationX;

    Techniques(float... translationX) {
        this.translationX = translationX;
    }
}
