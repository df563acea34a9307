/*
 * Preset button for TimerActivity: when ClickGuard.isClickAllowed() returns true, it sends back
 * RESULT_OK with an eight-hour duration in milliseconds and closes the activity.
 */
package ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import click.ClickGuard;
import com.branevan.sleepsound.bsapps.ui.activity.TimerActivity;

public class EightHoursTimerListener implements View.OnClickListener {
	
	public final TimerActivity activity;
	
	public EightHoursTimerListener(TimerActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		if (ClickGuard.isClickAllowed()) {
			// 28,800,000 ms = 8 * 3,600,000. It is stored as a long under time_key.
			final long timeIn8Hrs = 28800000;
			Intent data = new Intent();
			data.putExtra("time_key", timeIn8Hrs);
			activity.setResult(Activity.RESULT_OK, data);
			// finish comes after setResult because the result is handed back when the activity
			// finishes.
			activity.finish();
		}
	}
}
