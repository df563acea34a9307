/*
 * Null-checks the seek bar with label as the message, sets its visibility, then returns the view
 * with viewId under the InstrumentFragment root, or null if absent.
 */
package ui.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.animal.sound.InstrumentFragment;

/**
 * <b>InstrumentSeekBarBinder</b>
 */
public final class InstrumentSeekBarBinder {
	public static View findViewAndSetVisibility(AppCompatSeekBar seekBar, String label, int visibility, InstrumentFragment fragment, int viewId) {
		
		kotlin.jvm.internal.Intrinsics.checkNotNull(seekBar, label);
		seekBar.setVisibility(visibility);
		return fragment.getRootView().findViewById(viewId);
	}
}
