/*
 * Holds one shared constant per animatable property. A caller compares what it is given against
 * these exact objects, so each key must be a separate instance of the value type its property
 * carries, such as PointF for positions or ColorFilter for colour. The private constructor means
 * no instance is ever made.
 */
package core;

import android.graphics.ColorFilter;
import android.graphics.PointF;

import value.ScaleXY;

/** Keys of the animated properties a value callback can override; matched by identity. */
public final class AnimationProperty {
    public static final PointF ANCHOR_POINT = new PointF();
    public static final PointF POSITION = new PointF();
    public static final Float POSITION_X = 1f;
    public static final Float POSITION_Y = 2f;
    public static final ScaleXY SCALE = new ScaleXY();
    public static final Float ROTATION = 3f;
    public static final Integer OPACITY = 4;
    public static final Float START_OPACITY = 5f;
    public static final Float END_OPACITY = 6f;
    public static final Float SKEW = 7f;
    public static final Float SKEW_ANGLE = 8f;
    public static final ColorFilter COLOR_FILTER = new ColorFilter();

    private AnimationProperty() {
    }
}
