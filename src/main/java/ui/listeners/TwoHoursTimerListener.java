/*
 * Preset button for TimerActivity: if ClickGuard.isClickAllowed() returns true, it sends RESULT_OK
 * with two hours in milliseconds and closes the activity.
 */
package ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import click.ClickGuard;
import com.branevan.sleepsound.bsapps.ui.activity.TimerActivity;

public class TwoHoursTimerListener implements View.OnClickListener {
	public final TimerActivity activity;
	
	public TwoHoursTimerListener(TimerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (ClickGuard.isClickAllowed()) {
			Intent data = new Intent();
			// 2 h = 2 * 3,600,000 = 7,200,000 ms, stored as a long extra.
			data.putExtra("time_key", 2 * 60 * 60 * 1000L);
			// The result has to be set before finish, because finishing is what hands it back to
			// the caller.
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		}
	}
}
