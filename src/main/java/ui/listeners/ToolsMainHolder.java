package ui.listeners;

import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity;

import callbacks.ToolsCallbacks;

/**
 * This keeps the activity reference. No Listener methods are overridden here.
 */
public class ToolsMainHolder implements ToolsCallbacks.Listener {
	public final ToolsMainActivity activity;
	
	public ToolsMainHolder(ToolsMainActivity activity) {
		this.activity = activity;
	}
}
