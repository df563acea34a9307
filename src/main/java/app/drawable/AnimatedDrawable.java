/*
 * A Drawable that renders its BaseLayer list in order, handing each layer a fresh identity Matrix
 * and the stored alpha.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;

import java.util.ArrayList;
import java.util.List;

import app.render.BaseLayer;

/** Draws its layers, first to last, at the drawable's alpha. */
public class AnimatedDrawable extends android.graphics.drawable.Drawable {
    public final List<BaseLayer> layers = new ArrayList<>();
    private int alpha = 255;

    @Override
    public void draw(Canvas canvas) {
        for (int i = 0; i < layers.size(); i++) {
            // Each layer gets its own new Matrix, so no layer starts from a transform left by
            // another during this draw.
            layers.get(i).drawLayer(canvas, new Matrix(), alpha);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, whatever the alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
