/*
 * Integer form of FloatTween that writes target.intValue; the interpolated value is cast to int,
 * which truncates toward zero.
 */
package interpolation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import c.fx.animation.AnimationTarget;

public class IntTween implements Tween {

	private int startValue, endValue;
	private float delta;
	private long startTime, endTime;
	private float duration;
	private Interpolator interpolator;

	public IntTween(int startValue, int endValue, long startTime, long endTime) {
		this(startValue, endValue, startTime, endTime, new LinearInterpolator());
	}

	public IntTween(int startValue, int endValue, long startTime, long endTime,
			Interpolator interpolator) {
		this.startValue = startValue;
		this.endValue = endValue;
		this.startTime = startTime;
		this.endTime = endTime;
		duration = endTime - startTime;
		delta = this.endValue - this.startValue;
		this.interpolator = interpolator;
	}

	public void apply(AnimationTarget target, long renderTime) {

		if (renderTime < startTime) {
			target.intValue = startValue;
		} else if (renderTime > endTime) {
			target.intValue = endValue;
		} else {
			float elapsedTime = renderTime - startTime;
			float progress = interpolator.getInterpolation(elapsedTime * 1.0f / duration);

			// Example: 0 to 10 at progress 0.55 gives 5.5, which casts to 5; 0 to -10 gives -5.5,
			// which casts to -5.
			target.intValue = (int) (startValue + delta * progress);
		}
	}
}
