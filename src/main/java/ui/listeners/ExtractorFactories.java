/*
 * Combines three unrelated jobs in one stateless class: an ExoPlayer ExtractorsFactory that offers
 * only MP3 parsing, a Bundleable.Creator that rebuilds a ThumbRating from a Bundle, and a seek-bar
 * helper for AnimalSoundFragment.
 */
package ui.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.animal.sound.AnimalSoundFragment;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.util.Assertions;
import kotlin.jvm.internal.Intrinsics;
import player.ThumbRatingKeys;

/**
 * <b>ExtractorFactories</b>
 */
public final class ExtractorFactories implements Bundleable.Creator<Bundleable>, ExtractorsFactory {
	
	public static final ExtractorFactories INSTANCE;
	public static final ExtractorFactories INSTANCE_ALT;
	
	public ExtractorFactories() {}
	
	@Override
	public Extractor[] createExtractors() {
		// Returns a fresh array and a fresh Mp3Extractor with flags 0 on each call, so sources
		// never share extractor state.
		return new Extractor[] { new Mp3Extractor(0) };
	}
	
	@Override
	public Bundleable fromBundle(Bundle bundle) {
		// Throws IllegalArgumentException unless KEY_TYPE holds 3. A missing key reads as -1 and
		// also fails.
		Assertions.checkArgument(bundle.getInt(ThumbRatingKeys.KEY_TYPE, -1) == 3);
		// KEY_THUMBS_UP is read only when KEY_RATED is true. Otherwise an unrated ThumbRating is built.
		return bundle.getBoolean(ThumbRatingKeys.KEY_RATED, false) ? new ThumbRating(bundle.getBoolean(ThumbRatingKeys.KEY_THUMBS_UP, false)) : new ThumbRating();
	}
	
	/**
	 * Throws with label as the message if seekBar is null, sets its visibility, then returns the
	 * view with viewId under the fragment root, or null if there is none.
	 */
	public static View findViewAndSetVisibility(AppCompatSeekBar seekBar, String label, int visibility, AnimalSoundFragment fragment, int viewId) {
		Intrinsics.checkNotNull(seekBar, label);
		seekBar.setVisibility(visibility);
		return fragment.getRootView().findViewById(viewId);
	}
	
	/**
	 * <p> instance öbekterini başlatır</p>
	*/
	static {
		// Both instances are built at class load, and since the class has no fields they behave
		// the same.
		INSTANCE = new ExtractorFactories();
		INSTANCE_ALT = new ExtractorFactories();
	}
}
