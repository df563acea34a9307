/*
 * Preset button for TimerActivity: when ClickGuard allows the click, it sends RESULT_OK with a
 * four-hour duration in milliseconds and finishes the activity.
 */
package ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import click.ClickGuard;
import com.branevan.sleepsound.bsapps.ui.activity.TimerActivity;

public class FourHoursTimerListener implements View.OnClickListener {
	
	public final TimerActivity activity;
	
	public FourHoursTimerListener(TimerActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		if (ClickGuard.isClickAllowed()) {
			// 14,400,000 ms = 4 * 3,600,000. It is stored as a long under time_key.
			final long timeIn4Hrs = 14400000;//4hrs
			Intent data = new Intent();
			data.putExtra("time_key", timeIn4Hrs);
			activity.setResult(Activity.RESULT_OK, data);
			// finish is called last, so the result set just before it is the one the caller
			// receives.
			activity.finish();
		}
	}
}
