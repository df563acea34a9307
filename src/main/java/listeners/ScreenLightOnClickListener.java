package listeners;

import android.view.View;

import com.base.toolslibrary.activity.light.ScreenLightActivity;

/**
 * Shows the lamp image and close button, hides the text (0 VISIBLE, 8 GONE) and sets lampOn. The
 * background colour is left as it is.
 */
public final class ScreenLightOnClickListener implements View.OnClickListener {
    public final ScreenLightActivity activity;

    @Override
    public final void onClick(View view) {
        ScreenLightActivity screenLightActivity = this.activity;
        screenLightActivity.lampImage.setVisibility(0);
        screenLightActivity.closeLayout.setVisibility(0);
        screenLightActivity.lampText.setVisibility(8);
        screenLightActivity.lampOn = true;
    }

    public ScreenLightOnClickListener(ScreenLightActivity screenLightActivity) {
        this.activity = screenLightActivity;
    }
}
