/*
 * Robolectric tests, with native graphics, that draw animated content into real bitmaps and
 * measure paths. A SolidLayer is checked for opacity, for a colour filter added and removed by
 * value callbacks, and for an opacity override. A FillPathContent is checked for following a
 * TrimPathContent as the shared LayerAnimations progress moves. Each content registers its
 * animations with the LayerAnimations it is given, so setProgress there drives them.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.animation.FloatKeyframeAnimation;
import app.animation.IntegerKeyframeAnimation;
import app.animation.ShapeKeyframeAnimation;
import app.drawable.AnimatedDrawable;
import app.layer.LayerAnimations;
import app.model.ShapeFill;
import app.model.ShapeTrimData;
import app.model.SolidLayerData;
import core.AnimationProperty;
import shape.ShapeData;
import value.Keyframe;
import value.ValueCallback;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SolidLayerTest {

    /**
     * Draws the whole drawable into a fresh transparent 10 × 10 bitmap and reads the centre pixel,
     * which the 10 × 10 solid covers.
     */
    static int drawnPixel(AnimatedDrawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(5, 5);
    }

    @Test
    public void solidLayerIsDrawnAtItsOpacityAndColourFilter() {
        SolidLayerData data = new SolidLayerData();
        data.width = 10;
        data.height = 10;
        data.solidColor = Color.RED;
        // A fixed opacity of 50 percent, so alpha should be near 255 × 0.5 = 127.5; the delta of 1
        // allows either rounding.
        data.opacity = () -> new IntegerKeyframeAnimation(Collections.singletonList(new Keyframe<>(50)));
        AnimatedDrawable drawable = new AnimatedDrawable();
        LayerAnimations builder = new LayerAnimations();
        SolidLayer layer = new SolidLayer(drawable, builder, data);
        // The drawable only draws layers in its list, so this is what makes draw reach the solid.
        drawable.layers.add(layer);

        int pixel = drawnPixel(drawable);
        assertEquals(255, Color.red(pixel));
        assertEquals(127, Color.alpha(pixel), 1);

        // SRC_IN keeps the source's alpha but takes the filter colour, so the pixel turns blue.
        ValueCallback<ColorFilter> blue = (sf, ef, s, e, p, lp, op) -> new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
        layer.addValueCallback(AnimationProperty.COLOR_FILTER, blue);
        // The callback must register the layer's colour filter animation with the builder, so it
        // follows the progress like the other parts.
        assertTrue(builder.animations.contains(layer.colorFilterAnimation));
        assertEquals(255, Color.blue(drawnPixel(drawable)));

        // A null callback removes the filter; opacity 100 then gives fully opaque red, with alpha
        // included in the comparison.
        layer.addValueCallback(AnimationProperty.COLOR_FILTER, null);
        layer.addValueCallback(AnimationProperty.OPACITY, (sf, ef, s, e, p, lp, op) -> 100);
        assertEquals(Color.RED, drawnPixel(drawable));
    }

    static ShapeTrimData trim(float end) {
        ShapeTrimData data = new ShapeTrimData();
        // Type 1 is passed straight through; the end runs from the given value to 100 over the
        // progress.
        data.type = 1;
        data.start = () -> floats(0, 0);
        data.end = () -> floats(end, 100);
        data.offset = () -> floats(0, 0);
        return data;
    }

    @Test
    public void fillPathIsTrimmedAndRebuiltWhenTheTrimChanges() {
        ShapeData line = new ShapeData();
        line.moveTo(0, 0);
        line.lineTo(100, 0);
        ShapeFill fill = new ShapeFill();
        fill.shape = () -> new ShapeKeyframeAnimation(Collections.singletonList(new Keyframe<>(line)));
        AnimatedDrawable drawable = new AnimatedDrawable();
        LayerAnimations builder = new LayerAnimations();
        FillPathContent content = new FillPathContent(drawable, builder, fill);
        TrimPathContent trim = new TrimPathContent(builder, trim(50));
        List<Content> before = new ArrayList<>(Collections.singletonList(trim));
        // The trim sits in the list before the fill, which is how the fill picks it up as its
        // trim.
        content.setContents(before, new ArrayList<>());

        Path path = content.getPath();
        // The fill's path uses the even-odd rule.
        assertEquals(Path.FillType.EVEN_ODD, path.getFillType());
        // At progress 0 the end is 50 percent of the 100-long line, so the measured length is 50
        // within 0.5.
        assertEquals(50f, new PathMeasure(path, false).getLength(), 0.5f);

        builder.setProgress(1f);
        // At progress 1 the end is 100 percent, so getPath must return a path built from the new
        // trim with the full length.
        assertEquals(100f, new PathMeasure(content.getPath(), false).getLength(), 0.5f);
    }

    /** Float keyframes from one value to another over the whole progress. */
    static FloatKeyframeAnimation floats(float from, float to) {
        Keyframe<Float> keyframe = new Keyframe<>(from);
        keyframe.endValue = to;
        keyframe.endFrame = 1f;
        return new FloatKeyframeAnimation(Collections.singletonList(keyframe));
    }
}
