/*
 * Plain mutable holder for a solid layer's model values, with no behaviour; its blend mode, layer
 * type, in and out points, size and parentId line up with the parameters that BaseLayer's
 * constructor takes.
 */
package app.model;

import animatable.AnimatableValue;
import app.animation.BaseKeyframeAnimation;

/** The model of a solid-colour layer. */
public class SolidLayerData {
    public String name;
    public boolean hidden;
    public int blendMode;
    public int layerType;
    public float inPoint;
    public float outPoint;
    public int width;
    public int height;
    public long parentId;
    public int solidColor;
    /** 0 to 100. */
    public AnimatableValue<? extends BaseKeyframeAnimation<Integer, Integer>> opacity;
}
