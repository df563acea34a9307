/*
 * Static helpers for NatureFragment. One null-checks a seek bar, sets its visibility and returns a
 * view found by id under the fragment root. The other appends two values, each followed by its
 * separator.
 */
package ui.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.animal.sound.NatureFragment;

/**
 * <b>NatureSeekBarBinder</b>
 */
public final class NatureSeekBarBinder {
	public static View findViewAndSetVisibility(AppCompatSeekBar seekBar, String label, int visibility, NatureFragment fragment, int viewId) {
		
		kotlin.jvm.internal.Intrinsics.checkNotNull(seekBar, label);
		seekBar.setVisibility(visibility);
		return fragment.getRootView().findViewById(viewId);
	}
	/**
	 * Appends in argument order and returns nothing. For example, (3, ":", 7, " ") adds "3:7 " to
	 * the builder.
	 */
	public static void appendFields(StringBuilder builder, int firstFieldValue, String firstFieldSeparator, int secondFieldValue, String secondFieldSeparator) {
		builder.append(firstFieldValue);
		builder.append(firstFieldSeparator);
		builder.append(secondFieldValue);
		builder.append(secondFieldSeparator);
	}
}
