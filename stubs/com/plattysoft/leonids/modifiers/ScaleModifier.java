/*
 * Stand-in for Leonids' ScaleModifier (com.plattysoft.leonids, not served).
 */
package com.plattysoft.leonids.modifiers;

import android.view.View;

public class ScaleModifier extends ParticleModifier {

    public ScaleModifier(float initialValue, float finalValue, long startMillis, long endMillis) {
        super(initialValue, finalValue, startMillis, endMillis);
    }

    @Override
    public void apply(View particle, long millis) {
        particle.setScaleX(valueAt(millis));
        particle.setScaleY(valueAt(millis));
    }
}
