/*
 * Holds the animatable parts of a transform. Each part is a factory whose createAnimation yields a
 * keyframe animation of the matching output type.
 */
package animatable;

import android.graphics.PointF;

import app.animation.BaseKeyframeAnimation;
import app.animation.FloatKeyframeAnimation;
import value.ScaleXY;

/** A layer's transform parts; each may be null. */
public class AnimatableTransform {
    public AnimatableValue<? extends BaseKeyframeAnimation<PointF, PointF>> anchorPoint;
    /**
     * Only the output is fixed to PointF, so position may animate from any keyframe type, unlike
     * anchorPoint.
     */
    public AnimatableValue<? extends BaseKeyframeAnimation<?, PointF>> position;
    public AnimatableValue<? extends BaseKeyframeAnimation<ScaleXY, ScaleXY>> scale;
    public AnimatableValue<? extends BaseKeyframeAnimation<Float, Float>> rotation;
    public AnimatableValue<FloatKeyframeAnimation> skew;
    public AnimatableValue<FloatKeyframeAnimation> skewAngle;
    /**
     * Opacity outputs Integer, while startOpacity and endOpacity output Float.
     */
    public AnimatableValue<? extends BaseKeyframeAnimation<Integer, Integer>> opacity;
    public AnimatableValue<? extends BaseKeyframeAnimation<?, Float>> startOpacity;
    public AnimatableValue<? extends BaseKeyframeAnimation<?, Float>> endOpacity;
}
