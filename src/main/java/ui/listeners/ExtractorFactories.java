package ui.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.animal.sound.AnimalSoundFragment;
import checks.Preconditions;
import extractor.Extractor;
import extractor.ExtractorProvider;
import format.ModeExtractor;
import app.util.ParamChecks;
import player.ExtraHolder;
import player.FlagHolder;
import player.Keys;

/**
 * <b>ExtractorFactories</b>
 */
public final class ExtractorFactories implements ExtraHolder.Creator, ExtractorProvider {
	
	/**
	 * These are two separate instances, so comparing them by reference never matches.
	 */
	public static final ExtractorFactories INSTANCE;
	public static final ExtractorFactories INSTANCE_ALT;
	
	public ExtractorFactories() {}
	
	@Override
	public Extractor[] createExtractors() {
		// Each call returns a new one-element array, so callers may change it freely.
		return new Extractor[] { new ModeExtractor(0) };
	}
	
	@Override
	public ExtraHolder fromBundle(Bundle bundle) {
		String enabledKey = FlagHolder.KEY_ENABLED;
		// The bundle must carry type 3. A missing type reads as -1 and fails the check.
		Preconditions.check(bundle.getInt(Keys.KEY_TYPE, -1) == 3);
		// KEY_VALUE is read only when KEY_ENABLED is true. Otherwise a FlagHolder is built without
		// arguments.
		return bundle.getBoolean(FlagHolder.KEY_ENABLED, false) ? new FlagHolder(bundle.getBoolean(FlagHolder.KEY_VALUE, false)) : new FlagHolder();
	}
	
	/**
	 * This null-checks seekBar under label before changing visibility. It returns null when viewId
	 * is not in the fragment's root view.
	 */
	public static View findViewAndSetVisibility(AppCompatSeekBar seekBar, String label, int visibility, AnimalSoundFragment fragment, int viewId) {
		ParamChecks.requireNotNull(seekBar, label);
		seekBar.setVisibility(visibility);
		return fragment.getRootView().findViewById(viewId);
	}
	
	/**
	 * <p> instance öbekterini başlatır</p>
	*/
	static {
		INSTANCE = new ExtractorFactories();
		INSTANCE_ALT = new ExtractorFactories();
	}
}
