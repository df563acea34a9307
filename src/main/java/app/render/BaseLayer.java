/*
 * Base for layers drawn as a width × height rectangle with an antialiased paint carrying the blend
 * mode. drawLayer stacks the parent matrix and then the optional transform, and each animation
 * change invalidates the owning drawable so it redraws.
 */
package app.render;

import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.animation.BaseKeyframeAnimation;
import app.animation.TransformKeyframeAnimation;
import app.drawable.AnimatedDrawable;
import app.layer.LayerAnimations;
import app.model.LayerTypeParser;
import value.ValueCallback;

/** A layer of an AnimatedDrawable: a width × height rectangle drawn with its paint. */
public abstract class BaseLayer implements BaseKeyframeAnimation.AnimationListener {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final AnimatedDrawable drawable;
    public final LayerTypeParser.LayerType layerType;
    public final int width;
    public final int height;
    /** Optional; its matrix applies inside the parent's. */
    public TransformKeyframeAnimation transform;

    public BaseLayer(AnimatedDrawable drawable, LayerAnimations layerAnimations, BlendMode blendMode,
            LayerTypeParser.LayerType layerType, float inPoint, float outPoint, int width, int height, long parentId) {
        this.drawable = drawable;
        this.layerType = layerType;
        this.width = width;
        this.height = height;
        paint.setBlendMode(blendMode);
    }

    /** Transform properties go to the transform. */
    public <T> void addValueCallback(T property, ValueCallback<T> callback) {
        // With no transform, value callbacks are dropped silently.
        if (transform != null) {
            transform.applyValueCallback(property, callback);
        }
    }

    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // save and restore bracket the matrix changes, so they do not carry over to whatever the
        // canvas draws after this layer.
        canvas.save();
        canvas.concat(parentMatrix);
        // The parent matrix is applied first and the own transform second, so the transform is
        // expressed in the parent's coordinate space.
        if (transform != null) {
            canvas.concat(transform.getMatrix());
        }
        canvas.drawRect(0, 0, width, height, paint);
        canvas.restore();
    }

    public abstract String getName();

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }
}
