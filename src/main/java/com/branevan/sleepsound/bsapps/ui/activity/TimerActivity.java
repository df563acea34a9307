/*
 * Shows a screen of timer choices: a close button, a no-time option, a custom option and ten views
 * whose ids name fixed durations from ten minutes to eight hours. onCreate binds a separate click
 * handler to each view, and each handler gets this activity. What a choice does is decided in
 * those handler classes, not here. Closing plays a custom transition, and a re-delivered intent
 * replaces the stored one.
 */
package com.branevan.sleepsound.bsapps.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.jiali.suishoudrawer.R;

import common.ActivitySetup;

import ui.listeners.CloseTimerClickListener;
import ui.listeners.EightHoursTimerListener;
import ui.listeners.FortyMinutesTimerListener;
import ui.listeners.FifteenMinutesTimerListener;
import ui.listeners.FourHoursTimerListener;
import ui.listeners.CustomTimePickerListener;
import ui.listeners.NoTimeTimerListener;
import ui.listeners.OneHourTimerListener;
import ui.listeners.ThirtyMinutesTimerListener;
import ui.listeners.TenMinutesTimerListener;
import ui.listeners.ThreeHoursTimerListener;
import ui.listeners.TrackingActivity;
import ui.listeners.TwentyMinutesTimerListener;
import ui.listeners.TwoHoursTimerListener;

public final class TimerActivity extends TrackingActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_timer);
        // The layout must be set before this and the findViewById calls below; run earlier,
        // findViewById returns null and setOnClickListener would throw.
        ActivitySetup.apply(this);
        // Each handler takes this activity as its only argument. The behaviour of each tap lives
        // in the handler class.
        findViewById(R.id.iv_close).setOnClickListener(new CloseTimerClickListener(this));
        findViewById(R.id.tv_no_time).setOnClickListener(new NoTimeTimerListener(this));
        findViewById(R.id.tv_custom_time).setOnClickListener(new CustomTimePickerListener(this));
        findViewById(R.id.tv_10_time).setOnClickListener(new TenMinutesTimerListener(this));
        findViewById(R.id.tv_15_time).setOnClickListener(new FifteenMinutesTimerListener(this));
        findViewById(R.id.tv_20_time).setOnClickListener(new TwentyMinutesTimerListener(this));
        findViewById(R.id.tv_30_time).setOnClickListener(new ThirtyMinutesTimerListener(this));
        findViewById(R.id.tv_40_time).setOnClickListener(new FortyMinutesTimerListener(this));
        findViewById(R.id.tv_1_hour).setOnClickListener(new OneHourTimerListener(this));
        findViewById(R.id.tv_2_hour).setOnClickListener(new TwoHoursTimerListener(this));
        findViewById(R.id.tv_3_hour).setOnClickListener(new ThreeHoursTimerListener(this));
        findViewById(R.id.tv_4_hour).setOnClickListener(new FourHoursTimerListener(this));
        findViewById(R.id.tv_8_hour).setOnClickListener(new EightHoursTimerListener(this));
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so these enter and exit animations replace the default
        // transition on every close.
        overridePendingTransition(R.anim.ap2, R.anim.ap1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent() calls see it instead of the one that
        // first launched this instance.
        setIntent(intent);
    }
}
