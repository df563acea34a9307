/*
 * Checks ExtractorFactories and MetricsBundleParser against ExoPlayer objects. A ThumbRating comes
 * back equal after a bundle round trip, and a bundle with another rating type or no type is
 * rejected. The extractor list starts with an Mp3Extractor and is a new array on each call. Cues,
 * with and without a window colour, come back equal with their windowColorSet flag kept.
 */
package ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;

import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.text.Cue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import player.ThumbRatingKeys;

@RunWith(RobolectricTestRunner.class)
public class BundleCreatorsTest {

    @Test
    public void thumbRatingIsRestoredOnlyForItsType() {
        // Both a rated (thumbs up) and an unrated ThumbRating come back equal after toBundle and
        // fromBundle.
        assertEquals(new ThumbRating(true), ExtractorFactories.INSTANCE.fromBundle(new ThumbRating(true).toBundle()));
        assertEquals(new ThumbRating(), ExtractorFactories.INSTANCE.fromBundle(new ThumbRating().toBundle()));
        Bundle other = new ThumbRating(false).toBundle();
        // Changing only the type key to 1 makes the bundle be rejected with
        // IllegalArgumentException, as an empty bundle is.
        other.putInt(ThumbRatingKeys.KEY_TYPE, 1);
        assertThrows(IllegalArgumentException.class, () -> ExtractorFactories.INSTANCE.fromBundle(other));
        assertThrows(IllegalArgumentException.class, () -> ExtractorFactories.INSTANCE.fromBundle(new Bundle()));
        assertTrue(ExtractorFactories.INSTANCE.createExtractors()[0] instanceof Mp3Extractor);
        // Each call builds a fresh array, so callers may change the array they get.
        assertNotSame(ExtractorFactories.INSTANCE.createExtractors(), ExtractorFactories.INSTANCE.createExtractors());
    }

    @Test
    public void textCueIsRestoredWithItsWindowColourFlag() {
        Cue cue = new Cue.Builder().setText("Rain").setTextAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLine(0.9f, Cue.LINE_TYPE_FRACTION).setLineAnchor(Cue.ANCHOR_TYPE_END).setPosition(0.5f)
                .setTextSize(0.05f, Cue.TEXT_SIZE_TYPE_FRACTIONAL).setWindowColor(Color.BLUE).setShearDegrees(-10f).build();
        // A cue with every positioning field and a window colour set comes back equal after the
        // round trip.
        assertEquals(cue, MetricsBundleParser.INSTANCE.fromBundle(cue.toBundle()));
        Cue plain = new Cue.Builder().setText("Wind").build();
        Cue restored = MetricsBundleParser.INSTANCE.fromBundle(plain.toBundle());
        assertEquals(plain, restored);
        // The plain cue never set a window colour, so the restored cue keeps windowColorSet false
        // instead of treating a default colour as set.
        assertEquals(false, restored.windowColorSet);
    }
}
