/*
 * Toggles playback of every MediaPlayer in the static ToolsMainActivity.mediaPlayers list. It uses
 * activity.isEnabled as the playing flag and swaps the iv_play icon to match. Clicks blocked by
 * ClickGuard change nothing.
 */
package ui.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import click.ClickGuard;
import com.jiali.suishoudrawer.R;
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity;

public class PlayPauseClickListener implements View.OnClickListener {
	public final ToolsMainActivity activity;
	
	public PlayPauseClickListener(ToolsMainActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		if (ClickGuard.isClickAllowed()) {
			if (activity.isEnabled) {
				activity.isEnabled = false;
				((ImageView) activity.findViewById(R.id.iv_play)).setImageResource(R.drawable.ic_play_play);
				for (MediaPlayer it : ToolsMainActivity.mediaPlayers) {
					it.pause();
				}
				// Returning here stops the start branch below from undoing the pause in the same
				// click.
				return;
			}
			activity.isEnabled = true;
			((ImageView) activity.findViewById(R.id.iv_play)).setImageResource(R.drawable.ic_play_pause);
			for (MediaPlayer it2 : ToolsMainActivity.mediaPlayers) {
				it2.start();
			}
		}
	}
}
