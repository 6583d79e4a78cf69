package c.fx.animation;

/** Receives the value an interpolation.Tween gives for a moment. */
public class AnimationTarget {
    public float floatValue;
    public int intValue;
}
