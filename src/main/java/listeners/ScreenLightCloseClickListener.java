/*
 * A click listener that finishes the ScreenLightActivity it was built with, on any click of the
 * view it is attached to.
 */
package listeners;

import android.view.View;

import com.base.toolslibrary.activity.light.ScreenLightActivity;

public final class ScreenLightCloseClickListener implements View.OnClickListener {
    public final ScreenLightActivity activity;

    @Override
    public final void onClick(View view) {
        ScreenLightActivity screenLightActivity = this.activity;
        screenLightActivity.finish();
    }

    public ScreenLightCloseClickListener(ScreenLightActivity screenLightActivity) {
        this.activity = screenLightActivity;
    }
}
