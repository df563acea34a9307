/*
 * Checks the flood fill on a 3 by 3 bitmap. A fill recolours the four-connected region that shares
 * the tapped pixel's colour and returns true. A tap already on the fill colour, or outside the
 * bitmap, returns false and changes nothing.
 */
package cn.hzw.doodledemo.new_color;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FloodFillTest {
    /**
     * Opaque ARGB white, black and red.
     */
    private static final int W = 0xFFFFFFFF, K = 0xFF000000, R = 0xFFFF0000;

    /**
     * setPixels with stride 3 lays the array out row by row, so pixel (x, y) is index y*3+x.
     */
    private static Bitmap bitmap(int[] pixels) {
        Bitmap bitmap = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, 3, 0, 0, 3, 3);
        return bitmap;
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[9];
        bitmap.getPixels(pixels, 0, 3, 0, 0, 3, 3);
        return pixels;
    }

    @Test
    public void fillStaysInsideItsRegionAndIgnoresTapsOutsideOrOnItsColour() {
        // the white pixel at the end of a row must not leak into the next row's start
        Bitmap bitmap = bitmap(new int[] {W, K, W, W, K, K, W, K, W});
        // (2,0) is the white at index 2. Index 3 is (0,1), not its neighbour, so only index 2
        // turns red.
        assertTrue(FloodFill.fill(bitmap, 2, 0, R));
        assertArrayEquals(new int[] {W, K, R, W, K, K, W, K, W}, pixels(bitmap));
        // (0,2), index 6, spreads up the left column through (0,1) to (0,0) and stops at black, so
        // (2,2) stays white.
        assertTrue(FloodFill.fill(bitmap, 0, 2, R));
        assertArrayEquals(new int[] {R, K, R, R, K, K, R, K, W}, pixels(bitmap));

        // (0,0) is already red, and (3,1) and (-1,1) fall outside the 3 by 3 bitmap.
        assertFalse(FloodFill.fill(bitmap, 0, 0, R));
        assertFalse(FloodFill.fill(bitmap, 3, 1, R));
        assertFalse(FloodFill.fill(bitmap, -1, 1, R));
        assertArrayEquals(new int[] {R, K, R, R, K, K, R, K, W}, pixels(bitmap));
    }
}
