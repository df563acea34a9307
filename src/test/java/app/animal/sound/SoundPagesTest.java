/*
 * Robolectric tests that open the sleep-sound screen and tap every sound tile on every page. They
 * check the static ToolsMainActivity.mediaPlayers list, each tile's selected state, its bar's
 * visibility and volume, and the shadow player's state. openScreen resets the static list and the
 * click guard before building the screen, and tearDown clears the list again, since static state
 * would otherwise carry from one test to the next. tap moves the fake clock forward before each
 * click, so the one bare performClick tests the guard's rejection.
 */
package app.animal.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity;
import com.jiali.suishoudrawer.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The seven sound pages as the sleep-sound screen hosts them: their tiles, bars and players. */
@RunWith(RobolectricTestRunner.class)
public class SoundPagesTest {
    /**
     * Tile id prefixes; the index into this array is the tile number that tile() and bar() take.
     */
    static final String[] TILES = {"bird01", "bird02", "bird03", "cricket", "frog", "seagull",
            "wolf", "eagle", "cicada", "dolphin", "whale", "crow"};
    /**
     * Page id suffixes, indexed by the page number tile() and bar() take; the last page's ids have
     * no suffix at all.
     */
    static final String[] PAGES = {"_rain", "_nature", "_animal_1", "_animal_2", "_city", "_home", ""};

    ActivityController<ToolsMainActivity> controller;
    ToolsMainActivity activity;

    /** The screen as the user opens it; players last one second (the placeholder tone). */
    public static ActivityController<ToolsMainActivity> openScreen() throws Exception {
        // MediaInfo(1000, 0) gives every data source a duration of 1000 ms and no preparation
        // delay, so players can be prepared and started at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The list is static, so players left from an earlier screen would still count toward the
        // cap and throw off the size checks.
        ToolsMainActivity.mediaPlayers.clear();
        Field last = click.ClickGuard.class.getDeclaredField("lastClickMs");
        last.setAccessible(true);
        // Puts the last recorded click one full window before time zero, so a first tap at any
        // clock time of zero or later is at least a window after it.
        last.setLong(null, -click.ClickGuard.WINDOW_MS);
        ActivityController<ToolsMainActivity> controller = Robolectric.buildActivity(ToolsMainActivity.class).setup();
        // Runs whatever setup left queued on the main looper, so tests start from a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** A tap after the click guard's window. */
    public static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // performClick returns false when the view has no click listener, so an unwired tile or
        // key fails here.
        assertTrue(view.performClick());
    }

    public static int id(ToolsMainActivity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        // getIdentifier returns 0 for an unknown name, and the message names the id that is
        // missing.
        assertTrue(name, id != 0);
        return id;
    }

    View tile(int page, int tile) {
        // Example: tile(2, 4) looks up "frog_animal_2", and tile(6, 0) looks up the bare "bird01".
        return activity.findViewById(id(activity, TILES[tile] + PAGES[page]));
    }

    SeekBar bar(int page, int tile) {
        // Example: bar(0, 1) looks up "bird02_seek_bar_rain".
        return activity.findViewById(id(activity, TILES[tile] + "_seek_bar" + PAGES[page]));
    }

    static MediaPlayer last() {
        // The most recently added player; this throws IndexOutOfBoundsException when the list is
        // empty.
        return ToolsMainActivity.mediaPlayers.get(ToolsMainActivity.mediaPlayers.size() - 1);
    }

    @Before
    public void setUp() throws Exception {
        controller = openScreen();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Keeps the static list from carrying this test's players into the next one.
        ToolsMainActivity.mediaPlayers.clear();
    }

    @Test
    public void eachTileStartsLoopsAndStopsItsOwnSound() {
        for (int page = 0; page < PAGES.length; page++) {
            for (int t = 0; t < TILES.length; t++) {
                String name = TILES[t] + PAGES[page];
                tap(tile(page, t));
                assertEquals(name, 1, ToolsMainActivity.mediaPlayers.size());
                MediaPlayer player = last();
                assertTrue(name, player.isPlaying());
                assertTrue(name, tile(page, t).isSelected());
                assertEquals(name, View.VISIBLE, bar(page, t).getVisibility());
                // the clip loops: at its end it starts again
                shadowOf(player).invokeCompletionListener();
                // invokeCompletionListener simulates the clip ending; the player still playing
                // shows the completion handler restarts it.
                assertTrue(name, player.isPlaying());

                tap(tile(page, t));
                assertTrue(name, ToolsMainActivity.mediaPlayers.isEmpty());
                // State END means the player was released, not just paused.
                assertEquals(name, ShadowMediaPlayer.State.END, shadowOf(player).getState());
                assertFalse(name, tile(page, t).isSelected());
                assertEquals(name, View.INVISIBLE, bar(page, t).getVisibility());
            }
        }
    }

    @Test
    public void eachBarSetsTheVolumeOfItsOwnTile() {
        for (int page = 0; page < PAGES.length; page++) {
            // all twelve play at once on the page, so a bar that drives another tile's player shows
            List<MediaPlayer> players = new ArrayList<>();
            for (int t = 0; t < TILES.length; t++) {
                // True at t = 0 and t = 8, so tiles 8 to 11 still fit under the cap. Clearing only
                // empties the list, and the earlier players stay in the local players list.
                if (t % 8 == 0) {
                    ToolsMainActivity.mediaPlayers.clear(); // room under the cap of 8
                }
                tap(tile(page, t));
                players.add(last());
            }
            for (int t = 0; t < TILES.length; t++) {
                // Example: at t = 3 the progress is 23, so both channels of that tile's player
                // must read 0.23.
                bar(page, t).setProgress(20 + t);
                String name = TILES[t] + PAGES[page];
                assertEquals(name, (20 + t) / 100f, shadowOf(players.get(t)).getLeftVolume(), 1e-6);
                assertEquals(name, (20 + t) / 100f, shadowOf(players.get(t)).getRightVolume(), 1e-6);
                // Bars set earlier on this page must keep their volumes, which catches a bar wired
                // to a shared or wrong player.
                for (int other = 0; other < t; other++) {
                    assertEquals(name, (20 + other) / 100f, shadowOf(players.get(other)).getLeftVolume(), 1e-6);
                }
            }
        }
    }

    @Test
    public void aNinthSoundIsRefusedWithTheToast() {
        // Taps tile i on page i % 7, so pages 0 to 6 get tiles 0 to 6 and page 0 also gets tile 7,
        // filling all eight slots.
        for (int i = 0; i < 8; i++) {
            tap(tile(i % PAGES.length, i));
        }
        assertEquals(8, ToolsMainActivity.mediaPlayers.size());
        // This is "whale_animal_2"; with eight playing it must not start.
        tap(tile(3, 10));
        assertEquals(8, ToolsMainActivity.mediaPlayers.size());
        assertFalse(tile(3, 10).isSelected());
        assertEquals(View.INVISIBLE, bar(3, 10).getVisibility());
        // Compares against the string resource so the test does not depend on the locale's text.
        assertEquals(activity.getString(R.string.str_toast_limit_8), ShadowToast.getTextOfLatestToast());
        // a slot freed on any page lets the next one start
        tap(tile(0, 0));
        tap(tile(3, 10));
        assertEquals(8, ToolsMainActivity.mediaPlayers.size());
        assertTrue(tile(3, 10).isSelected());
    }

    @Test
    public void aRepeatTapWithinTheWindowIsIgnored() {
        tap(tile(4, 2));
        // There is no clock advance before this click, so it lands inside the guard's window; one
        // player and the selected state show it changed nothing.
        tile(4, 2).performClick();
        assertEquals(1, ToolsMainActivity.mediaPlayers.size());
        assertTrue(tile(4, 2).isSelected());
    }

    @Test
    public void leavingTheScreenReleasesEveryPlayer() {
        List<MediaPlayer> players = new ArrayList<>();
        for (int page = 0; page < PAGES.length; page++) {
            // one tile switched off first (its player already released), then three others on
            tap(tile(page, 0));
            tap(tile(page, 0));
            // Empties the list so the three new players fit under the cap of 8 on every page.
            ToolsMainActivity.mediaPlayers.clear();
            for (int t : new int[]{5, 10, 11}) {
                tap(tile(page, t));
                players.add(last());
            }
        }
        // Drives the screen to destroy; all 21 players collected above must end up in END, even
        // though the list had been cleared between pages.
        controller.pause().stop().destroy();
        assertTrue(ToolsMainActivity.mediaPlayers.isEmpty());
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }
}
