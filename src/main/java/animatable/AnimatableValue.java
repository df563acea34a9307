/*
 * Model values that produce a keyframe animation of type A through createAnimation.
 */
package animatable;

import app.animation.BaseKeyframeAnimation;

/** A model value that builds its animation. */
public interface AnimatableValue<A extends BaseKeyframeAnimation<?, ?>> {
    A createAnimation();
}
