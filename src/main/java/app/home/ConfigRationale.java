package app.home;

import android.os.Bundle;

import callback.ForwardCallback;
import media.BundleValue;
import media.ItemMetadata;
import media.PlaybackItem;
import metadata.TagDecoder;
import request.SettingsScope;

import java.util.List;
import java.util.Objects;

/**
 * Stateless shared implementation of three callbacks. The three instances hold no fields, so any
 * one behaves the same as the others.
 */
public final class ConfigRationale implements ForwardCallback, BundleValue.Creator, TagDecoder.FramePredicate {
    public static final ConfigRationale DEFAULT_INSTANCE = new ConfigRationale();
    public static final ConfigRationale ALT_INSTANCE = new ConfigRationale();
    public static final ConfigRationale THIRD_INSTANCE = new ConfigRationale();

    @Override
    public void onForwardToSettings(SettingsScope scope, List list) {


        // Shown for permissions that can only be granted by hand in system settings. The listed
        // permissions are passed through unchanged.
        scope.showSettingsDialog(list, "您需要在“设置”中手动授予必要的权限", "好的", "取消");
    }

    @Override
    public BundleValue fromBundle(Bundle requestBundle) {
        // Never null, because the "" default covers both a missing key and a null value. So
        // requireNonNull cannot fail here.
        String type = requestBundle.getString(PlaybackItem.KEY_ID, "");
        Objects.requireNonNull(type);

        Bundle bundle = requestBundle.getBundle(PlaybackItem.KEY_LIVE_CONFIG);

        // Each absent sub-bundle falls back to its UNSET or EMPTY constant. Local config is the
        // exception and stays null.
        PlaybackItem.LiveConfig image = bundle == null ? PlaybackItem.LiveConfig.UNSET : (PlaybackItem.LiveConfig) PlaybackItem.LiveConfig.CREATOR.fromBundle(bundle);

        Bundle bundle2 = requestBundle.getBundle(PlaybackItem.KEY_METADATA);

        ItemMetadata video;
        if (bundle2 == null) {
            video = ItemMetadata.EMPTY;
        } else {
            video = (ItemMetadata) ItemMetadata.CREATOR.fromBundle(bundle2);
        }

        Bundle bundle3 = requestBundle.getBundle(PlaybackItem.KEY_CLIPPING);

        PlaybackItem.ClippingProperties audio;
        if (bundle3 == null) {
            audio = PlaybackItem.ClippingProperties.UNSET;
        } else {
            // Clipping is decoded by ClippingConfig's creator and then cast to ClippingProperties.
            audio = (PlaybackItem.ClippingProperties) PlaybackItem.ClippingConfig.CREATOR.fromBundle(bundle3);
        }

        Bundle bundle4 = requestBundle.getBundle(PlaybackItem.KEY_REQUEST_METADATA);

        PlaybackItem.RequestMetadata subtitle;
        if (bundle4 == null) {
            subtitle = PlaybackItem.RequestMetadata.EMPTY;
        } else {
            subtitle = (PlaybackItem.RequestMetadata) PlaybackItem.RequestMetadata.CREATOR.fromBundle(bundle4);
        }

        Bundle bundle5 = requestBundle.getBundle(PlaybackItem.KEY_LOCAL_CONFIG);

        PlaybackItem.LocalConfig metadata = bundle5 == null ? null : (PlaybackItem.LocalConfig) PlaybackItem.LocalConfig.CREATOR.fromBundle(bundle5);
        // Constructor order differs from decode order: id, clipping, local config, live config,
        // metadata, request metadata.
        return new PlaybackItem(type, audio, metadata, image, video, subtitle);
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        TagDecoder.FramePredicate noFrames = TagDecoder.NO_FRAMES;
        return false;
    }
}
