/*
 * Animates a Float by blending a keyframe's start and end values linearly, unless the value
 * callback answers first; a keyframe with no end value holds its start value.
 */
package app.animation;

import java.util.List;

import value.Keyframe;

public class FloatKeyframeAnimation extends KeyframeAnimation<Float> {
    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        return getFloatValue(keyframe, keyframeProgress);
    }

    /**
     * Unboxed read of the current value, which avoids getValue's Float boxing.
     */
    public float getFloatValue() {
        return getFloatValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    float getFloatValue(Keyframe<Float> keyframe, float keyframeProgress) {
        Float value = callbackValue(keyframe, keyframeProgress);
        if (value != null) {
            return value;
        }
        return lerp(keyframe.startValue, keyframe.endValue == null ? keyframe.startValue : keyframe.endValue, keyframeProgress);
    }
}
