/*
 * Finishes the given TimerActivity on each click, with no ClickGuard check and no setResult, so
 * the caller receives RESULT_CANCELED.
 */
package ui.listeners;

import android.view.View;

import com.branevan.sleepsound.bsapps.ui.activity.TimerActivity;

public class CloseTimerClickListener implements View.OnClickListener {
	public final TimerActivity activity;
	
	public CloseTimerClickListener(TimerActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.finish();
	}
}
