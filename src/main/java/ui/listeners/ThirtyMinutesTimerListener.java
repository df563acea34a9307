/*
 * Preset button for TimerActivity: if ClickGuard.isClickAllowed() is true, it returns RESULT_OK
 * carrying thirty minutes in milliseconds under time_key, then closes the activity.
 */
package ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import click.ClickGuard;
import com.branevan.sleepsound.bsapps.ui.activity.TimerActivity;

public class ThirtyMinutesTimerListener implements View.OnClickListener {
	
	public final TimerActivity activity;
	
	public ThirtyMinutesTimerListener(TimerActivity activity){
		this.activity=activity;
	}
	
	public void onClick(View v) {
		if (ClickGuard.isClickAllowed()) {
			// 1,800,000 ms = 30 * 60,000. It is stored as a long under time_key.
			final long timeIn30Mins = 1800000;
			Intent data = new Intent();
			data.putExtra("time_key", timeIn30Mins);
			activity.setResult(Activity.RESULT_OK, data);
			// finish follows setResult because the result is read when the activity finishes.
			activity.finish();
		}
	}
}
