/*
 * checkNotNull throws with label as its message when the seek bar is null. Otherwise it sets the
 * bar's visibility, then looks up viewId under the fragment's root view, and the result is null
 * when no such view exists.
 */
package common;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.animal.sound.CityFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * One step of the sleep timer's reset of the city page: null-checks the view under label, sets its
 * visibility, and returns the view with viewId from the page's root, or null.
 */
public final class CitySeekBarBinder {
	public static View findViewAndSetVisibility(AppCompatSeekBar seekBar, String label, int visibility, CityFragment fragment, int viewId) {
		Intrinsics.checkNotNull(seekBar, label);
		seekBar.setVisibility(visibility);
		return fragment.getRootView().findViewById(viewId);
	}
}
