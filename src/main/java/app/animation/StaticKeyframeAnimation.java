/*
 * An animation with no keyframes whose value comes only from its value callback. The callback is
 * given the fixed static value as both start and end, zero for both frames, and the stored
 * progress for all three progress arguments.
 */
package app.animation;

import java.util.Collections;

import value.Keyframe;
import value.ValueCallback;

/**
 * 静态动画
 */
public class StaticKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    public final A staticValue;

    public StaticKeyframeAnimation(ValueCallback<A> valueCallback, A staticValue) {
        super(Collections.emptyList());
        this.valueCallback = valueCallback;
        this.staticValue = staticValue;
    }


    @Override
    public A getValue() {
        // Needs a non-null valueCallback, because it is called without a check.
        return this.valueCallback.getValue(0.0f, 0.0f, this.staticValue, this.staticValue, this.progress, this.progress, this.progress);
    }

    @Override
    public void notifyListeners() {
        // Listeners are told of changes only when a callback exists to produce values.
        if (this.valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public void setProgress(float progress) {
        // Only stores the progress, since there are no keyframes to look up.
        this.progress = progress;
    }

    @Override
    public float getEndProgress() {
        // Reports 1 as the end, so the static value spans the whole 0..1 range.
        return 1.0f;
    }

    @Override
    public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }
}
