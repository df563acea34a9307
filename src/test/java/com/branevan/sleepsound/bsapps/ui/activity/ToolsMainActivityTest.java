/*
 * Exercises the sleep-sound screen ToolsMainActivity, which SoundPagesTest.openScreen opens,
 * together with TimerActivity. Tiles are found by resource name through SoundPagesTest.id and
 * tapped with SoundPagesTest.tap. Starting a sound adds a player to the static
 * ToolsMainActivity.mediaPlayers list, which tearDown empties. A timer choice flows from
 * TimerActivity's result intent ("time_key" in milliseconds, or "is_no_time") through deliver into
 * the activity, as the result of the request the clock icon starts. The countdown ticks on its own
 * thread and posts to the main looper, so waitFor sleeps and idles until the display changes.
 */
package com.branevan.sleepsound.bsapps.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jiali.suishoudrawer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.animal.sound.SoundPagesTest;
import ui.listeners.IndicatorCircleClickListener;

/** The sleep-sound screen: pages and titles, control bar, timer screen and countdown. */
@RunWith(RobolectricTestRunner.class)
public class ToolsMainActivityTest {
    /**
     * Built by SoundPagesTest.openScreen before each test; activity is its result.
     */
    ActivityController<ToolsMainActivity> controller;
    ToolsMainActivity activity;

    @Before
    public void setUp() throws Exception {
        controller = SoundPagesTest.openScreen();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // The list is static and outlives the activity, so without this an earlier test's players
        // would skew the size checks of later tests.
        ToolsMainActivity.mediaPlayers.clear();
    }

    View view(String name) {
        // Looks the id up by name at run time, so tiles can be named as strings such as
        // "bird01_rain".
        return activity.findViewById(SoundPagesTest.id(activity, name));
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    int icon() {
        // getCreatedFromResId gives the drawable resource currently set on iv_play, so it can be
        // compared with R.drawable values.
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_play)).getDrawable()).getCreatedFromResId();
    }

    /** What TimerActivity hands back when the given option is tapped. */
    Intent timerResult(int option) {
        // A fresh TimerActivity for each call, so each option is judged on its own.
        TimerActivity timer = Robolectric.buildActivity(TimerActivity.class).setup().get();
        SoundPagesTest.tap(timer.findViewById(option));
        assertTrue(timer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(timer).getResultCode());
        return shadowOf(timer).getResultIntent();
    }

    /** The timer screen opened from the clock hands back data. */
    void deliver(Intent data) {
        // The clock tap records a started-for-result intent. receiveResult matches that intent to
        // its request code and passes data to the activity's result handling, so the tap must come
        // first.
        SoundPagesTest.tap(activity.findViewById(R.id.iv_clock));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, data);
    }

    /** Lets the countdown's timer thread tick and runs what it posted, until done (5 s at most). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 50 ms make the 5 s limit. Unlike a plain wait, the assertion after the
        // loop fails the test on a timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void sevenPagesWithTheTitleFollowingThePager() {
        ViewPager pager = activity.findViewById(R.id.home_view_pager);
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.str_rain), text(R.id.tv_title));
        int[] titles = {R.string.str_rain, R.string.str_nature, R.string.str_animal_01, R.string.str_animal_02,
                R.string.str_city, R.string.str_home, R.string.str_relax};
        // Going from the last page down means every setCurrentItem moves the pager, including the
        // final move back to page 0. Starting at 0 would make the first call a no-op that leaves
        // the title unchecked.
        for (int page = titles.length - 1; page >= 0; page--) {
            pager.setCurrentItem(page);
            // Runs any work the page change posted before the title is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(activity.getString(titles[page]), text(R.id.tv_title));
        }
        // a circle of the indicator moves the pager to its page
        new IndicatorCircleClickListener(activity).onClick(5);
        assertEquals(5, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.str_home), text(R.id.tv_title));
    }

    @Test
    public void controlBarShowsWhilePlayingAndPausesAndResumesAll() {
        View control = activity.findViewById(R.id.ll_control);
        assertEquals(View.INVISIBLE, control.getVisibility());
        // Two tiles on different pages, so the control bar has to cover sounds from more than one
        // page.
        SoundPagesTest.tap(view("bird01_rain"));
        SoundPagesTest.tap(view("wolf_city"));
        assertEquals(View.VISIBLE, control.getVisibility());
        // A copy is taken because stopping sounds removes players from the static list.
        List<MediaPlayer> players = new ArrayList<>(ToolsMainActivity.mediaPlayers);

        // The first tap pauses every player and shows the play icon; the second resumes them and
        // shows the pause icon again.
        SoundPagesTest.tap(activity.findViewById(R.id.iv_play));
        assertEquals(R.drawable.ic_play_play, icon());
        for (MediaPlayer player : players) {
            assertFalse(player.isPlaying());
        }
        SoundPagesTest.tap(activity.findViewById(R.id.iv_play));
        assertEquals(R.drawable.ic_play_pause, icon());
        for (MediaPlayer player : players) {
            assertTrue(player.isPlaying());
        }

        // Tapping a playing tile again stops it, and the control bar hides once no sound is left.
        SoundPagesTest.tap(view("bird01_rain"));
        SoundPagesTest.tap(view("wolf_city"));
        assertEquals(View.INVISIBLE, control.getVisibility());
        activity.findViewById(R.id.iv_back_yu).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clockOpensTheTimerScreen() {
        SoundPagesTest.tap(activity.findViewById(R.id.iv_clock));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TimerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1001, started.requestCode);
    }

    @Test
    public void eachPresetReturnsItsTimeAsALong() {
        int[] options = {R.id.tv_10_time, R.id.tv_15_time, R.id.tv_20_time, R.id.tv_30_time, R.id.tv_40_time,
                R.id.tv_1_hour, R.id.tv_2_hour, R.id.tv_3_hour, R.id.tv_4_hour, R.id.tv_8_hour};
        // Each preset returns its minutes times 60000 ms, for example 10 min gives 600000.
        long[] minutes = {10, 15, 20, 30, 40, 60, 120, 180, 240, 480};
        for (int i = 0; i < options.length; i++) {
            // The default of -1 makes a missing extra fail the comparison.
            assertEquals(minutes[i] * 60000, timerResult(options[i]).getLongExtra("time_key", -1));
        }
    }

    @Test
    public void presetAndCustomTimeStartACountdownAndNoTimerHidesIt() throws Exception {
        TextView time = activity.findViewById(R.id.tv_time);
        deliver(timerResult(R.id.tv_10_time));
        // 10 minutes shows as hours:minutes:seconds, 00:10:00.
        waitFor(() -> time.getText().toString().equals("00:10:00"));
        assertEquals(View.VISIBLE, time.getVisibility());

        TimerActivity timer = Robolectric.buildActivity(TimerActivity.class).setup().get();
        SoundPagesTest.tap(timer.findViewById(R.id.tv_custom_time));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 1 hour 30 minutes, shown as 01:30:00 below.
        picker.updateTime(1, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The custom time is read straight from the timer's result intent, because the picker, not
        // a tap on the screen, set it.
        deliver(shadowOf(timer).getResultIntent());
        waitFor(() -> time.getText().toString().equals("01:30:00"));

        // "No timer" while a countdown runs hides the time and clears the inner timer;
        // countDownTimer itself stays set.
        deliver(timerResult(R.id.tv_no_time));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, time.getVisibility());
        assertNull(activity.countDownTimer.timer);
    }

    @Test
    public void closingTheTimerScreenOrAResultWithoutATimeChangesNothing() {
        TimerActivity timer = Robolectric.buildActivity(TimerActivity.class).setup().get();
        timer.findViewById(R.id.iv_close).performClick();
        assertTrue(timer.isFinishing());
        assertNull(shadowOf(timer).getResultIntent());
        // "no timer" with no countdown running, and a result that carries no time
        deliver(new Intent().putExtra("is_no_time", true));
        deliver(new Intent());
        // Neither result creates a countdown, so countDownTimer stays null.
        assertNull(activity.countDownTimer);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_time).getVisibility());
    }

    @Test
    public void atZeroEverySoundStopsAndEveryTileIsReset() throws Exception {
        // One tile from each of the seven pages, so the reset has to reach every page.
        String[] tiles = {"bird01_rain", "crow_nature", "eagle_animal_1", "eagle_animal_2", "whale_city",
                "dolphin_home", "frog"};
        for (String tile : tiles) {
            SoundPagesTest.tap(view(tile));
        }
        List<MediaPlayer> players = new ArrayList<>(ToolsMainActivity.mediaPlayers);
        assertEquals(tiles.length, players.size());
        // 500 ms, less than the second between ticks.
        deliver(new Intent().putExtra("time_key", 500L));
        // the second tick, a second after the first, finds the time up
        waitFor(() -> ToolsMainActivity.mediaPlayers.isEmpty());

        assertTrue(ToolsMainActivity.mediaPlayers.isEmpty());
        for (MediaPlayer player : players) {
            // END is the state of a released player, so every player has been released, not just
            // paused.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
        for (String tile : tiles) {
            assertFalse(tile, view(tile).isSelected());
            // Seek bar names put "_seek_bar" after the sound's name: "bird01_rain" becomes
            // "bird01_seek_bar_rain", and "frog" becomes "frog_seek_bar".
            String bar = tile.contains("_") ? tile.replaceFirst("_", "_seek_bar_") : tile + "_seek_bar";
            assertEquals(bar, View.INVISIBLE, ((SeekBar) view(bar)).getVisibility());
        }
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_control).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_time).getVisibility());
        // The countdown object stays, but its timer has been cleared.
        assertNull(activity.countDownTimer.timer);

        // the next tap on a tile that was playing starts it again
        SoundPagesTest.tap(view("eagle_animal_2"));
        // The list was emptied at zero, so exactly one player means only the tapped tile
        // restarted.
        assertEquals(1, ToolsMainActivity.mediaPlayers.size());
        assertTrue(view("eagle_animal_2").isSelected());
        assertEquals(View.VISIBLE, view("eagle_seek_bar_animal_2").getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_control).getVisibility());
    }
}
