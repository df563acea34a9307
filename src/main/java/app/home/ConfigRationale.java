/*
 * Combines a PermissionX forward-to-settings callback, a MediaItem bundle creator and an ID3 frame
 * predicate in one stateless class. fromBundle reads the media id and five optional nested
 * bundles, decodes each through the library's own creators, and feeds the results into a
 * MediaItem.Builder. LiveDrawingClickListener installs DEFAULT_INSTANCE to send users to Settings
 * after storage permissions are permanently denied.
 */
package app.home;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import media.MediaItemKeys;

import java.util.List;
import java.util.Objects;

public final class ConfigRationale implements ForwardToSettingsCallback, Bundleable.Creator<MediaItem>, Id3Decoder.FramePredicate {
    public static final ConfigRationale DEFAULT_INSTANCE = new ConfigRationale();
    public static final ConfigRationale ALT_INSTANCE = new ConfigRationale();
    public static final ConfigRationale THIRD_INSTANCE = new ConfigRationale();

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> list) {


        // Shown for permissions denied for good; the list names them and the message tells the
        // user to grant them by hand in the system Settings.
        scope.showForwardToSettingsDialog(list, "您需要在“设置”中手动授予必要的权限", "好的", "取消");
    }

    @Override
    public MediaItem fromBundle(Bundle requestBundle) {
        // A missing id falls back to the supplied default instead of null.
        String mediaId = requestBundle.getString(MediaItemKeys.KEY_ID, "");
        Objects.requireNonNull(mediaId);

        Bundle liveBundle = requestBundle.getBundle(MediaItemKeys.KEY_LIVE_CONFIG);

        // Every nested part is optional: an absent bundle keeps the matching UNSET or EMPTY value,
        // so a bundle holding only an id still builds a valid item.
        MediaItem.LiveConfiguration liveConfiguration = liveBundle == null ? MediaItem.LiveConfiguration.UNSET : MediaItem.LiveConfiguration.CREATOR.fromBundle(liveBundle);

        Bundle metadataBundle = requestBundle.getBundle(MediaItemKeys.KEY_METADATA);

        MediaMetadata mediaMetadata;
        if (metadataBundle == null) {
            mediaMetadata = MediaMetadata.EMPTY;
        } else {
            mediaMetadata = MediaMetadata.CREATOR.fromBundle(metadataBundle);
        }

        Bundle clippingBundle = requestBundle.getBundle(MediaItemKeys.KEY_CLIPPING);

        MediaItem.ClippingProperties clipping;
        if (clippingBundle == null) {
            clipping = MediaItem.ClippingProperties.UNSET;
        } else {
            // Clipping is decoded by the library's own ClippingConfiguration creator, not by
            // CameraRationale.fromBundle.
            clipping = MediaItem.ClippingConfiguration.CREATOR.fromBundle(clippingBundle);
        }

        Bundle requestMetadataBundle = requestBundle.getBundle(MediaItemKeys.KEY_REQUEST_METADATA);

        MediaItem.RequestMetadata requestMetadata;
        if (requestMetadataBundle == null) {
            requestMetadata = MediaItem.RequestMetadata.EMPTY;
        } else {
            requestMetadata = MediaItem.RequestMetadata.CREATOR.fromBundle(requestMetadataBundle);
        }

        Bundle localBundle = requestBundle.getBundle(MediaItemKeys.KEY_LOCAL_CONFIG);

        // An absent local configuration stays null, and the builder then leaves the URI and the
        // related fields unset.
        MediaItem.LocalConfiguration localConfiguration = localBundle == null ? null : MediaItem.LocalConfiguration.CREATOR.fromBundle(localBundle);
        // MediaItem's constructor is private: its builder takes the parts, the local config field by field.
        MediaItem.Builder builder = new MediaItem.Builder();
        if (localConfiguration != null) {
            builder.setUri(localConfiguration.uri).setMimeType(localConfiguration.mimeType).setDrmConfiguration(localConfiguration.drmConfiguration)
                    .setAdsConfiguration(localConfiguration.adsConfiguration).setStreamKeys(localConfiguration.streamKeys)
                    .setCustomCacheKey(localConfiguration.customCacheKey).setSubtitleConfigurations(localConfiguration.subtitleConfigurations)
                    .setTag(localConfiguration.tag);
        }
        return builder.setMediaId(mediaId).setClippingConfiguration(clipping).setLiveConfiguration(liveConfiguration).setMediaMetadata(mediaMetadata)
                .setRequestMetadata(requestMetadata).build();
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Rejects every ID3 frame whatever its version or id bytes, so a decoder given this
        // predicate keeps none of them.
        return false;
    }
}
