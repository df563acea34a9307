/*
 * Flashes a layout between red and blue. A Runnable on the main-thread Handler flips the red flag,
 * paints the background and reposts itself every 500 ms, until onDestroy removes it.
 */
package com.base.toolslibrary.activity.light;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jiali.suishoudrawer.R;

import base.BaseActivity;
import listeners.AlarmLightClickListener;

/**
 * Alarm light: the screen flashes between red and blue every half second until closed.
 */
public class AlarmLightActivity extends BaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View alarmLayout;
    private boolean red;

    private final Runnable flash = new Runnable() {
        @Override
        public void run() {
            // red starts false, so the first run paints red, the next paints blue, and so on.
            red = !red;
            alarmLayout.setBackgroundColor(getResources().getColor(red ? R.color.color_ff0000 : R.color.color_0000ff));
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_light);
        alarmLayout = findViewById(R.id.alarmLayout);
        // Runs once right away so that a colour shows at once; alarmLayout must already be found
        // before this call.
        flash.run();
        findViewById(R.id.alarmClose).setOnClickListener(new AlarmLightClickListener(this, 0));
    }

    @Override
    protected void onDestroy() {
        // Without this the pending post would keep firing and repaint the views of a destroyed
        // activity.
        handler.removeCallbacks(flash);
        super.onDestroy();
    }
}
