/*
 * Holds a countdown's shared state, which CountdownTask updates from a Timer thread and which the
 * listener sees through runnables posted to handler. stopTimer ends a run: it cancels the Timer,
 * resets remainingMs and phase at once, then hides the time label on the handler's thread. When
 * not asked to keep media, it also stops and releases every player in
 * ToolsMainActivity.mediaPlayers, walks the sound views of each non-null page the activity holds,
 * and refreshes the activity's controls. The listener must be a ToolsMainActivity.TimerCallback,
 * since every UI step casts it to that type.
 */
package app.sleeptimer;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import widgets.RainSeekBarBinder;

import common.CitySeekBarBinder;

import com.jiali.suishoudrawer.R;
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity;

import helpers.HomeImageBinder;
import helpers.InstrumentImageBinder;
import helpers.NatureImageBinder;
import helpers.RainImageBinder;
import ui.listeners.CityImageBinder;
import ui.listeners.ExtractorFactories;
import ui.listeners.HomeSeekBarBinder;
import ui.listeners.AnimalImageViewBinder;
import ui.listeners.InstrumentSeekBarBinder;
import ui.listeners.MetricsBundleParser;
import ui.listeners.NatureSeekBarBinder;
import ui.listeners.SecondAnimalImageViewBinder;

import java.util.Timer;

/**
 * Fields are public and used directly by CountdownTask, which reads durationMs and listener,
 * writes remainingMs, posts through handler and calls stopTimer, so renaming or retyping any of
 * them affects both classes.
 */
public class SleepTimer {
    /**
     * stopTimer treats a non-null value as a running countdown; it cancels it and sets it back to
     * null, so a second stop, or a stop before any Timer is assigned, does nothing at all,
     * including no UI reset.
     */
    public Timer timer;
    /**
     * May be null, in which case the posted runnables in both classes skip all UI work. When set,
     * it is cast to ToolsMainActivity.TimerCallback at each use, so any other TimerListener
     * implementation gives a ClassCastException on the handler's thread.
     */
    public TimerListener listener;
    /**
     * Starts at 3, and every stop that passes the timer check puts it back to 3, so 3 is its value
     * both before a first run and after any stop.
     */
    public int phase = 3;

    /**
     * Full length in milliseconds. CountdownTask takes remainingMs as durationMs minus elapsed
     * scheduled time, and stopTimer copies it back into remainingMs, so changing it mid-run shifts
     * the next computed remaining time at once.
     */
    public long durationMs;
    /**
     * Written on the Timer thread by CountdownTask and read on the handler's thread by posted
     * runnables, which read it when they run, not when they are posted. Values below zero can
     * occur: with durationMs 10000, a run 12000 ms after the start point computes -2000, and
     * CountdownTask then calls stopTimer(false), which sets it back to durationMs.
     */
    public long remainingMs;
    public long intervalMs;
    /**
     * Every view change in both classes goes through this, because CountdownTask executes on the
     * Timer's own thread, where Android views must not be touched.
     */
    public Handler handler;

    /**
     * No value is checked. With durationMs 0, the first CountdownTask run only reports 0, since
     * that branch never stops the timer; any stop comes from a later run, when the computed value
     * drops below zero.
     */
    public SleepTimer(long durationMs, long intervalMs) {
        this.durationMs = durationMs;
        // Starting equal to durationMs makes the first CountdownTask run see zero elapsed time, so
        // its start point equals that run's scheduled time.
        this.remainingMs = durationMs;
        this.intervalMs = intervalMs;
        // The no-argument Handler binds to the Looper of the thread running this constructor, so
        // the posted runnables run there; it throws if that thread has no Looper, so construction
        // belongs on a thread that has one, such as the main thread.
        handler = new Handler();
    }

    /**
     * keepMedia only chooses what the posted UI work does: both values cancel the Timer and reset
     * remainingMs and phase right away on the calling thread. With true, the time label is hidden
     * and nothing else changes; with false, the players, page views and control visibility are
     * reset too. CountdownTask calls it with false when the count runs out.
     */
    public final void stopTimer(final boolean keepMedia) {
        if (timer != null) {
            // When this is reached from inside CountdownTask's run, cancel makes that execution
            // the last one, so no tick follows the one that triggered the stop; purge then drops
            // any cancelled tasks still queued.
            timer.cancel();
            timer.purge();
            // A cancelled Timer cannot accept new tasks, so clearing the reference both makes the
            // guard above skip later calls and means the next run needs a new Timer assigned here.
            timer = null;
            // The reset happens before the UI work is posted, so any runnable that reads
            // remainingMs after this point sees the full duration again.
            remainingMs = durationMs;
            phase = 3;
            // keepMedia is captured as a final parameter, while listener is read only when the
            // runnable executes, so clearing listener before then turns the whole UI reset into a
            // no-op.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A null listener here leaves every view and player untouched, even though
                    // timer, remainingMs and phase were already reset; with keepMedia false the
                    // players in mediaPlayers are then not stopped.
                    if (listener != null) {
                        if (keepMedia) {
                            // Both branches hide tv_time with INVISIBLE, which keeps its layout
                            // space, and both reach the view through the callback's activity
                            // field.
                            TextView timeView = (TextView) ((ToolsMainActivity.TimerCallback) listener).activity.findViewById(R.id.tv_time);
                            timeView.setVisibility(View.INVISIBLE);
                        } else {
                            // Same label step as the keep-media branch; the teardown that follows
                            // runs only on this path.
                            TextView timeView = (TextView) ((ToolsMainActivity.TimerCallback) listener).activity.findViewById(R.id.tv_time);
                            timeView.setVisibility(View.INVISIBLE);

                            // Taken once from the callback and used for every page check below;
                            // each page field is tested for null on its own, so null pages are
                            // skipped and the rest still run.
                            ToolsMainActivity activity = ((ToolsMainActivity.TimerCallback) listener).activity;

                            // mediaPlayers is a static list on ToolsMainActivity, not tied to this
                            // activity instance. When it is empty, stopping players and resetting
                            // pages are both skipped, but updateControlVisibility still runs at
                            // the end of this branch.
                            if (!ToolsMainActivity.mediaPlayers.isEmpty()) {


                                // Each player is stopped and then released; after release a
                                // MediaPlayer cannot be used again, which is why the list is
                                // emptied right after the loop.
                                for (MediaPlayer mediaPlayer : ToolsMainActivity.mediaPlayers) {
                                    mediaPlayer.stop();
                                    mediaPlayer.release();
                                }
                                // Removing the list's own contents from itself empties it. Doing
                                // this after the loop, rather than inside it, avoids a
                                // ConcurrentModificationException from changing the list during
                                // the for-each.
                                ToolsMainActivity.mediaPlayers.removeAll(ToolsMainActivity.mediaPlayers);

                                // Each page's sound views are reset in one chain that ends on the dolphin seek bar.
                                if (activity.firstPage != null) {

                                    // Tracing from the innermost call: the bird01 image view is
                                    // looked up from activity.firstPage.getRootView() and passed
                                    // to AnimalImageViewBinder.findViewAndSetSelected with
                                    // "bird01", false, the page and the bird01 seek bar id. That
                                    // result is cast to AppCompatSeekBar and passed to
                                    // ExtractorFactories.findViewAndSetVisibility with
                                    // "bird01_seek_bar", View.INVISIBLE, the page and the bird02
                                    // image id, whose result is cast to ImageView for the next
                                    // pair. Pairs run in the order bird01, bird02, bird03,
                                    // cricket, frog, seagull, wolf, eagle, cicada, crow, whale,
                                    // dolphin; adding a sound means inserting one call of each
                                    // kind at its place.
                                    SeekBar dolphinSeekBar = (AppCompatSeekBar) AnimalImageViewBinder.findViewAndSetSelected((ImageView) ExtractorFactories.findViewAndSetVisibility(
                                            (AppCompatSeekBar) AnimalImageViewBinder.findViewAndSetSelected((ImageView) ExtractorFactories.findViewAndSetVisibility(
                                            (AppCompatSeekBar) AnimalImageViewBinder.findViewAndSetSelected((ImageView) ExtractorFactories.findViewAndSetVisibility(
                                            (AppCompatSeekBar) AnimalImageViewBinder.findViewAndSetSelected((ImageView) ExtractorFactories.findViewAndSetVisibility(
                                            (AppCompatSeekBar) AnimalImageViewBinder.findViewAndSetSelected((ImageView) ExtractorFactories.findViewAndSetVisibility(
                                            (AppCompatSeekBar) AnimalImageViewBinder.findViewAndSetSelected((ImageView) ExtractorFactories.findViewAndSetVisibility(
                                            (AppCompatSeekBar) AnimalImageViewBinder.findViewAndSetSelected((ImageView) ExtractorFactories.findViewAndSetVisibility(
                                            (AppCompatSeekBar) AnimalImageViewBinder.findViewAndSetSelected((ImageView) ExtractorFactories.findViewAndSetVisibility(
                                            (AppCompatSeekBar) AnimalImageViewBinder.findViewAndSetSelected((ImageView) ExtractorFactories.findViewAndSetVisibility(
                                            (AppCompatSeekBar) AnimalImageViewBinder.findViewAndSetSelected((ImageView) ExtractorFactories.findViewAndSetVisibility(
                                            (AppCompatSeekBar) AnimalImageViewBinder.findViewAndSetSelected((ImageView) ExtractorFactories.findViewAndSetVisibility(
                                            (AppCompatSeekBar) AnimalImageViewBinder.findViewAndSetSelected((ImageView) activity.firstPage.getRootView()
                                            .findViewById(R.id.bird01_animal_1), "bird01", false, activity.firstPage, R.id.bird01_seek_bar_animal_1),
                                            "bird01_seek_bar", View.INVISIBLE, activity.firstPage, R.id.bird02_animal_1), "bird02", false, activity.firstPage, R.id.bird02_seek_bar_animal_1),
                                            "bird02_seek_bar", View.INVISIBLE, activity.firstPage, R.id.bird03_animal_1), "bird03", false, activity.firstPage, R.id.bird03_seek_bar_animal_1),
                                            "bird03_seek_bar", View.INVISIBLE, activity.firstPage, R.id.cricket_animal_1), "cricket", false, activity.firstPage, R.id.cricket_seek_bar_animal_1),
                                            "cricket_seek_bar", View.INVISIBLE, activity.firstPage, R.id.frog_animal_1), "frog", false, activity.firstPage, R.id.frog_seek_bar_animal_1),
                                            "frog_seek_bar", View.INVISIBLE, activity.firstPage, R.id.seagull_animal_1), "seagull", false, activity.firstPage, R.id.seagull_seek_bar_animal_1),
                                            "seagull_seek_bar", View.INVISIBLE, activity.firstPage, R.id.wolf_animal_1), "wolf", false, activity.firstPage, R.id.wolf_seek_bar_animal_1),
                                            "wolf_seek_bar", View.INVISIBLE, activity.firstPage, R.id.eagle_animal_1), "eagle", false, activity.firstPage, R.id.eagle_seek_bar_animal_1),
                                            "eagle_seek_bar", View.INVISIBLE, activity.firstPage, R.id.cicada_animal_1), "cicada", false, activity.firstPage, R.id.cicada_seek_bar_animal_1),
                                            "cicada_seek_bar", View.INVISIBLE, activity.firstPage, R.id.crow_animal_1), "crow", false, activity.firstPage, R.id.crow_seek_bar_animal_1),
                                            "crow_seek_bar", View.INVISIBLE, activity.firstPage, R.id.whale_animal_1), "whale", false, activity.firstPage, R.id.whale_seek_bar_animal_1),
                                            "whale_seek_bar", View.INVISIBLE, activity.firstPage, R.id.dolphin_animal_1), "dolphin", false, activity.firstPage, R.id.dolphin_seek_bar_animal_1);
                                    // The chain makes twelve selection calls but only eleven
                                    // visibility calls, because the last visibility call supplies
                                    // the dolphin image; the dolphin seek bar returned at the
                                    // outermost level is therefore hidden here, with the same
                                    // INVISIBLE value the other seek bars were given.
                                    dolphinSeekBar.setVisibility(View.INVISIBLE);
                                    // The players are gone, so each tile starts again on its next tap.
                                    activity.firstPage.clearPlaying();

                                }


//------------------------second page------------------------
                                if (activity.secondPage != null) {

                                    // Same structure as the first page, reading from secondPage
                                    // with ids ending in _animal_2; the image calls go through
                                    // SecondAnimalImageViewBinder and the seek bar calls through
                                    // MetricsBundleParser. Every call is passed
                                    // activity.secondPage as its page argument, along with the
                                    // _animal_2 id of the next view.
                                    SeekBar dolphinSeekBar = (AppCompatSeekBar) SecondAnimalImageViewBinder.findViewAndSetSelected((ImageView) MetricsBundleParser.findViewAndSetVisibility(
                                            (AppCompatSeekBar) SecondAnimalImageViewBinder.findViewAndSetSelected((ImageView) MetricsBundleParser.findViewAndSetVisibility(
                                            (AppCompatSeekBar) SecondAnimalImageViewBinder.findViewAndSetSelected((ImageView) MetricsBundleParser.findViewAndSetVisibility(
                                            (AppCompatSeekBar) SecondAnimalImageViewBinder.findViewAndSetSelected((ImageView) MetricsBundleParser.findViewAndSetVisibility(
                                            (AppCompatSeekBar) SecondAnimalImageViewBinder.findViewAndSetSelected((ImageView) MetricsBundleParser.findViewAndSetVisibility(
                                            (AppCompatSeekBar) SecondAnimalImageViewBinder.findViewAndSetSelected((ImageView) MetricsBundleParser.findViewAndSetVisibility(
                                            (AppCompatSeekBar) SecondAnimalImageViewBinder.findViewAndSetSelected((ImageView) MetricsBundleParser.findViewAndSetVisibility(
                                            (AppCompatSeekBar) SecondAnimalImageViewBinder.findViewAndSetSelected((ImageView) MetricsBundleParser.findViewAndSetVisibility(
                                            (AppCompatSeekBar) SecondAnimalImageViewBinder.findViewAndSetSelected((ImageView) MetricsBundleParser.findViewAndSetVisibility(
                                            (AppCompatSeekBar) SecondAnimalImageViewBinder.findViewAndSetSelected((ImageView) MetricsBundleParser.findViewAndSetVisibility(
                                            (AppCompatSeekBar) SecondAnimalImageViewBinder.findViewAndSetSelected((ImageView) MetricsBundleParser.findViewAndSetVisibility(
                                            (AppCompatSeekBar) SecondAnimalImageViewBinder.findViewAndSetSelected((ImageView) activity.secondPage.getRootView()
                                            .findViewById(R.id.bird01_animal_2), "bird01", false, activity.secondPage, R.id.bird01_seek_bar_animal_2),
                                            "bird01_seek_bar", View.INVISIBLE, activity.secondPage, R.id.bird02_animal_2), "bird02", false, activity.secondPage, R.id.bird02_seek_bar_animal_2),
                                            "bird02_seek_bar", View.INVISIBLE, activity.secondPage, R.id.bird03_animal_2), "bird03", false, activity.secondPage, R.id.bird03_seek_bar_animal_2),
                                            "bird03_seek_bar", View.INVISIBLE, activity.secondPage, R.id.cricket_animal_2), "cricket", false, activity.secondPage, R.id.cricket_seek_bar_animal_2),
                                            "cricket_seek_bar", View.INVISIBLE, activity.secondPage, R.id.frog_animal_2), "frog", false, activity.secondPage, R.id.frog_seek_bar_animal_2),
                                            "frog_seek_bar", View.INVISIBLE, activity.secondPage, R.id.seagull_animal_2), "seagull", false, activity.secondPage, R.id.seagull_seek_bar_animal_2),
                                            "seagull_seek_bar", View.INVISIBLE, activity.secondPage, R.id.wolf_animal_2), "wolf", false, activity.secondPage, R.id.wolf_seek_bar_animal_2),
                                            "wolf_seek_bar", View.INVISIBLE, activity.secondPage, R.id.eagle_animal_2), "eagle", false, activity.secondPage, R.id.eagle_seek_bar_animal_2),
                                            "eagle_seek_bar", View.INVISIBLE, activity.secondPage, R.id.cicada_animal_2), "cicada", false, activity.secondPage, R.id.cicada_seek_bar_animal_2),
                                            "cicada_seek_bar", View.INVISIBLE, activity.secondPage, R.id.crow_animal_2), "crow", false, activity.secondPage, R.id.crow_seek_bar_animal_2),
                                            "crow_seek_bar", View.INVISIBLE, activity.secondPage, R.id.whale_animal_2), "whale", false, activity.secondPage, R.id.whale_seek_bar_animal_2),
                                            "whale_seek_bar", View.INVISIBLE, activity.secondPage, R.id.dolphin_animal_2), "dolphin", false, activity.secondPage, R.id.dolphin_seek_bar_animal_2);
                                    // The second page's dolphin seek bar also ends its chain
                                    // without a visibility call of its own, so it is hidden here
                                    // before clearPlaying runs on secondPage.
                                    dolphinSeekBar.setVisibility(View.INVISIBLE);
                                    // The players are gone, so each tile starts again on its next tap.
                                    activity.secondPage.clearPlaying();

                                }


//------------------------sixth page------------------------
                                if (activity.sixthPage != null) {

                                    // Same order and pairing as the first page, using ids ending
                                    // in _nature. The image position here calls NatureImageBinder, and its
                                    // result must still cast to AppCompatSeekBar.
                                    SeekBar dolphinSeekBar = (AppCompatSeekBar) NatureImageBinder.findViewAndSetSelected((ImageView) NatureSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) NatureImageBinder.findViewAndSetSelected((ImageView) NatureSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) NatureImageBinder.findViewAndSetSelected((ImageView) NatureSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) NatureImageBinder.findViewAndSetSelected((ImageView) NatureSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) NatureImageBinder.findViewAndSetSelected((ImageView) NatureSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) NatureImageBinder.findViewAndSetSelected((ImageView) NatureSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) NatureImageBinder.findViewAndSetSelected((ImageView) NatureSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) NatureImageBinder.findViewAndSetSelected((ImageView) NatureSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) NatureImageBinder.findViewAndSetSelected((ImageView) NatureSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) NatureImageBinder.findViewAndSetSelected((ImageView) NatureSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) NatureImageBinder.findViewAndSetSelected((ImageView) NatureSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) NatureImageBinder.findViewAndSetSelected((ImageView) activity.sixthPage.getRootView()
                                            .findViewById(R.id.bird01_nature), "bird01", false, activity.sixthPage, R.id.bird01_seek_bar_nature),
                                            "bird01_seek_bar", View.INVISIBLE, activity.sixthPage, R.id.bird02_nature), "bird02", false, activity.sixthPage, R.id.bird02_seek_bar_nature),
                                            "bird02_seek_bar", View.INVISIBLE, activity.sixthPage, R.id.bird03_nature), "bird03", false, activity.sixthPage, R.id.bird03_seek_bar_nature),
                                            "bird03_seek_bar", View.INVISIBLE, activity.sixthPage, R.id.cricket_nature), "cricket", false, activity.sixthPage, R.id.cricket_seek_bar_nature),
                                            "cricket_seek_bar", View.INVISIBLE, activity.sixthPage, R.id.frog_nature), "frog", false, activity.sixthPage, R.id.frog_seek_bar_nature),
                                            "frog_seek_bar", View.INVISIBLE, activity.sixthPage, R.id.seagull_nature), "seagull", false, activity.sixthPage, R.id.seagull_seek_bar_nature),
                                            "seagull_seek_bar", View.INVISIBLE, activity.sixthPage, R.id.wolf_nature), "wolf", false, activity.sixthPage, R.id.wolf_seek_bar_nature),
                                            "wolf_seek_bar", View.INVISIBLE, activity.sixthPage, R.id.eagle_nature), "eagle", false, activity.sixthPage, R.id.eagle_seek_bar_nature),
                                            "eagle_seek_bar", View.INVISIBLE, activity.sixthPage, R.id.cicada_nature), "cicada", false, activity.sixthPage, R.id.cicada_seek_bar_nature),
                                            "cicada_seek_bar", View.INVISIBLE, activity.sixthPage, R.id.crow_nature), "crow", false, activity.sixthPage, R.id.crow_seek_bar_nature),
                                            "crow_seek_bar", View.INVISIBLE, activity.sixthPage, R.id.whale_nature), "whale", false, activity.sixthPage, R.id.whale_seek_bar_nature),
                                            "whale_seek_bar", View.INVISIBLE, activity.sixthPage, R.id.dolphin_nature), "dolphin", false, activity.sixthPage, R.id.dolphin_seek_bar_nature);
                                    // Page blocks run in the order first, second, sixth, seventh,
                                    // third, fourth, fifth; each depends only on its own page
                                    // field and its own id set, so one null page does not stop the
                                    // others.
                                    dolphinSeekBar.setVisibility(View.INVISIBLE);
                                    // The players are gone, so each tile starts again on its next tap.
                                    activity.sixthPage.clearPlaying();

                                }


//------------------------seventh page------------------------
                                if (activity.seventhPage != null) {

                                    // Same order and pairing as the first page, using ids ending
                                    // in _rain. The image calls go through RainImageBinder and the
                                    // seek bar calls through RainSeekBarBinder.
                                    SeekBar dolphinSeekBar = (AppCompatSeekBar) RainImageBinder.findViewAndSetSelected((ImageView) RainSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) RainImageBinder.findViewAndSetSelected((ImageView) RainSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) RainImageBinder.findViewAndSetSelected((ImageView) RainSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) RainImageBinder.findViewAndSetSelected((ImageView) RainSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) RainImageBinder.findViewAndSetSelected((ImageView) RainSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) RainImageBinder.findViewAndSetSelected((ImageView) RainSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) RainImageBinder.findViewAndSetSelected((ImageView) RainSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) RainImageBinder.findViewAndSetSelected((ImageView) RainSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) RainImageBinder.findViewAndSetSelected((ImageView) RainSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) RainImageBinder.findViewAndSetSelected((ImageView) RainSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) RainImageBinder.findViewAndSetSelected((ImageView) RainSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) RainImageBinder.findViewAndSetSelected((ImageView) activity.seventhPage.getRootView()
                                            .findViewById(R.id.bird01_rain), "bird01", false, activity.seventhPage, R.id.bird01_seek_bar_rain),
                                            "bird01_seek_bar", View.INVISIBLE, activity.seventhPage, R.id.bird02_rain), "bird02", false, activity.seventhPage, R.id.bird02_seek_bar_rain),
                                            "bird02_seek_bar", View.INVISIBLE, activity.seventhPage, R.id.bird03_rain), "bird03", false, activity.seventhPage, R.id.bird03_seek_bar_rain),
                                            "bird03_seek_bar", View.INVISIBLE, activity.seventhPage, R.id.cricket_rain), "cricket", false, activity.seventhPage, R.id.cricket_seek_bar_rain),
                                            "cricket_seek_bar", View.INVISIBLE, activity.seventhPage, R.id.frog_rain), "frog", false, activity.seventhPage, R.id.frog_seek_bar_rain),
                                            "frog_seek_bar", View.INVISIBLE, activity.seventhPage, R.id.seagull_rain), "seagull", false, activity.seventhPage, R.id.seagull_seek_bar_rain),
                                            "seagull_seek_bar", View.INVISIBLE, activity.seventhPage, R.id.wolf_rain), "wolf", false, activity.seventhPage, R.id.wolf_seek_bar_rain),
                                            "wolf_seek_bar", View.INVISIBLE, activity.seventhPage, R.id.eagle_rain), "eagle", false, activity.seventhPage, R.id.eagle_seek_bar_rain),
                                            "eagle_seek_bar", View.INVISIBLE, activity.seventhPage, R.id.cicada_rain), "cicada", false, activity.seventhPage, R.id.cicada_seek_bar_rain),
                                            "cicada_seek_bar", View.INVISIBLE, activity.seventhPage, R.id.crow_rain), "crow", false, activity.seventhPage, R.id.crow_seek_bar_rain),
                                            "crow_seek_bar", View.INVISIBLE, activity.seventhPage, R.id.whale_rain), "whale", false, activity.seventhPage, R.id.whale_seek_bar_rain),
                                            "whale_seek_bar", View.INVISIBLE, activity.seventhPage, R.id.dolphin_rain), "dolphin", false, activity.seventhPage, R.id.dolphin_seek_bar_rain);
                                    // For the seventh page the dolphin seek bar is again the
                                    // chain's return value, so hiding it here completes all twelve
                                    // seek bars of that page.
                                    dolphinSeekBar.setVisibility(View.INVISIBLE);
                                    // The players are gone, so each tile starts again on its next tap.
                                    activity.seventhPage.clearPlaying();

                                }


//------------------------third page------------------------
                                if (activity.thirdPage != null) {

                                    // Same order and pairing as the first page, using ids ending
                                    // in _city. The image calls go through CityImageBinder and the
                                    // seek bar calls through CitySeekBarBinder.
                                    SeekBar dolphinSeekBar = (AppCompatSeekBar) CityImageBinder.findViewAndSetSelected((ImageView) CitySeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) CityImageBinder.findViewAndSetSelected((ImageView) CitySeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) CityImageBinder.findViewAndSetSelected((ImageView) CitySeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) CityImageBinder.findViewAndSetSelected((ImageView) CitySeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) CityImageBinder.findViewAndSetSelected((ImageView) CitySeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) CityImageBinder.findViewAndSetSelected((ImageView) CitySeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) CityImageBinder.findViewAndSetSelected((ImageView) CitySeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) CityImageBinder.findViewAndSetSelected((ImageView) CitySeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) CityImageBinder.findViewAndSetSelected((ImageView) CitySeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) CityImageBinder.findViewAndSetSelected((ImageView) CitySeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) CityImageBinder.findViewAndSetSelected((ImageView) CitySeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) CityImageBinder.findViewAndSetSelected((ImageView) activity.thirdPage.getRootView()
                                            .findViewById(R.id.bird01_city), "bird01", false, activity.thirdPage, R.id.bird01_seek_bar_city),
                                            "bird01_seek_bar", View.INVISIBLE, activity.thirdPage, R.id.bird02_city), "bird02", false, activity.thirdPage, R.id.bird02_seek_bar_city),
                                            "bird02_seek_bar", View.INVISIBLE, activity.thirdPage, R.id.bird03_city), "bird03", false, activity.thirdPage, R.id.bird03_seek_bar_city),
                                            "bird03_seek_bar", View.INVISIBLE, activity.thirdPage, R.id.cricket_city), "cricket", false, activity.thirdPage, R.id.cricket_seek_bar_city),
                                            "cricket_seek_bar", View.INVISIBLE, activity.thirdPage, R.id.frog_city), "frog", false, activity.thirdPage, R.id.frog_seek_bar_city),
                                            "frog_seek_bar", View.INVISIBLE, activity.thirdPage, R.id.seagull_city), "seagull", false, activity.thirdPage, R.id.seagull_seek_bar_city),
                                            "seagull_seek_bar", View.INVISIBLE, activity.thirdPage, R.id.wolf_city), "wolf", false, activity.thirdPage, R.id.wolf_seek_bar_city),
                                            "wolf_seek_bar", View.INVISIBLE, activity.thirdPage, R.id.eagle_city), "eagle", false, activity.thirdPage, R.id.eagle_seek_bar_city),
                                            "eagle_seek_bar", View.INVISIBLE, activity.thirdPage, R.id.cicada_city), "cicada", false, activity.thirdPage, R.id.cicada_seek_bar_city),
                                            "cicada_seek_bar", View.INVISIBLE, activity.thirdPage, R.id.crow_city), "crow", false, activity.thirdPage, R.id.crow_seek_bar_city),
                                            "crow_seek_bar", View.INVISIBLE, activity.thirdPage, R.id.whale_city), "whale", false, activity.thirdPage, R.id.whale_seek_bar_city),
                                            "whale_seek_bar", View.INVISIBLE, activity.thirdPage, R.id.dolphin_city), "dolphin", false, activity.thirdPage, R.id.dolphin_seek_bar_city);
                                    // The third-page block comes after the sixth and seventh; its
                                    // hide step and clearPlaying follow the same pattern, using
                                    // the _city dolphin seek bar returned by the chain.
                                    dolphinSeekBar.setVisibility(View.INVISIBLE);
                                    // The players are gone, so each tile starts again on its next tap.
                                    activity.thirdPage.clearPlaying();
                                }


//------------------------fourth page------------------------
                                if (activity.fourthPage != null) {

                                    // Same order and pairing as the first page, using ids ending
                                    // in _home. The image position calls HomeImageBinder, and its result
                                    // must cast to AppCompatSeekBar.
                                    SeekBar dolphinSeekBar = (AppCompatSeekBar) HomeImageBinder.findViewAndSetSelected((ImageView) HomeSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) HomeImageBinder.findViewAndSetSelected((ImageView) HomeSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) HomeImageBinder.findViewAndSetSelected((ImageView) HomeSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) HomeImageBinder.findViewAndSetSelected((ImageView) HomeSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) HomeImageBinder.findViewAndSetSelected((ImageView) HomeSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) HomeImageBinder.findViewAndSetSelected((ImageView) HomeSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) HomeImageBinder.findViewAndSetSelected((ImageView) HomeSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) HomeImageBinder.findViewAndSetSelected((ImageView) HomeSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) HomeImageBinder.findViewAndSetSelected((ImageView) HomeSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) HomeImageBinder.findViewAndSetSelected((ImageView) HomeSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) HomeImageBinder.findViewAndSetSelected((ImageView) HomeSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) HomeImageBinder.findViewAndSetSelected((ImageView) activity.fourthPage.getRootView()
                                            .findViewById(R.id.bird01_home), "bird01", false, activity.fourthPage, R.id.bird01_seek_bar_home),
                                            "bird01_seek_bar", View.INVISIBLE, activity.fourthPage, R.id.bird02_home), "bird02", false, activity.fourthPage, R.id.bird02_seek_bar_home),
                                            "bird02_seek_bar", View.INVISIBLE, activity.fourthPage, R.id.bird03_home), "bird03", false, activity.fourthPage, R.id.bird03_seek_bar_home),
                                            "bird03_seek_bar", View.INVISIBLE, activity.fourthPage, R.id.cricket_home), "cricket", false, activity.fourthPage, R.id.cricket_seek_bar_home),
                                            "cricket_seek_bar", View.INVISIBLE, activity.fourthPage, R.id.frog_home), "frog", false, activity.fourthPage, R.id.frog_seek_bar_home),
                                            "frog_seek_bar", View.INVISIBLE, activity.fourthPage, R.id.seagull_home), "seagull", false, activity.fourthPage, R.id.seagull_seek_bar_home),
                                            "seagull_seek_bar", View.INVISIBLE, activity.fourthPage, R.id.wolf_home), "wolf", false, activity.fourthPage, R.id.wolf_seek_bar_home),
                                            "wolf_seek_bar", View.INVISIBLE, activity.fourthPage, R.id.eagle_home), "eagle", false, activity.fourthPage, R.id.eagle_seek_bar_home),
                                            "eagle_seek_bar", View.INVISIBLE, activity.fourthPage, R.id.cicada_home), "cicada", false, activity.fourthPage, R.id.cicada_seek_bar_home),
                                            "cicada_seek_bar", View.INVISIBLE, activity.fourthPage, R.id.crow_home), "crow", false, activity.fourthPage, R.id.crow_seek_bar_home),
                                            "crow_seek_bar", View.INVISIBLE, activity.fourthPage, R.id.whale_home), "whale", false, activity.fourthPage, R.id.whale_seek_bar_home),
                                            "whale_seek_bar", View.INVISIBLE, activity.fourthPage, R.id.dolphin_home), "dolphin", false, activity.fourthPage, R.id.dolphin_seek_bar_home);
                                    // A failed cast or lookup in any block throws on the handler's
                                    // thread, and the exception leaves later page blocks and the
                                    // updateControlVisibility call below unrun, though the players
                                    // have already been released by then.
                                    dolphinSeekBar.setVisibility(View.INVISIBLE);
                                    // The players are gone, so each tile starts again on its next tap.
                                    activity.fourthPage.clearPlaying();

                                }


//------------------------fifth page------------------------
                                if (activity.fifthPage != null) {

                                    // Same order and pairing as the first page, with ids that have
                                    // no page suffix. The image position calls InstrumentImageBinder, and its
                                    // result must cast to AppCompatSeekBar.
                                    SeekBar dolphinSeekBar = (AppCompatSeekBar) InstrumentImageBinder.findViewAndSetSelected((ImageView) InstrumentSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) InstrumentImageBinder.findViewAndSetSelected((ImageView) InstrumentSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) InstrumentImageBinder.findViewAndSetSelected((ImageView) InstrumentSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) InstrumentImageBinder.findViewAndSetSelected((ImageView) InstrumentSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) InstrumentImageBinder.findViewAndSetSelected((ImageView) InstrumentSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) InstrumentImageBinder.findViewAndSetSelected((ImageView) InstrumentSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) InstrumentImageBinder.findViewAndSetSelected((ImageView) InstrumentSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) InstrumentImageBinder.findViewAndSetSelected((ImageView) InstrumentSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) InstrumentImageBinder.findViewAndSetSelected((ImageView) InstrumentSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) InstrumentImageBinder.findViewAndSetSelected((ImageView) InstrumentSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) InstrumentImageBinder.findViewAndSetSelected((ImageView) InstrumentSeekBarBinder.findViewAndSetVisibility(
                                            (AppCompatSeekBar) InstrumentImageBinder.findViewAndSetSelected((ImageView) activity.fifthPage.getRootView()
                                            .findViewById(R.id.bird01), "bird01", false, activity.fifthPage, R.id.bird01_seek_bar),
                                            "bird01_seek_bar", View.INVISIBLE, activity.fifthPage, R.id.bird02), "bird02", false, activity.fifthPage, R.id.bird02_seek_bar),
                                            "bird02_seek_bar", View.INVISIBLE, activity.fifthPage, R.id.bird03), "bird03", false, activity.fifthPage, R.id.bird03_seek_bar),
                                            "bird03_seek_bar", View.INVISIBLE, activity.fifthPage, R.id.cricket), "cricket", false, activity.fifthPage, R.id.cricket_seek_bar),
                                            "cricket_seek_bar", View.INVISIBLE, activity.fifthPage, R.id.frog), "frog", false, activity.fifthPage, R.id.frog_seek_bar),
                                            "frog_seek_bar", View.INVISIBLE, activity.fifthPage, R.id.seagull), "seagull", false, activity.fifthPage, R.id.seagull_seek_bar),
                                            "seagull_seek_bar", View.INVISIBLE, activity.fifthPage, R.id.wolf), "wolf", false, activity.fifthPage, R.id.wolf_seek_bar),
                                            "wolf_seek_bar", View.INVISIBLE, activity.fifthPage, R.id.eagle), "eagle", false, activity.fifthPage, R.id.eagle_seek_bar),
                                            "eagle_seek_bar", View.INVISIBLE, activity.fifthPage, R.id.cicada), "cicada", false, activity.fifthPage, R.id.cicada_seek_bar),
                                            "cicada_seek_bar", View.INVISIBLE, activity.fifthPage, R.id.crow), "crow", false, activity.fifthPage, R.id.crow_seek_bar),
                                            "crow_seek_bar", View.INVISIBLE, activity.fifthPage, R.id.whale), "whale", false, activity.fifthPage, R.id.whale_seek_bar),
                                            "whale_seek_bar", View.INVISIBLE, activity.fifthPage, R.id.dolphin), "dolphin", false, activity.fifthPage, R.id.dolphin_seek_bar);
                                    // This is the last page block; after it, still inside the
                                    // keepMedia false branch, the activity's
                                    // updateControlVisibility runs whether or not any players were
                                    // found, while the keepMedia true branch never reaches it.
                                    dolphinSeekBar.setVisibility(View.INVISIBLE);
                                    // The players are gone, so each tile starts again on its next tap.
                                    activity.fifthPage.clearPlaying();

                                }

                            }
                            ((ToolsMainActivity.TimerCallback) listener).activity.updateControlVisibility();

                        }
                    }
                }
            });
        }
    }


}
