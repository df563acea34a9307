/*
 * Drives the drawing board through real touch events and button clicks, then reads pixels from the
 * palette's buffer bitmap to check what was painted. Undo, redo, clear, eraser, pen colour and pen
 * size each change either the stroke list or the next stroke's pixels. Saving runs through a
 * media-scanner shadow that calls back on its own thread, so the save test polls the UI until the
 * alert appears and then advances the clock until it goes away. Two recursive view searches find
 * the size dialog's seek bar and check for on-screen text.
 */
package com.base.toolslibrary.activity.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.base.toolslibrary.view.PaletteView;
import com.jiali.suishoudrawer.CallingBackMediaScanner;
import com.jiali.suishoudrawer.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * CallingBackMediaScanner replaces the platform scanner so the save path receives a scan callback.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CallingBackMediaScanner.class)
public class DrawActivityTest {
    private DrawActivity activity;
    private PaletteView palette;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(DrawActivity.class).setup().get();
        // Flushes the activity's posted setup before the palette is read.
        shadowOf(Looper.getMainLooper()).idle();
        palette = activity.paletteView;
    }

    /**
     * One stroke of four events along row y: down at x 100, moves to 150 and 200, then up at 200.
     * All share one timestamp. Pixel probes at x 130 land inside the first segment.
     */
    private void stroke(float y) {
        long t = SystemClock.uptimeMillis();
        float[] xs = {100, 150, 200, 200};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            palette.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], xs[i], y, 0));
        }
    }

    private int pixel(int y) {
        // Reads the offscreen buffer, not the screen, so the result depends only on what the
        // palette has drawn.
        return palette.bufferBitmap.getPixel(130, y);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void strokesAreRecordedUndoneRedoneAndCleared() {
        // Undo starts disabled because nothing has been drawn yet.
        assertFalse(activity.findViewById(R.id.undoView).isEnabled());
        stroke(100);
        stroke(200);
        assertEquals(2, palette.drawingList.size());
        assertEquals(Color.BLACK, pixel(200));
        assertTrue(activity.findViewById(R.id.undoView).isEnabled());

        click(R.id.undoView);
        assertEquals(1, palette.drawingList.size());
        // Undoing the second stroke clears row 200 while row 100 stays black, so undo redraws the
        // remaining strokes.
        assertEquals(Color.TRANSPARENT, pixel(200));
        assertEquals(Color.BLACK, pixel(100));
        assertTrue(activity.findViewById(R.id.redoView).isEnabled());

        click(R.id.redoView);
        assertEquals(2, palette.drawingList.size());
        assertEquals(Color.BLACK, pixel(200));
        assertFalse(activity.findViewById(R.id.redoView).isEnabled());

        click(R.id.undoView);
        click(R.id.clearView);
        assertTrue(palette.drawingList.isEmpty());
        assertTrue(palette.removedList.isEmpty());
        assertFalse(palette.hasContent);
        // Clear empties both the drawn list and the redo list and leaves the buffer transparent.
        assertEquals(Color.TRANSPARENT, pixel(100));
        assertFalse(activity.findViewById(R.id.undoView).isEnabled());
        assertFalse(activity.findViewById(R.id.redoView).isEnabled());
    }

    @Test
    public void undoUntilEmptyDropsContentAndNewStrokeEndsRedo() {
        click(R.id.undoView);
        // Undo on an empty board leaves the redo list uncreated (null), not empty.
        assertTrue(palette.removedList == null);
        stroke(100);
        click(R.id.undoView);
        assertFalse(palette.hasContent);
        stroke(200);
        // A new stroke empties the redo list, so the following redo changes nothing and the undone
        // stroke at row 100 stays gone.
        assertTrue(palette.removedList.isEmpty());
        click(R.id.redoView);
        assertEquals(1, palette.drawingList.size());
        assertEquals(Color.TRANSPARENT, pixel(100));
    }

    @Test
    public void eraserAndDrawModeSwitchPaintAndHighlight() {
        int selected = activity.getResources().getColor(R.color.SelectedBackColor);
        int plain = activity.getResources().getColor(R.color.appbarColor);
        stroke(100);
        click(R.id.eraserCard);
        assertEquals(selected, activity.eraserCard.getCardBackgroundColor().getDefaultColor());
        assertEquals(plain, activity.drawCard.getCardBackgroundColor().getDefaultColor());
        stroke(100);
        // In eraser mode a stroke over an existing line turns its pixels transparent.
        assertEquals(Color.TRANSPARENT, pixel(100));

        click(R.id.drawCard);
        assertEquals(selected, activity.drawCard.getCardBackgroundColor().getDefaultColor());
        assertEquals(plain, activity.eraserCard.getCardBackgroundColor().getDefaultColor());
        stroke(100);
        assertEquals(Color.BLACK, pixel(100));
    }

    @Test
    public void penColourAndSizeChangeTheNextStroke() {
        click(R.id.penColorView);
        AlertDialog colours = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = colours.getListView();
        // Item 1 of the colour list is the one that must give Color.RED.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        colours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        stroke(100);
        assertEquals(Color.RED, pixel(100));
        // Row 115 is 15 pixels from the row-100 stroke, beyond the reach of the default pen width.
        assertEquals(Color.TRANSPARENT, pixel(115));

        click(R.id.penSizeView);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog sizes = (AlertDialog) ShadowDialog.getLatestDialog();
        DiscreteSeekBar seekBar = findSeekBar(sizes.getWindow().getDecorView());
        // The size dialog opens at the current pen size, 10.
        assertEquals(10, seekBar.getProgress());
        seekBar.setProgress(40);
        sizes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(sizes.isShowing());
        assertEquals(40, activity.penSize);
        stroke(100);
        // At size 40 the stroke's reach covers row 115, 15 pixels from its centre.
        assertEquals(Color.RED, pixel(115));

        click(R.id.penSizeView);
        shadowOf(Looper.getMainLooper()).idle();
        sizes = (AlertDialog) ShadowDialog.getLatestDialog();
        findSeekBar(sizes.getWindow().getDecorView()).setProgress(5);
        // The negative button discards the slider's 5, and the pen size stays 40.
        sizes.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(sizes.isShowing());
        assertEquals(40, activity.penSize);
    }

    @Test
    public void saveWritesPngScansItAndShowsTheAlert() throws Exception {
        stroke(100);
        click(R.id.saveView);
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size());
        String path = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        assertTrue(path.endsWith(".png"));
        byte[] png = Files.readAllBytes(new File(path).toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull(saved);
        assertEquals(Color.BLACK, saved.getPixel(130, 100));
        // Row 300 was never drawn on, yet the saved PNG shows white there, so saving fills the
        // blank background.
        assertEquals(Color.WHITE, saved.getPixel(130, 300));
        // the scanner calls back on its own thread; the alert comes through the UI thread
        View decor = activity.getWindow().getDecorView();
        // The loop waits up to 5 seconds, sleeping 10 ms and draining the main looper each pass,
        // since the alert is posted from the scanner thread.
        for (long end = System.currentTimeMillis() + 5000; !shows(decor, "保存成功") && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shows(decor, "保存成功"));
        assertTrue(shows(decor, "已保存到" + path));
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                shadowOf(activity).getBroadcastIntents().get(0).getAction());
        // Three simulated seconds later the alert text is no longer shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(shows(decor, "保存成功"));
    }

    @Test
    public void backClosesTheBoard() {
        click(R.id.drawBack);
        assertTrue(activity.isFinishing());
    }

    /**
     * Depth-first, returns the first DiscreteSeekBar found and null when the tree has none.
     */
    private static DiscreteSeekBar findSeekBar(View view) {
        if (view instanceof DiscreteSeekBar) {
            return (DiscreteSeekBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DiscreteSeekBar found = findSeekBar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A TextView with matching text decides its branch through isShown, so a hidden match returns
     * false and the search goes on to its siblings. Matching compares the whole string exactly.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
