/*
 * Stand-in for Leonids' AlphaModifier (com.plattysoft.leonids, not served): alpha from 0 to 255.
 */
package com.plattysoft.leonids.modifiers;

import android.view.View;

public class AlphaModifier extends ParticleModifier {

    public AlphaModifier(int initialValue, int finalValue, long startMillis, long endMillis) {
        super(initialValue, finalValue, startMillis, endMillis);
    }

    @Override
    public void apply(View particle, long millis) {
        particle.setAlpha(valueAt(millis) / 255f);
    }
}
