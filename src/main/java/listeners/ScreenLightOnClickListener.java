package listeners;

import android.view.View;

import com.base.toolslibrary.activity.light.ScreenLightActivity;

/**
 * Shows the lamp image and close button, hides the text and sets lampOn. The
 * background colour is left as it is.
 */
public final class ScreenLightOnClickListener implements View.OnClickListener {
    public final ScreenLightActivity activity;

    @Override
    public final void onClick(View view) {
        ScreenLightActivity screenLightActivity = this.activity;
        screenLightActivity.lampImage.setVisibility(View.VISIBLE);
        screenLightActivity.closeLayout.setVisibility(View.VISIBLE);
        screenLightActivity.lampText.setVisibility(View.GONE);
        screenLightActivity.lampOn = true;
    }

    public ScreenLightOnClickListener(ScreenLightActivity screenLightActivity) {
        this.activity = screenLightActivity;
    }
}
