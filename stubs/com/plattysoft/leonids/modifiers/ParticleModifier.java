/*
 * Stand-in for Leonids' ParticleModifier (com.plattysoft.leonids, not served): a value that goes linearly from an
 * initial to a final value between two moments (ms) of a particle's life, applied to the particle's view.
 */
package com.plattysoft.leonids.modifiers;

import android.view.View;

/**
 * Here a class applied to a View; Leonids' ParticleModifier is an interface.
 */
public abstract class ParticleModifier {

    private final float initialValue, finalValue;
    private final long startMillis, endMillis;

    ParticleModifier(float initialValue, float finalValue, long startMillis, long endMillis) {
        this.initialValue = initialValue;
        this.finalValue = finalValue;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    float valueAt(long millis) {
        if (millis <= startMillis) {
            return initialValue;
        }
        if (millis >= endMillis) {
            return finalValue;
        }
        return initialValue + (finalValue - initialValue) * (millis - startMillis) / (endMillis - startMillis);
    }

    public abstract void apply(View particle, long millis);
}
