/*
 * Hosts a swipeable pager of seven sound-category fragments with a circle page indicator, a
 * control bar and a sleep countdown. onCreate builds the pages first; the adapter and the
 * indicator then read them back through getPageList, so both agree on count and order. The
 * countdown is a SleepTimer driven by a java.util.Timer that runs CountdownTask at a fixed rate,
 * and TimerCallback writes the remaining time into tv_time. onActivityResult replaces the
 * countdown, while updateControlVisibility and onDestroy stop it. The static mediaPlayers list is
 * shared state: the control bar shows only while that list is non-empty.
 */
package com.branevan.sleepsound.bsapps.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jiali.suishoudrawer.R;

import app.animal.sound.AnimalSoundFragment;
import app.animal.sound.FarmSoundFragment;
import app.animal.sound.CityFragment;
import app.animal.sound.HomeSoundFragment;
import app.animal.sound.InstrumentFragment;
import app.animal.sound.NatureFragment;
import app.animal.sound.RainFragment;

import app.sleeptimer.CountdownTask;
import app.sleeptimer.SleepTimer;
import app.sleeptimer.TimerListener;

import common.ActivitySetup;

import ui.listeners.CloseToolsClickListener;
import ui.listeners.NoOpClickListener;
import ui.listeners.OpenTimerClickListener;
import ui.listeners.PlayPauseClickListener;
import ui.listeners.IndicatorCircleClickListener;
import ui.listeners.ToolsPageChangeListener;
import ui.listeners.TrackingActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;

import com.gyf.immersionbar.ImmersionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public final class ToolsMainActivity extends TrackingActivity {

    public static final ToolsMainActivity instance = null;
    /**
     * Static, so it is shared by all instances; onCreate sets it to the most recently created one.
     */
    public static Activity currentActivity;
    public AnimalSoundFragment firstPage;
    public FarmSoundFragment secondPage;

    public NatureFragment sixthPage;
    public RainFragment seventhPage;
    public InstrumentFragment fifthPage;
    public HomeSoundFragment fourthPage;
    public CityFragment thirdPage;
    public boolean isEnabled = true;
    /**
     * Shared by all instances. updateControlVisibility reads only whether it is empty, and
     * getMediaPlayers hands out this same list.
     */
    public static ArrayList<MediaPlayer> mediaPlayers = new ArrayList();
    /**
     * Null until the first result that carries a time; each such result replaces it with a fresh
     * SleepTimer.
     */
    public SleepTimer countDownTimer;

    /**
     * Both methods call getPageList, which builds a new list each time, so count and positions
     * follow whichever page fields are non-null at that moment. getItem with a position outside
     * that list throws IndexOutOfBoundsException.
     */
    public final class HomePagerAdapter extends FragmentPagerAdapter {
        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return getPageList().size();
        }

        @Override
        public Fragment getItem(int position) {
            return getPageList().get(position);
        }
    }

    /**
     * The countdown's listener: each tick shows the remaining time in tv_time.
     */
    public static final class TimerCallback implements TimerListener {
        public final ToolsMainActivity activity;

        public TimerCallback(ToolsMainActivity activity) {
            this.activity = activity;
        }

        /**
         * Formats the remaining milliseconds as a time of day, which reads as a duration: 5400000
         * ms gives 01:30:00. HH counts hours within a day, so 90000000 ms (25 hours) shows
         * 01:00:00.
         */
        public void onTick(long remainingMs) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            // Without UTC the local offset would be added, so in a UTC+8 zone a remaining time of
            // 0 would read 08:00:00.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            String time = simpleDateFormat.format(Long.valueOf(remainingMs));
            TextView textView = (TextView) activity.findViewById(R.id.tv_time);
            textView.setText(time);
        }
    }

    /**
     * If the list is non-empty, the control bar is shown and nothing else changes. If it is empty,
     * the bar is hidden with INVISIBLE, which keeps its layout space, and any countdown is
     * stopped.
     */
    @SuppressLint("WrongConstant")
    public final void updateControlVisibility() {
        if (!mediaPlayers.isEmpty()) {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_control);
            linearLayout.setVisibility(View.VISIBLE);
            return;
        }
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_control);
        linearLayout.setVisibility(View.INVISIBLE);
        SleepTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.stopTimer(true);
        }
    }

    /**
     * Acts only on request code 1001 with RESULT_OK and a non-null intent; every other result is
     * ignored. A true is_no_time extra stops the countdown and leaves tv_time as it is. Otherwise
     * time_key decides between starting a new countdown and hiding tv_time.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && intent != null) {
            if (intent.getBooleanExtra("is_no_time", false)) {
                SleepTimer countDownTimer = this.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.stopTimer(true);
                    return;
                }
                return;
            }
            // -1 marks a missing extra. Any other value, including 0 or another negative number,
            // starts a countdown.
            long timeMs = intent.getLongExtra("time_key", -1);
            if (timeMs != -1) {
                // The old Timer is cancelled and dropped so it stops firing, and the old timer's
                // remaining time and phase are reset before it is replaced.
                SleepTimer previousTimer = this.countDownTimer;
                if (previousTimer != null) {
                    // reset the previous countdown
                    Timer timer = previousTimer.timer;
                    if (timer != null) {
                        timer.cancel();
                        previousTimer.timer.purge();
                        previousTimer.timer = null;
                    }
                    previousTimer.remainingMs = previousTimer.durationMs;
                    previousTimer.phase = 3;
                }
                // The listener is attached before scheduling because the task is scheduled with no
                // initial delay.
                SleepTimer newTimer = new SleepTimer(timeMs, 1000L);
                this.countDownTimer = newTimer;
                newTimer.listener = new TimerCallback(this);
                // start ticking once per interval unless already running
                if (newTimer.timer == null && newTimer.phase != 1) {
                    (newTimer.timer = new Timer()).scheduleAtFixedRate(new CountdownTask(newTimer), 0L, newTimer.intervalMs);
                    // Phase 1 is the value the guard above treats as running, so a second start of
                    // this timer is skipped.
                    newTimer.phase = 1;
                }
                TextView textView = (TextView) findViewById(R.id.tv_time);
                // tv_time is shown only when a countdown has just been started; the path below
                // hides it.
                textView.setVisibility(View.VISIBLE);
                return;
            }
            // Reached when time_key is absent or -1: the view is hidden, but any existing
            // countdown keeps running.
            TextView textView2 = (TextView) findViewById(R.id.tv_time);
            textView2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        currentActivity = this;
        setContentView(R.layout.activity_sleepsound_main);
        ImmersionBar.with(this).transparentBar().init();
        ActivitySetup.apply(this);

        // Pages must exist before the adapter is attached, since getCount reads them through
        // getPageList; attached earlier, the pager would see zero pages.
        firstPage = new AnimalSoundFragment();
        secondPage = new FarmSoundFragment();
        sixthPage = new NatureFragment();
        seventhPage = new RainFragment();
        thirdPage = new CityFragment();
        fourthPage = new HomeSoundFragment();
        fifthPage = new InstrumentFragment();

        ViewPager viewPager = (ViewPager) findViewById(R.id.home_view_pager);
        // With seven pages, a limit of 7 covers all six off-screen ones, so every page stays
        // loaded once created.
        viewPager.setOffscreenPageLimit(7);
        viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ToolsPageChangeListener(this));
        CircleNavigator circleNavigator = new CircleNavigator(this);
        circleNavigator.setFollowTouch(false);
        // Counted from the same getPageList as the adapter, so the indicator shows one circle per
        // page, seven here.
        circleNavigator.setCircleCount(getPageList().size());
        circleNavigator.setCircleColor(Color.WHITE);
        circleNavigator.setCircleClickListener(new IndicatorCircleClickListener(this));
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magicIndicator);
        magicIndicator.setNavigator(circleNavigator);
        // Binds the indicator to the pager's scrolling and selection, so swiping moves the
        // highlighted circle.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        findViewById(R.id.iv_play).setOnClickListener(new PlayPauseClickListener(this));
        findViewById(R.id.iv_clock).setOnClickListener(new OpenTimerClickListener(this));
        findViewById(R.id.iv_Setting).setOnClickListener(new NoOpClickListener(this));
        findViewById(R.id.iv_back_yu).setOnClickListener(new CloseToolsClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Done before super.onDestroy() so the countdown is stopped while the activity and its
        // views still exist; if no countdown was ever created, nothing is done.
        SleepTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.stopTimer(true);
        }
        super.onDestroy();
    }



    /**
     * Returns the shared list itself, so additions and removals made by callers are what
     * updateControlVisibility later sees.
     */
    public static final ArrayList getMediaPlayers() {
        return mediaPlayers;
    }

    /**
     * Pages of the home pager, in display order.
     */
    public final ArrayList<Fragment> getPageList() {

        // Builds a fresh list on every call and skips null fields, so the list is empty before
        // onCreate runs. Position comes from this order, not from the field names: the
        // RainFragment is first, the NatureFragment second and the InstrumentFragment last.
        ArrayList<Fragment> fragmentArrayList = new ArrayList();

        if (seventhPage != null) {
            fragmentArrayList.add(seventhPage);
        }
        if (sixthPage != null) {
            fragmentArrayList.add(sixthPage);
        }

        if (firstPage != null) {
            fragmentArrayList.add(firstPage);
        }

        if (secondPage != null) {
            fragmentArrayList.add(secondPage);
        }

        if (thirdPage != null) {
            fragmentArrayList.add(thirdPage);
        }
        if (fourthPage != null) {
            fragmentArrayList.add(fourthPage);
        }
        if (fifthPage != null) {
            fragmentArrayList.add(fifthPage);
        }
        return fragmentArrayList;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent() calls then return this intent rather than the one that launched the
        // activity.
        setIntent(intent);
    }
}
