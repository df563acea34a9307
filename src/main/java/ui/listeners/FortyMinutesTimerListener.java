/*
 * Preset button for TimerActivity: if ClickGuard.isClickAllowed() is true, it returns RESULT_OK
 * carrying forty minutes in milliseconds under time_key and then closes the activity.
 */
package ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import click.ClickGuard;
import com.branevan.sleepsound.bsapps.ui.activity.TimerActivity;

public class FortyMinutesTimerListener implements View.OnClickListener {
	
	public final TimerActivity activity;
	
	public FortyMinutesTimerListener (TimerActivity activity){
		this.activity=activity;
	}
	
	public void onClick(View v) {
		if (ClickGuard.isClickAllowed()) {
			// 2,400,000 ms = 40 * 60,000. It is stored as a long under time_key.
			final long timeIn40Mins = 2400000;
			Intent data = new Intent();
			data.putExtra("time_key", timeIn40Mins);
			activity.setResult(Activity.RESULT_OK, data);
			// setResult must run before finish, because the result is delivered when the activity
			// finishes.
			activity.finish();
		}
	}
}
