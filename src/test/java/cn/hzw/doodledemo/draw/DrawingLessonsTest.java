/*
 * Checks the drawing lessons. The list builds one row per lesson and starts the video activity
 * with the lesson's video URI, step count, step end times and thumbnail name; that activity then
 * plays one step per button press. Playback runs on the player's own looper, so advance steps the
 * main clock and that looper together, while a poller on the main looper pauses the player at each
 * step's end time. The tests follow the button label, whether back is enabled, step end positions,
 * the launch of the colouring screen, and the release of the player on leaving.
 */
package cn.hzw.doodledemo.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hzw.doodledemo.new_color.activity.ColoringBookActivity;

import com.google.android.exoplayer2.Player;
import com.jiali.suishoudrawer.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class DrawingLessonsTest {

    /** The intent the lesson list sends for its first lesson (circle). */
    private static Intent lessonIntent() {
        // Row 0 of the list is the circle lesson.
        DrawingListActivity list = Robolectric.buildActivity(DrawingListActivity.class).setup().get();
        ((LinearLayout) list.findViewById(R.id.lesson_list)).getChildAt(0).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    /** Runs the app's clock on for ms, letting the player's thread and the step poller work. */
    private static void advance(DrawActivity activity, long ms) {
        // Advances in 100 ms slices because the two loopers must take turns: the main looper runs
        // the poller and delivers player events, and the playback looper moves the position.
        // Idling only one would stall the other; for example, advance(activity, 3000) runs 30
        // slices. The final idle drains main-looper messages posted during the last slice.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shadowOf(activity.player.getPlaybackLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsEachLessonAndOpensItsVideoWithStepsAndPicture() throws Exception {
        DrawingListActivity list = Robolectric.buildActivity(DrawingListActivity.class).setup().get();
        LinearLayout rows = list.findViewById(R.id.lesson_list);
        // Three lessons in order, with square at index 1.
        assertEquals(3, rows.getChildCount());
        assertEquals("square", ((TextView) rows.getChildAt(1).findViewById(R.id.lesson_name)).getText().toString());
        assertNotNull(((ImageView) rows.getChildAt(1).findViewById(R.id.lesson_thumb)).getDrawable());
        rows.getChildAt(1).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("asset:///videos/square.mp4", intent.getStringExtra("DRAWURI"));
        assertEquals(3, intent.getIntExtra("DRAWSTEPS", 0));
        // DRAWTIMES holds each step's end time in ms; square's second step ends at 6000.
        assertEquals(6000, intent.getIntArrayExtra("DRAWTIMES")[1]);
        // Opening and closing each asset proves that the video and the thumbnail under
        // SecretGarden/ exist in the assets.
        list.getAssets().open("videos/square.mp4").close();
        list.getAssets().open("SecretGarden/" + intent.getStringExtra("THUMB")).close();
    }

    @Test
    public void eachPlayTapRunsOneStepThenStartColoringOpensThePicture() {
        DrawActivity activity = Robolectric.buildActivity(DrawActivity.class, lessonIntent()).setup().get();
        Button play = activity.findViewById(R.id.btnPlay);
        Button back = activity.findViewById(R.id.btnBack);
        assertEquals("开始绘画", play.getText().toString());
        assertFalse(back.isEnabled());

        play.performClick();
        // The first press relabels the button with the step it starts.
        assertEquals("Step 1", play.getText().toString());
        advance(activity, 1000);
        assertTrue(activity.player.isPlaying());
        play.performClick(); // ignored while the step plays
        assertEquals("Step 1", play.getText().toString());
        advance(activity, 3000);
        assertFalse(activity.player.isPlaying());
        long end1 = activity.player.getCurrentPosition();
        // The poller pauses at its first check past the step time, so the stop lands just after
        // 3000 ms; the 300 ms window allows for the poll interval and the playback thread's lag.
        assertTrue(end1 + "", end1 >= 3000 && end1 < 3300);
        // Back becomes usable once a step has finished.
        assertTrue(back.isEnabled());

        play.performClick();
        assertEquals("Step 2", play.getText().toString());
        advance(activity, 4000);
        long end2 = activity.player.getCurrentPosition();
        // Step 2 of this lesson also ends near 6000 ms.
        assertTrue(end2 + "", end2 >= 6000 && end2 < 6300);

        play.performClick(); // the last step: it plays to the end
        assertEquals("Start Coloring", play.getText().toString());
        advance(activity, 4000);
        // The last step has no pause time, so the player runs on to STATE_ENDED.
        assertEquals(Player.STATE_ENDED, activity.player.getPlaybackState());

        play.performClick();
        Intent coloring = shadowOf(activity).getNextStartedActivity();
        assertEquals(ColoringBookActivity.class.getName(), coloring.getComponent().getClassName());
        assertEquals("assets://SecretGarden/circle.png", coloring.getStringExtra("bigpic"));
        assertTrue(coloring.getBooleanExtra("LEARN", false));
        assertFalse(AppState.active);
    }

    @Test
    public void backReturnsToTheStartOfTheStepAndIsOffAtTheFirst() {
        DrawActivity activity = Robolectric.buildActivity(DrawActivity.class, lessonIntent()).setup().get();
        Button play = activity.findViewById(R.id.btnPlay);
        Button back = activity.findViewById(R.id.btnBack);
        play.performClick();
        // 3500 ms lets step 1 stop near 3000; the second press then starts step 2, which plays for
        // 1000 ms.
        advance(activity, 3500);
        play.performClick();
        advance(activity, 1000);

        back.performClick(); // during step 2: back to its start, step 1 done
        advance(activity, 300);
        // Back pauses and seeks to the start of step 2, about 3000 ms, and the label returns to
        // Step 1.
        assertEquals("Step 1", play.getText().toString());
        assertFalse(activity.player.isPlaying());
        // the player's own thread may take the pause a few frames after the seek
        long start2 = activity.player.getCurrentPosition();
        assertTrue(start2 + "", start2 >= 3000 && start2 < 3100);

        // A second back, made at step 2's start, goes to position 0 and disables back, since no
        // earlier step remains.
        back.performClick();
        advance(activity, 300);
        assertTrue(activity.player.getCurrentPosition() < 100);
        assertFalse(back.isEnabled());

        // From the start, the next press replays step 1, which stops near 3000 as before.
        play.performClick();
        assertEquals("Step 1", play.getText().toString());
        advance(activity, 4000);
        long end1 = activity.player.getCurrentPosition();
        assertTrue(end1 + "", end1 >= 3000 && end1 < 3300);
    }

    @Test
    public void leavingTheLessonClosesItAndReleasesThePlayer() {
        ActivityController<DrawActivity> controller = Robolectric.buildActivity(DrawActivity.class, lessonIntent()).setup();
        DrawActivity activity = controller.get();
        activity.findViewById(R.id.btnPlay).performClick();
        advance(activity, 3500);
        activity.findViewById(R.id.btnPlay).performClick(); // step 2: step 1's poll gives way
        // The top back icon finishes the activity.
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
        // Destroying the activity releases the player, which leaves it in STATE_IDLE.
        controller.pause().stop().destroy();
        assertEquals(Player.STATE_IDLE, activity.player.getPlaybackState());
        // After a second of idle time, getNextScheduledTaskTime is zero only if the main looper's
        // queue is empty, which shows the step poller was removed rather than left re-posting
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("no poll left running", Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
