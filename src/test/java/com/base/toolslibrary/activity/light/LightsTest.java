/*
 * Checks the four light screens through their views and a controllable main-looper clock: the
 * flash light's torch timing and slider, the multi-colour swatches, the screen lamp's on/off
 * toggling, and the alarm's alternating colours. Timer-driven changes are observed by advancing
 * the looper a set number of milliseconds and then reading torch mode or background colour. Each
 * screen's close control must finish the activity.
 */
package com.base.toolslibrary.activity.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.jaygoo.widget.RangeSeekBar;
import com.jiali.suishoudrawer.AppLauncher;
import com.jiali.suishoudrawer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LightsTest {

    /**
     * Throws ClassCastException if the background is not a ColorDrawable, which fails the test.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    /**
     * Advances the looper's clock by ms and runs everything that falls due, so handler delays
     * elapse without waiting.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void flashLightTogglesTheTorchAtTheIntervalTheSliderSets() {
        // Registers a flash camera first, so the torch state of camera "0" can be read back.
        AppLauncher.addFlashCamera(RuntimeEnvironment.getApplication());
        ShadowCameraManager shadowCameras =
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class));
        ActivityController<FlashLightActivity> controller = Robolectric.buildActivity(FlashLightActivity.class).setup();
        FlashLightActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(500, activity.flashInterval);
        // The torch is on at start and goes off after the 500 ms default interval.
        assertTrue(shadowCameras.getTorchMode("0"));
        idle(500);
        assertFalse(shadowCameras.getTorchMode("0"));

        RangeSeekBar slider = activity.findViewById(R.id.flashSeekBar);
        long t = SystemClock.uptimeMillis();
        // Touching at the track's right end minus the thumb radius selects the slider's maximum,
        // which sets a 1000 ms interval.
        float x = slider.getWidth() - slider.getProgressRadius();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals(1000, activity.flashInterval);
        idle(999);
        assertFalse(shadowCameras.getTorchMode("0"));
        idle(1);
        // After 999 ms the torch is still off, and it comes on at exactly 1000.
        assertTrue(shadowCameras.getTorchMode("0"));
        idle(1000);
        assertFalse(shadowCameras.getTorchMode("0"));
        idle(1000);

        activity.findViewById(R.id.flashClose).performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
        // Once the activity is destroyed the torch is left off.
        assertFalse(shadowCameras.getTorchMode("0"));
    }

    @Test
    public void flashLightWithoutACameraStillRunsItsTimer() {
        FlashLightActivity activity = Robolectric.buildActivity(FlashLightActivity.class).setup().get();
        idle(1200);
        // With no camera registered, message 1 or 2 is still queued after 1200 ms, so the timer
        // keeps running.
        assertTrue(activity.flashHandler.hasMessages(1) || activity.flashHandler.hasMessages(2));
    }

    @Test
    public void multiLightSwatchesPaintTheScreenAndCarryTheMark() {
        MultiLightActivity activity = Robolectric.buildActivity(MultiLightActivity.class).setup().get();
        ImageView[] swatches = {activity.redImage, activity.orangeImage, activity.yellowImage, activity.greenImage,
                activity.cyanImage, activity.blueImage, activity.purpleImage};
        int[] colors = {R.color.color_ff0000, R.color.color_ff7f00, R.color.color_ffff00, R.color.color_00ff00,
                R.color.color_00ffff, R.color.color_0000ff, R.color.color_8b00ff};
        // Each swatch in turn must paint the layout its colour and be the only selected swatch.
        for (int i = 0; i < swatches.length; i++) {
            swatches[i].performClick();
            assertEquals(color(colors[i]), background(activity.multiLayout));
            for (int j = 0; j < swatches.length; j++) {
                assertEquals(i == j, swatches[j].isSelected());
            }
        }
        activity.findViewById(R.id.multiClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screenLightTurnsWhiteShowsItsControlsAgainAndTurnsBlack() {
        ScreenLightActivity activity = Robolectric.buildActivity(ScreenLightActivity.class).setup().get();
        // The first tap lights the screen white and hides the lamp and close controls behind the
        // lamp text.
        activity.lampImage.performClick();
        assertEquals(color(R.color.white), background(activity.lampLayout));
        assertEquals(View.VISIBLE, activity.lampText.getVisibility());
        assertEquals(View.GONE, activity.lampImage.getVisibility());
        assertEquals(View.GONE, activity.closeLayout.getVisibility());

        activity.lampText.performClick();
        // Tapping the text brings back the lamp and close controls while the lamp stays on.
        assertTrue(activity.lampOn);
        assertEquals(View.GONE, activity.lampText.getVisibility());
        assertEquals(View.VISIBLE, activity.lampImage.getVisibility());
        assertEquals(View.VISIBLE, activity.closeLayout.getVisibility());

        activity.lampImage.performClick();
        assertEquals(color(R.color.color_000000), background(activity.lampLayout));
        assertFalse(activity.lampOn);
        // The lamp toggles between black and white on each tap.
        activity.lampImage.performClick();
        assertEquals(color(R.color.white), background(activity.lampLayout));

        activity.lampText.performClick();
        activity.closeLayout.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void alarmLightFlashesUntilClosed() {
        AlarmLightActivity activity = Robolectric.buildActivity(AlarmLightActivity.class).setup().get();
        View layout = activity.findViewById(R.id.alarmLayout);
        assertEquals(color(R.color.color_ff0000), background(layout));
        idle(500);
        // The background alternates red and blue every 500 ms.
        assertEquals(color(R.color.color_0000ff), background(layout));
        idle(500);
        assertEquals(color(R.color.color_ff0000), background(layout));
        activity.findViewById(R.id.alarmClose).performClick();
        assertTrue(activity.isFinishing());
    }
}
