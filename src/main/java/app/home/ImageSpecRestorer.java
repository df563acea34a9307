/*
 * Pairs the same forward-to-settings dialog as ConfigRationale with a creator that rebuilds a
 * MediaItem.DrmConfiguration from a Bundle. ImageChooseClickListener uses DEFAULT_INSTANCE for its
 * forward-to-settings step. fromBundle works independently of that and reads the scheme, license
 * URI, headers, flags, track types and key set id in turn.
 */
package app.home;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import media.MediaItemKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class ImageSpecRestorer implements ForwardToSettingsCallback, Bundleable.Creator<MediaItem.DrmConfiguration> {
    public static final ImageSpecRestorer DEFAULT_INSTANCE = new ImageSpecRestorer();
    public static final ImageSpecRestorer ALT_INSTANCE = new ImageSpecRestorer();

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> list) {


        scope.showForwardToSettingsDialog(list, "您需要在“设置”中手动授予必要的权限", "好的", "取消");
    }

    @Override
    public MediaItem.DrmConfiguration fromBundle(Bundle bundle) {

        String schemeText = bundle.getString(MediaItemKeys.DrmConfig.KEY_SCHEME_UUID);
        // The scheme is the only required field: a missing value throws NullPointerException here,
        // and a malformed one makes UUID.fromString throw IllegalArgumentException.
        Objects.requireNonNull(schemeText);
        UUID scheme = UUID.fromString(schemeText);
        // The license URI may be absent and then stays null.
        Uri licenseUri = bundle.getParcelable(MediaItemKeys.DrmConfig.KEY_LICENSE_URI);

        Bundle headersBundle = bundle.getBundle(MediaItemKeys.DrmConfig.KEY_LICENSE_HEADERS);
        if (headersBundle == null) {
            headersBundle = Bundle.EMPTY;
        }
        ImmutableMap<String, String> headers;

        // The identity check against Bundle.EMPTY catches only the missing-key case; a stored but
        // empty bundle takes the copy path and also yields an empty map.
        if (headersBundle == Bundle.EMPTY) {
            headers = ImmutableMap.of();
        } else {
            HashMap<String, String> headerMap = new HashMap<>();
            if (headersBundle != Bundle.EMPTY) {
                for (String name : headersBundle.keySet()) {
                    // Non-string values read as null and are dropped, so {Auth=x, n=5} becomes
                    // {Auth=x}.
                    String value = headersBundle.getString(name);
                    if (value != null) {
                        headerMap.put(name, value);
                    }
                }
            }
            headers = ImmutableMap.copyOf(headerMap);
        }
        // Missing flags default to false, and a missing track-type list defaults to empty.
        boolean multiSession = bundle.getBoolean(MediaItemKeys.DrmConfig.KEY_MULTI_SESSION, false);
        boolean playClearContent = bundle.getBoolean(MediaItemKeys.DrmConfig.KEY_PLAY_CLEAR_CONTENT, false);
        boolean forceDefaultLicenseUri = bundle.getBoolean(MediaItemKeys.DrmConfig.KEY_FORCE_DEFAULT_LICENSE_URI, false);
        ArrayList<Integer> fallbackList = new ArrayList<>();

        ArrayList<Integer> storedTrackTypes = bundle.getIntegerArrayList(MediaItemKeys.DrmConfig.KEY_FORCED_TRACK_TYPES);
        ImmutableList<Integer> trackTypes = ImmutableList.copyOf(storedTrackTypes != null ? storedTrackTypes : fallbackList);
        byte[] keySetId = bundle.getByteArray(MediaItemKeys.DrmConfig.KEY_KEY_SET_ID);
        MediaItem.DrmConfiguration.Builder builder = new MediaItem.DrmConfiguration.Builder(scheme);
        builder.setLicenseUri(licenseUri);
        builder.setLicenseRequestHeaders(ImmutableMap.copyOf(headers));
        builder.setMultiSession(multiSession);
        builder.setForceDefaultLicenseUri(forceDefaultLicenseUri);
        builder.setPlayClearContentWithoutKey(playClearContent);
        builder.setForcedSessionTrackTypes(ImmutableList.copyOf(trackTypes));
        // The key set id is copied so the built configuration does not share the array held by the
        // bundle.
        builder.setKeySetId(keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null);
        return builder.build();
    }
}
