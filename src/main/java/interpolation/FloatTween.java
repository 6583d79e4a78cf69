/*
 * Maps a render time to a float on an AnimationTarget between a fixed start time and end time,
 * easing the middle part with an Interpolator that is linear by default. Duration and delta are
 * computed once in the constructor. apply keeps no progress state, so any time can be passed in
 * any order.
 */
package interpolation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import c.fx.animation.AnimationTarget;

public class FloatTween implements Tween {

	private float delta;
	private float startValue, endValue;
	private long startTime, endTime;
	private long duration;
	private Interpolator interpolator;

	public FloatTween(float startValue, float endValue, long startTime, long endTime) {

		this(startValue, endValue, startTime, endTime, new LinearInterpolator());
	}

	public FloatTween(float startValue, float endValue, long startTime, long endTime,
			Interpolator interpolator) {
		this.startValue = startValue;
		this.endValue = endValue;
		this.startTime = startTime;
		this.endTime = endTime;
		duration = this.endTime - this.startTime;
		delta = this.endValue - this.startValue;
		this.interpolator = interpolator;
	}

	public void apply(AnimationTarget target, long renderTime) {

		// Because the end value is written at or after endTime, a zero-length tween never reaches
		// the division. Example: 0 to 100 over 1000 to 2000, rendered at 1500, gives progress 0.5
		// and the value 50.
		if (renderTime < startTime) {
			target.floatValue = startValue;
		} else if (renderTime >= endTime) {
			target.floatValue = endValue;
		} else {
			long elapsedTime = renderTime - startTime;
			float progress = interpolator.getInterpolation(elapsedTime * 1.0f / duration);
			target.floatValue = startValue + delta * progress;
		}
	}
}
