/*
 * Plain mutable holder with no behaviour; start, end and offset are each animatable values whose
 * keyframe animation yields a Float.
 */
package app.model;

import animatable.AnimatableValue;
import app.animation.BaseKeyframeAnimation;

/** Trim settings: start and end in percent of the path, offset in degrees. */
public class ShapeTrimData {
    /** 1: trims the paths it is merged into (see FillPathContent). */
    public int type;
    public boolean hidden;
    public AnimatableValue<? extends BaseKeyframeAnimation<?, Float>> start;
    public AnimatableValue<? extends BaseKeyframeAnimation<?, Float>> end;
    public AnimatableValue<? extends BaseKeyframeAnimation<?, Float>> offset;
}
