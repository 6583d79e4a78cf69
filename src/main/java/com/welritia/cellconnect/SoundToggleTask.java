/*
 * Runnable posted by ToggleCheckListener that stores the sound-enabled value captured when the
 * toggle changed.
 */
package com.welritia.cellconnect;

import com.welritia.utils.PreferenceManager;

class SoundToggleTask implements Runnable {
    final ToggleCheckListener owner;
    final boolean enabled;

    SoundToggleTask(ToggleCheckListener owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        PreferenceManager.setSoundEnabled(this.enabled);
    }
}
