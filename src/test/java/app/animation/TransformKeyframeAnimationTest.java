/*
 * Robolectric tests, with native graphics, of TransformKeyframeAnimation building an android
 * Matrix from an AnimatableTransform's anchor, position, rotation, scale and skew parts. Each part
 * is a supplier of a keyframe animation, which lets a test drop or replace single parts. The
 * expected points are traced by hand as anchor subtracted, then scaled, rotated and translated.
 * Value callbacks keyed by AnimationProperty are checked both as overrides of existing parts and
 * as the only source of absent ones.
 */
package app.animation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import animatable.AnimatableTransform;
import app.layer.LayerAnimations;
import core.AnimationProperty;
import value.Keyframe;
import value.ScaleXY;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransformKeyframeAnimationTest {

    /**
     * One keyframe from from to to, spanning frame 0 to frame 1, so a progress of 0.5 gives the
     * midpoint.
     */
    static FloatKeyframeAnimation floats(float from, float to) {
        Keyframe<Float> keyframe = new Keyframe<>(from);
        keyframe.endValue = to;
        keyframe.endFrame = 1f;
        return new FloatKeyframeAnimation(new ArrayList<>(Collections.singletonList(keyframe)));
    }

    /**
     * mapPoints writes the result back into the same array, which is then returned.
     */
    static float[] map(Matrix matrix, float x, float y) {
        float[] point = {x, y};
        matrix.mapPoints(point);
        return point;
    }

    /** position (10, 20), rotation 90, scale (2, 3) about anchor (1, 1). */
    static AnimatableTransform transform() {
        AnimatableTransform transform = new AnimatableTransform();
        // The anchor stays at (1, 1) while the position's x runs from 10 to 110 and its y stays at
        // 20.
        transform.anchorPoint = () -> new PositionKeyframeAnimation(floats(1, 1), floats(1, 1));
        transform.position = () -> new PositionKeyframeAnimation(floats(10, 110), floats(20, 20));
        transform.rotation = () -> floats(90, 90);
        // Keyframe(value) gives equal start and end values, so the scale is fixed at (2, 3).
        transform.scale = () -> new ScaleKeyframeAnimation(Collections.singletonList(new Keyframe<>(new ScaleXY(2, 3))));
        return transform;
    }

    @Test
    public void matrixOfKnownPartsFollowsTheLayersProgress() {
        TransformKeyframeAnimation animation = new TransformKeyframeAnimation(transform());
        LayerAnimations layer = new LayerAnimations();
        // Registers the part animations with the layer, so the layer's progress drives them.
        animation.addAnimationsToLayer(layer);
        int[] changes = {0};
        // Counts change notifications; the one-element array lets the lambda change the count.
        animation.addListener(() -> changes[0]++);
        // Four parts were supplied: anchor, position, rotation and scale.
        assertEquals(4, layer.animations.size());

        // (2, 1) - anchor = (1, 0), scaled (2, 0), turned 90° (0, 2), moved (10, 22)
        assertArrayEquals(new float[] {10, 22}, map(animation.getMatrix(), 2, 1), 1e-4f);
        // The x position becomes 10 + 0.5 × 100 = 60, so the same point now maps to (60, 22).
        layer.setProgress(0.5f);
        assertArrayEquals(new float[] {60, 22}, map(animation.getMatrix(), 2, 1), 1e-4f);
        // Moving the progress must reach the listener registered above.
        assertTrue(changes[0] > 0);
    }

    @Test
    public void valueCallbacksOverrideExistingAndMissingParts() {
        AnimatableTransform parts = transform();
        // Scale is removed from the parts here, so the SCALE callback below has no keyframes
        // behind it.
        parts.scale = null;
        TransformKeyframeAnimation animation = new TransformKeyframeAnimation(parts);

        assertTrue(animation.applyValueCallback(AnimationProperty.ROTATION, (sf, ef, s, e, p, lp, op) -> 180f));
        assertTrue(animation.applyValueCallback(AnimationProperty.SCALE, (sf, ef, s, e, p, lp, op) -> new ScaleXY(3, 3)));
        // Only x is overridden, so y still comes from the position keyframes, which give 20.
        assertTrue(animation.applyValueCallback(AnimationProperty.POSITION_X, (sf, ef, s, e, p, lp, op) -> 0f));
        // (2, 1) - anchor = (1, 0), scaled (3, 0), turned 180° (-3, 0), moved (-3, 20)
        assertArrayEquals(new float[] {-3, 20}, map(animation.getMatrix(), 2, 1), 1e-4f);
        // A key that is not a known AnimationProperty is refused with false.
        assertFalse(animation.applyValueCallback(new PointF(), (sf, ef, s, e, p, lp, op) -> new PointF()));
    }

    @Test
    public void skewAddedByACallbackShearsTheMatrix() {
        // Every part is absent, so only the callbacks below shape the matrix.
        TransformKeyframeAnimation animation = new TransformKeyframeAnimation(new AnimatableTransform());
        assertTrue(animation.applyValueCallback(AnimationProperty.SKEW, (sf, ef, s, e, p, lp, op) -> 45f));
        assertTrue(animation.applyValueCallback(AnimationProperty.SKEW_ANGLE, (sf, ef, s, e, p, lp, op) -> 90f));
        // skew angle 90 leaves the axes unturned: y grows by tan 45 = 1 per x
        assertArrayEquals(new float[] {1, 1}, map(animation.getMatrix(), 1, 0), 1e-4f);
    }

    @Test
    public void partialMatrixScalesGeometrically() {
        AnimatableTransform parts = transform();
        // A uniform scale of 4 with rotation removed, so only the position and scale are left to
        // split at half progress.
        parts.scale = () -> new ScaleKeyframeAnimation(Collections.singletonList(new Keyframe<>(new ScaleXY(4, 4))));
        parts.rotation = null;
        // getMatrixForProgress(0.5) builds a partial matrix without changing the animation's own
        // progress.
        Matrix half = new TransformKeyframeAnimation(parts).getMatrixForProgress(0.5f);
        // half the position (5, 10), scale 4^0.5 = 2
        assertArrayEquals(new float[] {7, 12}, map(half, 1, 1), 1e-4f);
    }
}
