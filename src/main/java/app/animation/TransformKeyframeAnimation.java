/*
 * Builds one animation per transform property from an AnimatableTransform, where any property may
 * be null, and combines their current values into one reused Matrix. Callers register the
 * animations with a layer and a listener and may replace properties through applyValueCallback.
 * They then read getMatrix for the full transform, or getMatrixForProgress for position, scale and
 * rotation weighted by an amount. Both getters reset and return the same matrix instance, so a
 * result kept by a caller changes on the next call.
 */
package app.animation;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

import animatable.AnimatableTransform;
import core.AnimationProperty;
import app.layer.LayerAnimations;
import value.Keyframe;
import value.ScaleXY;
import value.ValueCallback;

public class TransformKeyframeAnimation {
    public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    public BaseKeyframeAnimation<?, PointF> position;
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
    public FloatKeyframeAnimation skew;
    public FloatKeyframeAnimation skewAngle;
    public BaseKeyframeAnimation<Float, Float> rotation;
    public BaseKeyframeAnimation<Integer, Integer> opacity;
    public BaseKeyframeAnimation<?, Float> startOpacity;    // 动画的开始透明度和结束透明度
    public BaseKeyframeAnimation<?, Float> endOpacity;    // 动画的开始透明度和结束透明度

    /**
     * The single output matrix, overwritten by both getMatrix and getMatrixForProgress.
     */
    public final Matrix matrix;
    public final Matrix rotationMatrix;
    public final Matrix skewMatrix;
    public final Matrix skewRotationMatrix;
    /**
     * A nine-entry scratch array indexed by the Matrix.M* constants, used to fill the three skew
     * matrices.
     */
    public final float[] matrixValues;

    public TransformKeyframeAnimation(AnimatableTransform transform) {
        super();
        matrix = new Matrix();
        this.anchorPoint = transform.anchorPoint == null ? null : transform.anchorPoint.createAnimation();
        this.position = transform.position == null ? null : transform.position.createAnimation();
        this.scale = transform.scale == null ? null : transform.scale.createAnimation();
        this.rotation = transform.rotation == null ? null : transform.rotation.createAnimation();

        this.skew = transform.skew == null ? null : (FloatKeyframeAnimation) transform.skew.createAnimation();
        // The skew matrices and the scratch array always exist, since applyValueCallback may add
        // skew later; getMatrix uses them only inside its skew branch.
        rotationMatrix = new Matrix();
        skewMatrix = new Matrix();
        skewRotationMatrix = new Matrix();
        matrixValues = new float[9];
        this.skewAngle = transform.skewAngle == null ? null : (FloatKeyframeAnimation) transform.skewAngle.createAnimation();

        // Opacity has no else branch, so a missing opacity keeps the field's default of null.
        if (transform.opacity!=null) {
            this.opacity =transform.opacity.createAnimation();
        }

        if (transform.startOpacity!=null){
            this.startOpacity =transform.startOpacity.createAnimation();
        }else {
            this.startOpacity=null;
        }

        if (transform.endOpacity!=null){
            this.endOpacity =transform.endOpacity.createAnimation();
        }else {
            this.endOpacity=null;
        }
    }

    /**
     * Passes all nine animations to the layer, null ones included. What happens to a null entry is
     * up to LayerAnimations.
     */
    public void addAnimationsToLayer(LayerAnimations layerAnimations) {
        layerAnimations.addAnimation(this.opacity);
        layerAnimations.addAnimation(this.startOpacity);
        layerAnimations.addAnimation(this.endOpacity);
        layerAnimations.addAnimation(this.anchorPoint);
        layerAnimations.addAnimation(this.position);
        layerAnimations.addAnimation(this.scale);
        layerAnimations.addAnimation(this.rotation);
        layerAnimations.addAnimation(this.skew);
        layerAnimations.addAnimation(this.skewAngle);
    }


    /**
     * Attaches the same listener to each animation that exists now. An animation created later by
     * applyValueCallback does not get this listener unless this method is called again.
     */
    public void addListener(BaseKeyframeAnimation.AnimationListener animationListener) {
        if (opacity!=null){
            opacity.listeners.add(animationListener);
        }
        if (startOpacity!=null){
            startOpacity.listeners.add(animationListener);
        }
        if (endOpacity!=null){
            endOpacity.listeners.add(animationListener);
        }
        if (anchorPoint!=null){
            anchorPoint.listeners.add(animationListener);
        }
        if (position!=null){
            position.listeners.add(animationListener);
        }
        if (scale!=null){
            scale.listeners.add(animationListener);
        }
        if (rotation!=null){
            rotation.listeners.add(animationListener);
        }
        if (skew!=null){
            skew.listeners.add(animationListener);
        }
        if (skewAngle!=null){
            skewAngle.listeners.add(animationListener);
        }
    }

    /**
     * Returns false for a property it does not handle. If the target animation already exists, its
     * callback is replaced and its keyframes are kept. A missing anchor, position, scale, rotation
     * or opacity is replaced by a StaticKeyframeAnimation that holds a default value: zero point,
     * default ScaleXY, 0 rotation, or 100 opacity. A missing skew or skew angle is given a
     * one-keyframe float animation at 0 instead.
     */
    public <T> boolean applyValueCallback(T property, ValueCallback<T> valueCallback) {
        BaseKeyframeAnimation animation;
        // Properties are compared by reference, so callers must pass the same AnimationProperty
        // constant.
        if (property==AnimationProperty.ANCHOR_POINT) {
            animation = this.anchorPoint;
            if (animation == null) {
                // A replacement animation made here is not added to the layer or to any listener.
                this.anchorPoint = new StaticKeyframeAnimation(valueCallback, new PointF());
                return true;
            }
        }else if (property==AnimationProperty.POSITION) {
            animation = this.position;
            if (animation == null) {
                this.position = new StaticKeyframeAnimation(valueCallback, new PointF());
                return true;
            }
        } else if (property==AnimationProperty.POSITION_X && (this.position instanceof PositionKeyframeAnimation)) {
            ((PositionKeyframeAnimation) this.position).xValueCallback = (ValueCallback<Float>) valueCallback;
            return true;
        } else if (property==AnimationProperty.POSITION_Y && (this.position instanceof PositionKeyframeAnimation)) {
            ((PositionKeyframeAnimation) this.position).yValueCallback = (ValueCallback<Float>) valueCallback;
            return true;
        } else if (property==AnimationProperty.SCALE) {
            animation = this.scale;
            if (animation == null) {
                this.scale = new StaticKeyframeAnimation(valueCallback, new ScaleXY());
                return true;
            }
        } else if (property==AnimationProperty.ROTATION) {
            animation = this.rotation;
            if (animation == null) {
                this.rotation = new StaticKeyframeAnimation(valueCallback, Float.valueOf(0.0f));
                return true;
            }
        } else if (property==AnimationProperty.OPACITY) {
            animation = this.opacity;
            if (animation == null) {
                // Opacity defaults to the Integer 100, while start and end opacity default to the
                // Float 100.0.
                this.opacity = new StaticKeyframeAnimation(valueCallback, 100);
                return true;
            }
        } else if (property==AnimationProperty.START_OPACITY) {
            animation = this.startOpacity;
            if (animation == null) {
                this.startOpacity = new StaticKeyframeAnimation(valueCallback, Float.valueOf(100.0f));
                return true;
            }
        } else if (property==AnimationProperty.END_OPACITY) {
            animation = this.endOpacity;
            if (animation == null) {
                this.endOpacity = new StaticKeyframeAnimation(valueCallback, Float.valueOf(100.0f));
                return true;
            }
        } else if (property==AnimationProperty.SKEW) {
            if (this.skew == null) {
                // A keyframe at 0 lets skew be driven by the callback alone. The callback is
                // attached below, at the shared assignment.
                this.skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(Float.valueOf(0.0f))));
            }
            animation = this.skew;
        } else if (property!=AnimationProperty.SKEW_ANGLE) {
            return false;
        } else {
            if (this.skewAngle == null) {
                this.skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(Float.valueOf(0.0f))));
            }
            animation = this.skewAngle;
        }
        animation.valueCallback = valueCallback;
        return true;
    }

    /**
     * Each step is pre-concatenated, so points go through the steps in the reverse of code order.
     * Points are first translated by minus the anchor, then scaled, skewed and rotated, and
     * finally translated by the position. Example: with anchor (10,0), scale 2 and position
     * (100,0), the point (10,0) goes to (0,0), stays (0,0) after scaling, and ends at (100,0).
     */
    public Matrix getMatrix() {
        matrix.reset();
        PointF pointF = position == null ? null : position.getValue();
        // Zero translations are skipped because they would leave the matrix unchanged.
        if (pointF != null && (pointF.x != 0f || pointF.y != 0f)) {
            matrix.preTranslate(pointF.x, pointF.y);
        }

        if (rotation != null) {
            // A static rotation is read through getValue. Any other rotation is cast to
            // FloatKeyframeAnimation, so it must be one.
            float rotationAngle = rotation instanceof StaticKeyframeAnimation ?
                    rotation.getValue() : ((FloatKeyframeAnimation) rotation).getFloatValue();
            if (rotationAngle != 0f) {
                matrix.preRotate(rotationAngle);
            }
        }

        if (skew != null) {
            // The working angle is 90 minus the skew angle, in degrees. Without a skew angle, cos
            // 0 and sin 1 match that angle being 90. Example: a skew angle of 30 gives 60°, so cos
            // is 0.5 and sin is about 0.866.
            float cosAngle = skewAngle == null ? 0f : (float) Math.cos(Math.toRadians(-skewAngle.getFloatValue() + 90));
            float sinAngle = skewAngle == null ? 1f : (float) Math.sin(Math.toRadians(-skewAngle.getFloatValue() + 90));
            // A skew of 45° gives a tangent of 1, a one-to-one shear.
            float tanAngle = (float) Math.tan(Math.toRadians(skew.getFloatValue()));

            // The array is zeroed before each fill so entries from the previous matrix do not
            // carry over.
            resetValues();
            // Laid out as rows [cos, sin] and [-sin, cos], this rotates by minus the working
            // angle. skewRotationMatrix below rotates by plus it.
            matrixValues[Matrix.MSCALE_X] = cosAngle;
            matrixValues[Matrix.MSKEW_X] = sinAngle;
            matrixValues[Matrix.MSKEW_Y] = -sinAngle;
            matrixValues[Matrix.MSCALE_Y] = cosAngle;
            // A value of 1 keeps the bottom perspective row at identity.
            matrixValues[Matrix.MPERSP_2] = 1f;
            rotationMatrix.setValues(matrixValues);

            resetValues();
            matrixValues[Matrix.MSCALE_X] = 1f;
            // A pure shear in which y grows by tan times x.
            matrixValues[Matrix.MSKEW_Y] = tanAngle;
            matrixValues[Matrix.MSCALE_Y] = 1f;
            matrixValues[Matrix.MPERSP_2] = 1f;
            skewMatrix.setValues(matrixValues);

            resetValues();
            matrixValues[Matrix.MSCALE_X] = cosAngle;
            matrixValues[Matrix.MSKEW_Y] = sinAngle;
            matrixValues[Matrix.MSKEW_X] = -sinAngle;
            matrixValues[Matrix.MSCALE_Y] = cosAngle;
            matrixValues[Matrix.MPERSP_2] = 1f;
            skewRotationMatrix.setValues(matrixValues);

            // Builds skewRotation · skew · rotation: rotate by minus the angle, shear, then rotate
            // back. The shear therefore runs along the skew-angle direction. The scratch matrices
            // are changed in place, which works because they are rebuilt on every call.
            skewMatrix.preConcat(rotationMatrix);
            skewRotationMatrix.preConcat(skewMatrix);
            matrix.preConcat(skewRotationMatrix);
        }

        if (scale != null) {
            ScaleXY scaleXY = scale.getValue();
            // A scale of 1,1 is skipped. scale.getValue() must not return null, because its fields
            // are read directly.
            if (scaleXY.scaleX != 1f || scaleXY.scaleY != 1f) {
                matrix.preScale(scaleXY.scaleX, scaleXY.scaleY);
            }
        }
        pointF = anchorPoint == null ? null : anchorPoint.getValue();
        if (pointF != null && (pointF.x != 0f || pointF.y != 0f)) {
            // Applied to points first, this moves the anchor to the origin so that scale, skew and
            // rotation act around it.
            matrix.preTranslate(-pointF.x, -pointF.y);
        }
        return matrix;
    }

    /**
     * Zeroes matrixValues.
     */
    public final void resetValues() {
        for (int i = 0; i < 9; i++) {
            matrixValues[i] = 0.0f;
        }
    }

    /**
     * Weights the transform by amount. At 0 the matrix stays identity; at 1 it holds the full
     * position, scale and rotation. Scale is weighted geometrically with pow, so a scale of 4 at
     * amount 0.5 gives 2. Skew and the anchor translation are left out. The anchor is used only as
     * the rotation pivot, and it is not weighted by amount.
     */
    public Matrix getMatrixForProgress(float amount) {
        PointF pointF = position == null ? null : position.getValue();
        ScaleXY scaleXY = scale == null ? null : scale.getValue();
        matrix.reset();
        if (pointF != null) {
            matrix.preTranslate(pointF.x * amount, pointF.y * amount);
        }
        if (scaleXY != null) {
            matrix.preScale((float) Math.pow(scaleXY.scaleX, amount), (float) Math.pow(scaleXY.scaleY, amount));
        }
        if (this.rotation != null) {
            // Reads rotation through getValue, so unlike getMatrix any rotation type works here.
            float rotationAngle = this.rotation.getValue().floatValue();
            PointF anchor = this.anchorPoint == null ? null : this.anchorPoint.getValue();
            this.matrix.preRotate(rotationAngle * amount, anchor == null ? 0.0f : anchor.x, anchor != null ? anchor.y : 0.0f);
        }
        return this.matrix;
    }

}
