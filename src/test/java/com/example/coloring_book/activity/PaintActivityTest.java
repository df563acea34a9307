/*
 * Checks PaintActivity's flood fill and save. open reads a line drawing from the local server's
 * image folder and passes its bytes as "bmp", with its file name as "pos". tap maps bitmap
 * coordinates through the image view's matrix to view coordinates, then sends a down and an up
 * event there. The test picks a palette colour, fills a region, checks pixels inside, outside and
 * on the lines, then saves.
 */
package com.example.coloring_book.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.jiali.suishoudrawer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import storage.ColoringTesting;
import storage.CreationStorage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        ColoringTesting.startServer();   // before the app reads its server setting
    }

    private PaintActivity open() throws Exception {
        // 1_2.png: a frame, a ring and a horizontal line through the middle, on white
        byte[] png = Files.readAllBytes(new File(System.getProperty("user.dir"), "../stubs/coloring-server/images/1_2.png").toPath());
        Intent intent = new Intent(context, PaintActivity.class).putExtra("pos", "1_2.png").putExtra("bmp", png);
        return Robolectric.buildActivity(PaintActivity.class, intent).setup().get();
    }

    private void tap(PaintActivity activity, float x, float y) {
        float[] point = {x, y};
        // The view shows the bitmap scaled, so bitmap pixel (6, 6) must be converted to where it
        // appears in the view.
        activity.painter.view.getImageMatrix().mapPoints(point);
        // Down and up share one timestamp, making a tap with no movement and no meta state.
        long now = SystemClock.uptimeMillis();
        activity.painter.view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        activity.painter.view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point[0], point[1], 0));
    }

    @Test
    public void tapFillsTheTappedRegionWithTheChosenColourAndSaveStoresIt() throws Exception {
        PaintActivity activity = open();
        ((LinearLayout) activity.findViewById(R.id.paint_palette)).getChildAt(4).performClick();
        // (6, 6) lies inside the frame and above the middle line.
        tap(activity, 6, 6);
        assertEquals(Color.BLUE, activity.painter.bitmap.getPixel(6, 6));
        assertEquals(Color.BLUE, activity.painter.bitmap.getPixel(90, 6));   // same region, across the top
        assertEquals(Color.WHITE, activity.painter.bitmap.getPixel(6, 90));  // below the line: another region
        assertEquals(Color.BLACK, activity.painter.bitmap.getPixel(1, 1));   // the lines stay

        activity.findViewById(R.id.paint_save).performClick();
        // Saving adds one creation and writes a copy under the "pos" name into the current folder.
        assertEquals(1, CreationStorage.getCreationPaths(context).size());
        assertTrue(new File(CreationStorage.getCurrentDir(context), "1_2.png").isFile());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
