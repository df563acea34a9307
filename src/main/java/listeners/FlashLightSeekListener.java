/*
 * Feeds a range seek bar into a FlashLightActivity. Each range change stores the left value,
 * truncated to an int, as the activity's flashInterval. Each touch release clears pending messages
 * 1 and 2 on the activity's flashHandler and posts message 1 again after that interval, so the
 * handler restarts on release with the newest value rather than on every drag step.
 */
package listeners;

import android.util.Log;

import com.base.toolslibrary.activity.light.FlashLightActivity;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

public class FlashLightSeekListener implements OnRangeChangedListener {

    public final FlashLightActivity activity;

    public FlashLightSeekListener(FlashLightActivity flashLightActivity) {
        this.activity = flashLightActivity;
    }

    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
        Log.d("FlashLightActivity", "leftValue = " + leftValue + ", rightValue =  " + rightValue + ", isFromUser = " + isFromUser);
        // The int cast drops the fraction, so 250.8 becomes 250.
        this.activity.flashInterval = (int) leftValue;
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
        Log.d("FlashLightActivity",
                new StringBuilder("view.getProgressRadius() = ").append(rangeSeekBar.getProgressRadius()).toString());
        this.activity.flashHandler.removeMessages(1);
        this.activity.flashHandler.removeMessages(2);
        // The delay is flashInterval in milliseconds.
        this.activity.flashHandler.sendEmptyMessageDelayed(1, this.activity.flashInterval);
    }
}
