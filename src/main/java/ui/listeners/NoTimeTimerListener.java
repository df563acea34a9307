/*
 * Preset button for TimerActivity: when ClickGuard allows the click, it returns RESULT_OK with the
 * boolean extra is_no_time set to true and no time_key, then closes the activity.
 */
package ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import click.ClickGuard;
import com.branevan.sleepsound.bsapps.ui.activity.TimerActivity;

public class NoTimeTimerListener implements View.OnClickListener {
	public final TimerActivity activity;
	
	public NoTimeTimerListener(TimerActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		if (ClickGuard.isClickAllowed()) {
			Intent data = new Intent();
			data.putExtra("is_no_time", true);
			activity.setResult(Activity.RESULT_OK, data);
			// The result is handed back when finish runs, so setResult has to come first.
			activity.finish();
		}
	}
}
