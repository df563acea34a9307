/*
 * Static helper for CityFragment. A null view makes Kotlin's checkNotNull throw a
 * NullPointerException with label as its message before any state changes, and viewId is looked up
 * under the fragment's root rather than under view.
 */
package ui.listeners;

import android.view.View;
import android.widget.ImageView;

import app.animal.sound.CityFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * One step of the sleep timer's reset of the city page: null-checks the view under label, sets its selected
 * state, and returns the view with viewId from the page's root, or null.
 */
public final class CityImageBinder {
	public static View findViewAndSetSelected(ImageView view, String label, boolean selected, CityFragment fragment, int viewId) {
		Intrinsics.checkNotNull(view, label);
		view.setSelected(selected);
		return fragment.getRootView().findViewById(viewId);
	}
}
