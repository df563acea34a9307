/*
 * Robolectric tests that ExoPlayer's own toBundle output restored through the app's creator
 * instances equals the original for clipping, media items and DRM settings. They also check how
 * the creators handle an empty Bundle and a negative clip start. Each creator is reached through
 * its static DEFAULT_INSTANCE, and equality relies on ExoPlayer's equals for these types.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import media.MediaItemKeys;

@RunWith(RobolectricTestRunner.class)
public class MediaBundleCreatorsTest {

    /**
     * A clip from 100 ms to 900 ms that starts at a key frame, so every field differs from UNSET.
     */
    static final MediaItem.ClippingConfiguration CLIPPING = new MediaItem.ClippingConfiguration.Builder()
            .setStartPositionMs(100).setEndPositionMs(900).setStartsAtKeyFrame(true).build();

    @Test
    public void clippingIsRestoredAndANegativeStartRejected() {
        assertEquals(CLIPPING, CameraRationale.DEFAULT_INSTANCE.fromBundle(CLIPPING.toBundle()));
        // An empty Bundle restores as the UNSET clipping.
        assertEquals(MediaItem.ClippingConfiguration.UNSET, CameraRationale.DEFAULT_INSTANCE.fromBundle(new Bundle()));
        Bundle negative = new Bundle();
        negative.putLong(MediaItemKeys.ClippingConfig.KEY_START_POSITION, -5);
        // A start of −5 ms is rejected with IllegalArgumentException rather than stored.
        assertThrows(IllegalArgumentException.class, () -> CameraRationale.DEFAULT_INSTANCE.fromBundle(negative));
    }

    @Test
    public void mediaItemIsRestoredWithItsParts() {
        MediaItem item = new MediaItem.Builder().setMediaId("rain").setUri("file:///sdcard/rain.mp3").setMimeType("audio/mpeg")
                .setClippingConfiguration(CLIPPING).setMediaMetadata(new MediaMetadata.Builder().setTitle("Rain").build())
                .setLiveConfiguration(new MediaItem.LiveConfiguration.Builder().setTargetOffsetMs(3000).build())
                .build();
        // toBundleIncludeLocalConfiguration also writes the URI and MIME type, so equality covers
        // the local configuration as well as the clipping, metadata and live parts.
        assertEquals(item, ConfigRationale.DEFAULT_INSTANCE.fromBundle(item.toBundleIncludeLocalConfiguration()));
        MediaItem restored = ConfigRationale.DEFAULT_INSTANCE.fromBundle(new Bundle());
        assertEquals("", restored.mediaId);
        // With no keys present, no local configuration is made.
        assertEquals(null, restored.localConfiguration);
        // These exact arguments must give false.
        assertFalse(ConfigRationale.DEFAULT_INSTANCE.evaluate(4, 'T', 'I', 'T', '2'));
    }

    @Test
    public void drmConfigurationIsRestoredAndNeedsItsScheme() {
        // Every builder field is set, so the round trip checks each one.
        MediaItem.DrmConfiguration drm = new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                .setLicenseUri("http://127.0.0.1/license").setLicenseRequestHeaders(ImmutableMap.of("token", "t1"))
                .setMultiSession(true).setForcedSessionTrackTypes(ImmutableList.of(C.TRACK_TYPE_AUDIO))
                .setKeySetId(new byte[] {1, 2, 3}).build();
        assertEquals(drm, ImageSpecRestorer.DEFAULT_INSTANCE.fromBundle(drm.toBundle()));
        // The scheme UUID is required; without it restoring throws a NullPointerException.
        assertThrows(NullPointerException.class, () -> ImageSpecRestorer.DEFAULT_INSTANCE.fromBundle(new Bundle()));
    }
}
