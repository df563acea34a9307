/*
 * Builds a point from two FloatKeyframeAnimation axes that share one progress value. setProgress
 * forwards progress to both, and getValue reads each axis, passing it through that axis's own
 * callback when one is set. The inherited keyframe list is empty, so the overrides here do all the
 * work.
 */
package app.animation;

import android.graphics.PointF;

import java.util.Collections;

import value.Keyframe;
import value.ValueCallback;

/** A point animated as two separate float animations, x and y; each may have its own callback. */
public class PositionKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    public final FloatKeyframeAnimation x;
    public final FloatKeyframeAnimation y;
    public ValueCallback<Float> xValueCallback;
    public ValueCallback<Float> yValueCallback;

    public PositionKeyframeAnimation(FloatKeyframeAnimation x, FloatKeyframeAnimation y) {
        super(Collections.emptyList());
        this.x = x;
        this.y = y;
    }

    @Override
    public void setProgress(float progress) {
        x.setProgress(progress);
        y.setProgress(progress);
        // Stored unclamped, and listeners are told on every call, unlike in the base setProgress;
        // each axis still clamps its own copy.
        this.progress = progress;
        notifyListeners();
    }

    @Override
    public PointF getValue() {
        return getValue(null, 0f);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        return new PointF(axis(x, xValueCallback), axis(y, yValueCallback));
    }

    private static float axis(FloatKeyframeAnimation axis, ValueCallback<Float> callback) {
        if (callback == null) {
            return axis.getFloatValue();
        }
        Keyframe<Float> keyframe = axis.getCurrentKeyframe();
        float value = axis.getFloatValue();
        // The callback gets the axis's already computed value as both start and end, along with
        // the keyframe's span and both progress fractions.
        return callback.getValue(keyframe.startFrame, keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame,
                value, value, axis.getInterpolatedProgress(), axis.getLinearCurrentKeyframeProgress(), axis.progress);
    }
}
