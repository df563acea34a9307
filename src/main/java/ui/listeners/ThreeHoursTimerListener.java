/*
 * Preset button for TimerActivity: when ClickGuard allows the click, it sends RESULT_OK with a
 * three-hour duration in milliseconds and then finishes the activity.
 */
package ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import click.ClickGuard;
import com.branevan.sleepsound.bsapps.ui.activity.TimerActivity;

public class ThreeHoursTimerListener implements View.OnClickListener {
	
	public final TimerActivity activity;
	
	public ThreeHoursTimerListener(TimerActivity activity) {
		this.activity = activity;
		
	}
	
	public void onClick(View v) {
		if (ClickGuard.isClickAllowed()) {
			Intent data = new Intent();
			// 3 h = 3 * 3,600,000 = 10,800,000 ms, stored as a long extra.
			data.putExtra("time_key", 3 * 60 * 60 * 1000L);
			// Sets RESULT_OK with the Intent before finish, so that the caller receives this
			// duration.
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		}
	}
}
