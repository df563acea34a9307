/*
 * When ClickGuard allows the click, starts TimerActivity for a result with request code 1001 and
 * sets slide transitions. The preset buttons in TimerActivity answer with RESULT_OK and a time_key
 * or is_no_time extra.
 */
package ui.listeners;

import android.content.Intent;
import android.view.View;

import click.ClickGuard;
import com.jiali.suishoudrawer.R;
import com.branevan.sleepsound.bsapps.ui.activity.TimerActivity;
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity;

public class OpenTimerClickListener implements View.OnClickListener {
	public final ToolsMainActivity activity;
	
	public OpenTimerClickListener(ToolsMainActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		if (ClickGuard.isClickAllowed()) {
			// Request code 1001 is what marks this result when it comes back to ToolsMainActivity.
			activity.startActivityForResult(new Intent(this.activity, TimerActivity.class), 1001);
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			this.activity.overridePendingTransition(R.anim.ap2, R.anim.ap1);
		}
	}
}
