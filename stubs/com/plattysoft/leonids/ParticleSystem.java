/*
 * Stand-in for Leonids' ParticleSystem (com.plattysoft.leonids), which is not served here: a one-shot burst of
 * image particles, each an ImageView over the activity's content, moved, turned and changed by its modifiers for
 * its time to live, then removed. Speeds are in dp per ms and the acceleration in dp per ms², as in Leonids.
 */
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.plattysoft.leonids.modifiers.AlphaModifier;
import com.plattysoft.leonids.modifiers.ParticleModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ParticleSystem {

    private final Activity activity;
    private final int maxParticles;
    private final int drawableId;
    private final long timeToLive;
    private final float dp;
    private final Random random = new Random();
    private final List<ParticleModifier> modifiers = new ArrayList<>();
    private float speedMinX, speedMaxX, speedMinY, speedMaxY, accelerationX, accelerationY, rotationSpeed;
    private int minRotation, maxRotation;

    public ParticleSystem(Activity activity, int maxParticles, int drawableId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableId = drawableId;
        this.timeToLive = timeToLive;
        dp = activity.getResources().getDisplayMetrics().density;
    }

    public ParticleSystem setSpeedByComponentsRange(float minX, float maxX, float minY, float maxY) {
        speedMinX = minX * dp;
        speedMaxX = maxX * dp;
        speedMinY = minY * dp;
        speedMaxY = maxY * dp;
        return this;
    }

    /** The angle is in degrees: 0 points right, 90 down. */
    public ParticleSystem setAcceleration(float acceleration, int angle) {
        accelerationX = (float) (acceleration * dp * Math.cos(Math.toRadians(angle)));
        accelerationY = (float) (acceleration * dp * Math.sin(Math.toRadians(angle)));
        return this;
    }

    public ParticleSystem setInitialRotationRange(int minAngle, int maxAngle) {
        minRotation = minAngle;
        maxRotation = maxAngle;
        return this;
    }

    /** Degrees per second. */
    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    public ParticleSystem setFadeOut(long millisBeforeEnd) {
        return addModifier(new AlphaModifier(255, 0, timeToLive - millisBeforeEnd, timeToLive));
    }

    public ParticleSystem addModifier(ParticleModifier modifier) {
        modifiers.add(modifier);
        return this;
    }

    /** Emits the particles at once from the emitter's centre. */
    public void oneShot(View emitter, int numParticles) {
        ViewGroup field = (ViewGroup) activity.findViewById(android.R.id.content);
        int[] at = new int[2], origin = new int[2];
        emitter.getLocationInWindow(at);
        field.getLocationInWindow(origin);
        for (int i = 0; i < Math.min(numParticles, maxParticles); i++) {
            // Here each particle is a new ImageView added to the content view. Leonids instead
            // takes particles from a pool of maxParticles and draws them all on one field view.
            ImageView particle = new ImageView(activity);
            particle.setImageResource(drawableId);
            field.addView(particle, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            float x = at[0] - origin[0] + (emitter.getWidth() - particle.getDrawable().getIntrinsicWidth()) / 2f;
            float y = at[1] - origin[1] + (emitter.getHeight() - particle.getDrawable().getIntrinsicHeight()) / 2f;
            float speedX = speedMinX + random.nextFloat() * (speedMaxX - speedMinX);
            float speedY = speedMinY + random.nextFloat() * (speedMaxY - speedMinY);
            float rotation = minRotation + random.nextInt(maxRotation - minRotation + 1);
            ValueAnimator life = ValueAnimator.ofInt(0, (int) timeToLive).setDuration(timeToLive);
            life.setInterpolator(new LinearInterpolator());
            life.addUpdateListener(animator -> {
                int t = (Integer) animator.getAnimatedValue();
                particle.setX(x + speedX * t + accelerationX * t * t);
                particle.setY(y + speedY * t + accelerationY * t * t);
                particle.setRotation(rotation + rotationSpeed * t / 1000);
                for (ParticleModifier modifier : modifiers) {
                    modifier.apply(particle, t);
                }
            });
            life.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    field.removeView(particle);
                }
            });
            life.start();
        }
    }
}
