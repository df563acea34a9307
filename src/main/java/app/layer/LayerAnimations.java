/*
 * Collects a layer's keyframe animations in insertion order and moves them together. addAnimation
 * drops nulls, so setProgress can call every entry without checks and hand each one the same
 * progress value.
 */
package app.layer;

import java.util.ArrayList;
import java.util.List;

import app.animation.BaseKeyframeAnimation;

/** The animations of one layer: its contents, transform and value callbacks register here. */
public class LayerAnimations {
    public final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();

    /** A null animation (a part the layer lacks) is skipped. */
    public void addAnimation(BaseKeyframeAnimation<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    /** Moves every animation of the layer to the given progress (0 to 1). */
    public void setProgress(float progress) {
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setProgress(progress);
        }
    }
}
