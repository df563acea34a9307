/*
 * Null-checks an ImageView with label as the message, sets its selected state, then returns the
 * view with viewId under the FarmSoundFragment root, or null if there is none.
 */
package ui.listeners;

import android.view.View;
import android.widget.ImageView;

import app.animal.sound.FarmSoundFragment;

/**
 * <b>SecondAnimalImageViewBinder</b>
 */
public final class SecondAnimalImageViewBinder {
	
	public static View findViewAndSetSelected(ImageView view, String label, boolean selected, FarmSoundFragment fragment, int viewId) {
		
		kotlin.jvm.internal.Intrinsics.checkNotNull(view, label);
		view.setSelected(selected);
		
		return fragment.getRootView().findViewById(viewId);
	}
}
