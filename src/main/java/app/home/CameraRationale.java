/*
 * Serves two unrelated roles through one stateless class. As a PermissionX explain-reason callback
 * it shows the storage-and-camera rationale dialog before the system prompt. As an ExoPlayer
 * bundle creator it rebuilds a MediaItem.ClippingConfiguration from a Bundle.
 * ImageChooseClickListener installs DEFAULT_INSTANCE as its rationale callback.
 */
package app.home;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.Assertions;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import media.MediaItemKeys;

import java.util.List;

public final class CameraRationale implements ExplainReasonCallback, Bundleable.Creator<MediaItem.ClippingConfiguration> {
    public static final CameraRationale DEFAULT_INSTANCE = new CameraRationale();
    public static final CameraRationale ALT_INSTANCE = new CameraRationale();


    @Override
    public void onExplainReason(ExplainScope scope, List<String> list) {

        // Passes the pending permission list straight through, so the dialog covers exactly the
        // permissions PermissionX is about to request; the last two strings label the confirm and
        // cancel buttons.
        scope.showRequestReasonDialog(list, "为了能够编辑照片，我们需要获取您存储,相机权限，请允许我们访问您的存储空间，相机权限", "好的", "取消");
    }

    @Override
    public MediaItem.ClippingConfiguration fromBundle(Bundle requestBundle) {

        MediaItem.ClippingConfiguration unset = MediaItem.ClippingConfiguration.UNSET;

        MediaItem.ClippingConfiguration.Builder config = new MediaItem.ClippingConfiguration.Builder();
        // Each missing key falls back to the matching ClippingConfiguration.UNSET field, so an
        // empty bundle yields an unset clipping; a negative start such as -1 fails checkArgument
        // with IllegalArgumentException.
        long startPosition = requestBundle.getLong(MediaItemKeys.ClippingConfig.KEY_START_POSITION, unset.startPositionMs);

        Assertions.checkArgument(startPosition >= 0);
        config.setStartPositionMs(startPosition);
        long endPosition = requestBundle.getLong(MediaItemKeys.ClippingConfig.KEY_END_POSITION, unset.endPositionMs);

        // 结束位置可以是 Long.MIN_VALUE，表示未设置
        Assertions.checkArgument(endPosition == Long.MIN_VALUE || endPosition >= 0);
        config.setEndPositionMs(endPosition);
        config.setRelativeToLiveWindow(requestBundle.getBoolean(MediaItemKeys.ClippingConfig.KEY_RELATIVE_TO_LIVE_WINDOW, unset.relativeToLiveWindow));
        config.setRelativeToDefaultPosition(requestBundle.getBoolean(MediaItemKeys.ClippingConfig.KEY_RELATIVE_TO_DEFAULT_POSITION, unset.relativeToDefaultPosition));
        config.setStartsAtKeyFrame(requestBundle.getBoolean(MediaItemKeys.ClippingConfig.KEY_STARTS_AT_KEY_FRAME, unset.startsAtKeyFrame));
        return config.build();
    }
}
