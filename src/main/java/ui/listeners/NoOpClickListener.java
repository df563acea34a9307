/*
 * Click listener whose constructor ignores the given activity and whose onClick does nothing.
 */
package ui.listeners;

import android.view.View;

import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity;

public class NoOpClickListener implements View.OnClickListener {
	public NoOpClickListener(ToolsMainActivity activity) {
	}
	
	public void onClick(View v) {
	}
}
