/*
 * Common contract for time-driven values: apply writes the value for renderTime into the given
 * AnimationTarget.
 */
package interpolation;

import c.fx.animation.AnimationTarget;

public interface Tween {
	public void apply(AnimationTarget target, long renderTime);
}
