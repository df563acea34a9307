/*
 * Shared base for animations whose keyframes carry the animated type directly, giving them the
 * callback lookup and a float lerp.
 */
package app.animation;

import java.util.List;

import value.Keyframe;

/** An animation whose keyframes hold the value type itself. */
public abstract class KeyframeAnimation<T> extends BaseKeyframeAnimation<T, T> {
    public KeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }

    /** The value callback's answer for this keyframe, or null without a callback. */
    protected T callbackValue(Keyframe<T> keyframe, float keyframeProgress) {
        if (valueCallback == null) {
            return null;
        }
        T end = keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
        // An open-ended keyframe is passed with Float.MAX_VALUE as its end frame, and the callback
        // receives the given keyframe progress, the linear one and the overall progress.
        return valueCallback.getValue(keyframe.startFrame, keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame,
                keyframe.startValue, end, keyframeProgress, getLinearCurrentKeyframeProgress(), progress);
    }

    /** Linear blend from a to b. */
    protected static float lerp(float a, float b, float amount) {
        return a + amount * (b - a);
    }
}
