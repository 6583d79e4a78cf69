/*
 * Stand-in for YoYo of daimajia's AndroidViewAnimations, which is served only with androidx (not served here):
 * YoYo.with(technique).duration(ms).repeat(n).playOn(view) plays the technique on the view with Android's own
 * ObjectAnimator (translationX for Shake), n more times after the first, 1000 ms a play unless told.
 */
package com.daimajia.androidanimations.library;

import android.animation.ObjectAnimator;
import android.view.View;

public class YoYo {

    public static AnimationComposer with(Techniques technique) {
        return new AnimationComposer(technique);
    }

    public static class AnimationComposer {
        private final Techniques technique;
        private long duration = 1000;
        private int repeat;

        AnimationComposer(Techniques technique) {
            this.technique = technique;
        }

        public AnimationComposer duration(long duration) {
            this.duration = duration;
            return this;
        }

        public AnimationComposer repeat(int times) {
            this.repeat = times;
            return this;
        }

        /**
         * Returns nothing, unlike the library's playOn, which returns a YoYoString handle.
         */
        public void playOn(View target) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", technique.translationX);
            animator.setDuration(duration);
            animator.setRepeatCount(repeat);
            animator.start();
        }
    }
}
