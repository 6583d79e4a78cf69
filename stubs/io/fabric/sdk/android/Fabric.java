/*
 * Stand-in for Fabric (the crash and analytics service's set-up), which is not served here.
 * It keeps the app's calls working: with() starts the kits it is handed, nothing is sent anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    final Kit[] kits;

    Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Fabric fabric) {
        for (Kit kit : fabric.kits) {
            Log.i("Fabric", "kit started: " + kit.getClass().getSimpleName());
        }
        return fabric;
    }

    public static class Builder {
        private Kit[] kits = new Kit[0];

        public Builder(Context context) {
        }

        public Builder kits(Kit... kits) {
            this.kits = kits;
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            return this;
        }

        public Fabric build() {
            return new Fabric(kits);
        }
    }
}
