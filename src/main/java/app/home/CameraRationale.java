package app.home;

import android.os.Bundle;

import callback.ExplainCallback;
import checks.Assertions;
import media.BundleValue;
import media.PlaybackItem;
import scope.ReasonScope;

import java.util.List;

/**
 * Stateless, so both instances are interchangeable.
 */
public final class CameraRationale implements ExplainCallback, BundleValue.Creator {
    public static final CameraRationale DEFAULT_INSTANCE = new CameraRationale();
    public static final CameraRationale ALT_INSTANCE = new CameraRationale();


    @Override
    public void onExplainReason(ReasonScope scope, List list) {

        // Rationale shown before the system prompt for storage and camera, which the photo-editing
        // flow requests.
        scope.showReasonDialog(list, "为了能够编辑照片，我们需要获取您存储,相机权限，请允许我们访问您的存储空间，相机权限", "好的", "取消");
    }

    @Override
    public BundleValue fromBundle(Bundle requestBundle) {

        // Every missing key falls back to UNSET's value, so an empty bundle builds a config equal
        // to the defaults.
        PlaybackItem.ClippingConfig container = PlaybackItem.ClippingConfig.UNSET;

        PlaybackItem.ClippingConfig.Builder config = new PlaybackItem.ClippingConfig.Builder();
        String key = PlaybackItem.ClippingConfig.KEY_START_POSITION;
        PlaybackItem.ClippingConfig DEFAULT_INSTANCE = PlaybackItem.ClippingConfig.UNSET;
        long startPosition = requestBundle.getLong(key, container.startPositionMs);

        // A negative start position is rejected, e.g. -5 fails and 0 passes.
        Assertions.checkArgument(startPosition >= 0);
        config.startPositionMs = startPosition;
        // Only non-negative values or Long.MIN_VALUE pass the check below, e.g. -1 fails.
        long endPosition = requestBundle.getLong(PlaybackItem.ClippingConfig.KEY_END_POSITION, DEFAULT_INSTANCE.endPositionMs);

        // 结束位置可以是 Long.MIN_VALUE，表示未设置
        Assertions.checkArgument(endPosition == Long.MIN_VALUE || endPosition >= 0);
        config.endPositionMs = endPosition;
        // The three flags copy across unchanged and default to UNSET's flags.
        config.relativeToLiveWindow = requestBundle.getBoolean(PlaybackItem.ClippingConfig.KEY_RELATIVE_TO_LIVE_WINDOW, DEFAULT_INSTANCE.relativeToLiveWindow);
        config.relativeToDefaultPosition = requestBundle.getBoolean(PlaybackItem.ClippingConfig.KEY_RELATIVE_TO_DEFAULT_POSITION, DEFAULT_INSTANCE.relativeToDefaultPosition);
        config.startsAtKeyFrame = requestBundle.getBoolean(PlaybackItem.ClippingConfig.KEY_STARTS_AT_KEY_FRAME, DEFAULT_INSTANCE.startsAtKeyFrame);
        return config.build();
    }
}
