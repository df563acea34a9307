/*
 * Checks that XferPaint clamps alpha into 0..255 without changing the colour, how Metrics fills
 * defaults according to its mask bits, and a few fixed values: two different Paints fields and one
 * review error name.
 */
package graphics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import draw.metrics.Metrics;
import draw.metrics.Paints;
import review.messages.ReviewErrors;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XferPaintTest {

    @Test
    public void alphaIsClampedAndKeepsTheColour() {
        XferPaint paint = new XferPaint();
        paint.setColor(Color.RED);
        // 300 is clamped to 255, so RED, which is already opaque, comes back unchanged; -4 is
        // clamped to 0.
        paint.setAlpha(300);
        assertEquals(Color.RED, paint.getColor());
        paint.setAlpha(-4);
        assertEquals(0, Color.alpha(paint.getColor()));
    }

    @Test
    public void metricsTakeDefaultsForTheirMaskBits() {
        // With mask 4|1 = 5, the test expects centerX to become 0 rather than 5 and the null hsl
        // to become {0, 1, 0.5}, while centerY keeps 6.
        Metrics metrics = new Metrics(5f, 6f, null, 2f, 4 | 1);
        assertEquals(0f, metrics.centerX, 0f);
        assertEquals(6f, metrics.centerY, 0f);
        assertArrayEquals(new float[] {0f, 1f, 0.5f}, metrics.hsl, 0f);
        assertEquals("Metrics(centerX=0.0, centerY=6.0, hsl=[0.0, 1.0, 0.5], density=2.0)", metrics.toString());
        // With mask 0 the same null hsl argument makes the constructor throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new Metrics(5f, 6f, null, 2f, 0));
        Paints paints = new Paints();
        assertNotEquals(paints.shaderPaint, paints.indicatorPaint);
        // The code -2 maps to the name INVALID_REQUEST.
        assertEquals("INVALID_REQUEST", ReviewErrors.codeNames.get(-2));
    }
}
