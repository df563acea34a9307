package helpers;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.animal.sound.AnimalSoundFragment;
import app.util.ParamChecks;

/**
 * One step of the sleep timer's reset of the animal_01 page: null-checks the seek bar under label, sets its
 * visibility, and returns the view with viewId from the page's root, or null.
 */
public final class AnimalSeekBarBinder {
	public static View findViewAndSetVisibility(AppCompatSeekBar seekBar, String label, int visibility, AnimalSoundFragment fragment, int viewId) {
		ParamChecks.requireNotNull(seekBar, label);
		seekBar.setVisibility(visibility);
		return fragment.getRootView().findViewById(viewId);
	}
}
