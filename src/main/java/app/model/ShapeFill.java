/*
 * Plain mutable holder, with no behaviour, for a hidden flag and the animatable shape to fill.
 */
package app.model;

import animatable.AnimatableValue;
import app.animation.ShapeKeyframeAnimation;

/** A filled shape of a shape layer. */
public class ShapeFill {
    public boolean hidden;
    public AnimatableValue<ShapeKeyframeAnimation> shape;
}
