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

/**
 * Stateless shared implementation of three callbacks. The three instances hold no fields, so any
 * one behaves the same as the others.
 */
public final class ConfigRationale implements ForwardToSettingsCallback, Bundleable.Creator<MediaItem>, Id3Decoder.FramePredicate {
    public static final ConfigRationale DEFAULT_INSTANCE = new ConfigRationale();
    public static final ConfigRationale ALT_INSTANCE = new ConfigRationale();
    public static final ConfigRationale THIRD_INSTANCE = new ConfigRationale();

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> list) {


        // Shown for permissions that can only be granted by hand in system settings. The listed
        // permissions are passed through unchanged.
        scope.showForwardToSettingsDialog(list, "您需要在“设置”中手动授予必要的权限", "好的", "取消");
    }

    @Override
    public MediaItem fromBundle(Bundle requestBundle) {
        // Never null, because the "" default covers both a missing key and a null value. So
        // requireNonNull cannot fail here.
        String type = requestBundle.getString(MediaItemKeys.KEY_ID, "");
        Objects.requireNonNull(type);

        Bundle bundle = requestBundle.getBundle(MediaItemKeys.KEY_LIVE_CONFIG);

        // Each absent sub-bundle falls back to its UNSET or EMPTY constant. Local config is the
        // exception and stays null.
        MediaItem.LiveConfiguration image = bundle == null ? MediaItem.LiveConfiguration.UNSET : MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle);

        Bundle bundle2 = requestBundle.getBundle(MediaItemKeys.KEY_METADATA);

        MediaMetadata video;
        if (bundle2 == null) {
            video = MediaMetadata.EMPTY;
        } else {
            video = MediaMetadata.CREATOR.fromBundle(bundle2);
        }

        Bundle bundle3 = requestBundle.getBundle(MediaItemKeys.KEY_CLIPPING);

        MediaItem.ClippingProperties audio;
        if (bundle3 == null) {
            audio = MediaItem.ClippingProperties.UNSET;
        } else {
            // Clipping is decoded by ClippingConfig's creator and then cast to ClippingProperties.
            audio = MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle3);
        }

        Bundle bundle4 = requestBundle.getBundle(MediaItemKeys.KEY_REQUEST_METADATA);

        MediaItem.RequestMetadata subtitle;
        if (bundle4 == null) {
            subtitle = MediaItem.RequestMetadata.EMPTY;
        } else {
            subtitle = MediaItem.RequestMetadata.CREATOR.fromBundle(bundle4);
        }

        Bundle bundle5 = requestBundle.getBundle(MediaItemKeys.KEY_LOCAL_CONFIG);

        MediaItem.LocalConfiguration metadata = bundle5 == null ? null : MediaItem.LocalConfiguration.CREATOR.fromBundle(bundle5);
        // MediaItem's constructor is private: its builder takes the parts, the local config field by field.
        MediaItem.Builder item = new MediaItem.Builder();
        if (metadata != null) {
            item.setUri(metadata.uri).setMimeType(metadata.mimeType).setDrmConfiguration(metadata.drmConfiguration)
                    .setAdsConfiguration(metadata.adsConfiguration).setStreamKeys(metadata.streamKeys)
                    .setCustomCacheKey(metadata.customCacheKey).setSubtitleConfigurations(metadata.subtitleConfigurations)
                    .setTag(metadata.tag);
        }
        return item.setMediaId(type).setClippingConfiguration(audio).setLiveConfiguration(image).setMediaMetadata(video)
                .setRequestMetadata(subtitle).build();
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        Id3Decoder.FramePredicate noFrames = Id3Decoder.NO_FRAMES_PREDICATE;
        return false;
    }
}
