/*
 * Preset button for TimerActivity: if ClickGuard allows the click, it returns RESULT_OK with a
 * fifteen-minute duration in milliseconds and finishes the activity.
 */
package ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import click.ClickGuard;
import com.branevan.sleepsound.bsapps.ui.activity.TimerActivity;

public class FifteenMinutesTimerListener implements View.OnClickListener {
	
	public final TimerActivity activity;

	public FifteenMinutesTimerListener(TimerActivity activity){
		this.activity=activity;
	}

	public void onClick(View v) {
		if (ClickGuard.isClickAllowed()) {
			// 900,000 ms = 15 * 60,000. It is stored as a long under time_key.
			final long timeIn15Mins = 900000;
			Intent data = new Intent();
			data.putExtra("time_key", timeIn15Mins);
			activity.setResult(Activity.RESULT_OK, data);
			// A blocked click skips all of this, so the activity stays open and no result is set.
			activity.finish();
		}
	}
}
