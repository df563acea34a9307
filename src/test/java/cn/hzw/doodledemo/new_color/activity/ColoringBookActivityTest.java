/*
 * Loads the circle picture from the assets into the colouring screen and taps the image at bitmap
 * coordinates. It checks that the tapped region takes the selected palette colour while the black
 * outline and other regions keep theirs. Native graphics mode gives real pixel reads and writes,
 * so the fill can be checked on the bitmap the activity's flood fill holds.
 */
package cn.hzw.doodledemo.new_color.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jiali.suishoudrawer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColoringBookActivityTest {

    /** A finger tap on the picture at the point (x, y) of the bitmap. */
    private static void tap(ImageView image, float x, float y) {
        // The image matrix maps bitmap coordinates into the drawable's place in the view, and
        // adding the padding gives the view-local point a finger would touch, so the activity maps
        // it back to the same bitmap pixel.
        float[] point = {x, y};
        image.getImageMatrix().mapPoints(point);
        // A down and then an up at the same point, each stamped with the current uptime, make one
        // tap.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            image.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                    point[0] + image.getPaddingLeft(), point[1] + image.getPaddingTop(), 0));
        }
    }

    @Test
    public void tapFillsTheTappedRegionWithTheChosenColour() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColoringBookActivity.class)
                .putExtra("bigpic", "assets://SecretGarden/circle.png").putExtra("LEARN", true);
        ColoringBookActivity activity = Robolectric.buildActivity(ColoringBookActivity.class, intent).setup().get();
        // The LEARN extra ends up in the learn field.
        assertTrue(activity.learn);
        ImageView image = activity.findViewById(R.id.coloring_image);
        Bitmap picture = activity.floodFill.bitmap;
        // The picture is 240 pixels wide, so (120,120) is its centre, inside the circle.
        assertEquals(240, picture.getWidth());

        tap(image, 120, 120); // inside the circle, first colour
        assertEquals(ColoringBookActivity.PALETTE[0], picture.getPixel(120, 120));
        // (60,120) lies in the same inner region, so it is filled too; (210,120) on the outline
        // and the corner (5,5) outside are not.
        assertEquals(ColoringBookActivity.PALETTE[0], picture.getPixel(60, 120));
        assertEquals(Color.BLACK, picture.getPixel(210, 120)); // the outline
        assertEquals(Color.WHITE, picture.getPixel(5, 5));

        LinearLayout palette = activity.findViewById(R.id.coloring_palette);
        // Selecting a swatch marks it selected and clears the previous one.
        palette.getChildAt(3).performClick();
        assertTrue(palette.getChildAt(3).isSelected());
        assertFalse(palette.getChildAt(0).isSelected());
        tap(image, 5, 5); // outside the circle, fourth colour
        // The tap at (5,5) fills the whole outer region as far as the opposite corner (235,235),
        // while the inside keeps the first colour.
        assertEquals(ColoringBookActivity.PALETTE[3], picture.getPixel(235, 235));
        assertEquals(ColoringBookActivity.PALETTE[0], picture.getPixel(120, 120));
    }
}
