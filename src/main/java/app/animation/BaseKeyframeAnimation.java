/*
 * Keeps a progress value clamped to the keyframes' range and finds the keyframe it falls in;
 * subclasses turn that keyframe and the fraction through it into a value. setProgress notifies
 * listeners only on a real change, and getValue reads through getCurrentKeyframe and
 * getInterpolatedProgress.
 */
package app.animation;

import java.util.ArrayList;
import java.util.List;

import value.Keyframe;
import value.ValueCallback;

/**
 * A value animated over keyframes. Progress runs from 0 to 1 and keyframe frames are positions on
 * that scale; a keyframe with no end frame lasts to the end.
 */
public abstract class BaseKeyframeAnimation<K, A> {
    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<AnimationListener> listeners = new ArrayList<>();
    public ValueCallback<A> valueCallback;
    protected float progress;
    private final List<? extends Keyframe<K>> keyframes;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        // The value is clamped first: with keyframes spanning 0.2 to 0.8, a call with 1.0 stores
        // 0.8.
        progress = Math.max(getStartProgress(), Math.min(getEndProgress(), progress));
        // An unchanged value sends no notification, so repeated calls with the same progress stay
        // quiet.
        if (progress != this.progress) {
            this.progress = progress;
            notifyListeners();
        }
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public Keyframe<K> getCurrentKeyframe() {
        // The last keyframe is never tested; it is the fallback once progress is past every
        // earlier end frame. An empty list throws here.
        for (int i = 0; i < keyframes.size() - 1; i++) {
            Keyframe<K> keyframe = keyframes.get(i);
            if (keyframe.endFrame == null || progress < keyframe.endFrame) {
                return keyframe;
            }
        }
        return keyframes.get(keyframes.size() - 1);
    }

    /** Progress within the current keyframe, 0 to 1. */
    public float getLinearCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        // An open-ended or zero-length keyframe reports 0, which also avoids a division by zero.
        if (keyframe.endFrame == null || keyframe.endFrame <= keyframe.startFrame) {
            return 0f;
        }
        // Example: with startFrame 0.2, endFrame 0.6 and progress 0.5, the result is 0.3 / 0.4 =
        // 0.75.
        float p = (progress - keyframe.startFrame) / (keyframe.endFrame - keyframe.startFrame);
        return Math.max(0f, Math.min(1f, p));
    }

    /** Keyframes are linear, so this is the linear progress. */
    public float getInterpolatedProgress() {
        return getLinearCurrentKeyframeProgress();
    }

    public float getStartProgress() {
        return keyframes.isEmpty() ? 0f : Math.max(0f, keyframes.get(0).startFrame);
    }

    public float getEndProgress() {
        Float end = keyframes.isEmpty() ? null : keyframes.get(keyframes.size() - 1).endFrame;
        return end == null ? 1f : Math.min(1f, end);
    }

    public A getValue() {
        return getValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
