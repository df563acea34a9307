/*
 * Animates an Integer. The value callback wins when it gives a non-null answer; otherwise the
 * start and end values are blended as floats and rounded.
 */
package app.animation;

import java.util.List;

import value.Keyframe;

public class IntegerKeyframeAnimation extends KeyframeAnimation<Integer> {
    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return getIntValue(keyframe, keyframeProgress);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        Integer value = callbackValue(keyframe, keyframeProgress);
        if (value != null) {
            return value;
        }
        int end = keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
        // Rounds to the nearest whole number: 10 to 13 at progress 0.5 gives 11.5, which rounds to
        // 12.
        return Math.round(lerp(keyframe.startValue, end, keyframeProgress));
    }
}
