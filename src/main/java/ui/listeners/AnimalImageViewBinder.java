/*
 * Static helper for the animal sound page. Kotlin's Intrinsics.checkNotNull throws a
 * NullPointerException carrying label when view is null, so nothing is selected or looked up for a
 * missing view.
 */
package ui.listeners;

import android.view.View;
import android.widget.ImageView;

import app.animal.sound.AnimalSoundFragment;

public final class AnimalImageViewBinder {
	
	/**
	 * This null-checks view under label, sets its selected state, and returns the view with viewId
	 * from the fragment root, or null.
	 */
	public static View findViewAndSetSelected(ImageView view, String label, boolean selected, AnimalSoundFragment fragment, int viewId) {
		kotlin.jvm.internal.Intrinsics.checkNotNull(view, label);
		view.setSelected(selected);
		
		return fragment.getRootView().findViewById(viewId);
	}
}
