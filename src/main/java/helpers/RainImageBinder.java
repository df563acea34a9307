/*
 * Sets one rain-page image's selected state, then looks up the next view by id from the page root,
 * so repeated calls can walk its views in turn. A null view throws a NullPointerException with
 * label as its message.
 */
package helpers;

import android.view.View;
import android.widget.ImageView;

import app.animal.sound.RainFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * One step of the sleep timer's reset of the rain page: null-checks the view under label, sets its selected
 * state, and returns the view with viewId from the page's root, or null.
 */
public final class RainImageBinder {
	public static View findViewAndSetSelected(ImageView view, String label, boolean selected, RainFragment fragment, int viewId) {
		Intrinsics.checkNotNull(view, label);
		view.setSelected(selected);
		return fragment.getRootView().findViewById(viewId);
	}
}
