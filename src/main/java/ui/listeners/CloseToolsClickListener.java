/*
 * Finishes the given ToolsMainActivity on each click, with no ClickGuard check and no result set.
 */
package ui.listeners;

import android.view.View;

import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity;

public class CloseToolsClickListener implements View.OnClickListener {
	public final ToolsMainActivity activity;
	
	public CloseToolsClickListener(ToolsMainActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.finish();
	}
}
