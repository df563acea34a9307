/*
 * Animates a ScaleXY by blending scaleX and scaleY separately between the keyframe's start and
 * end, after the value callback gets the first answer; an absent end value keeps the start scale.
 */
package app.animation;

import java.util.List;

import value.Keyframe;
import value.ScaleXY;

public class ScaleKeyframeAnimation extends KeyframeAnimation<ScaleXY> {
    public ScaleKeyframeAnimation(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }

    @Override
    public ScaleXY getValue(Keyframe<ScaleXY> keyframe, float keyframeProgress) {
        ScaleXY value = callbackValue(keyframe, keyframeProgress);
        if (value != null) {
            return value;
        }
        ScaleXY start = keyframe.startValue;
        ScaleXY end = keyframe.endValue == null ? start : keyframe.endValue;
        return new ScaleXY(lerp(start.scaleX, end.scaleX, keyframeProgress), lerp(start.scaleY, end.scaleY, keyframeProgress));
    }
}
