package listeners;

import android.view.View;

import app.fragments.BaseCalculatorFragment;
import com.base.toolslibrary.activity.light.ScreenLightActivity;
import com.jiali.suishoudrawer.R;

// Shared click listener; caseId selects what the target does on click.
public final class ScreenLightToggleClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public ScreenLightToggleClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // caseId 0 needs a ScreenLightActivity target, and any other value forwards the click to a
        // BaseCalculatorFragment.
        switch (this.caseId) {
            case 0:
                ScreenLightActivity screenLightActivity = (ScreenLightActivity) this.target;
                // While lampOn is set, the click restores
                // the image and close button, paints black and clears lampOn. Otherwise it hides
                // them, shows the text and paints white, leaving lampOn as is.
                if (screenLightActivity.lampOn) {
                    screenLightActivity.lampImage.setVisibility(View.VISIBLE);
                    screenLightActivity.closeLayout.setVisibility(View.VISIBLE);
                    screenLightActivity.lampText.setVisibility(View.GONE);
                    screenLightActivity.lampLayout.setBackgroundColor(screenLightActivity.getResources().getColor(R.color.color_000000));
                    screenLightActivity.lampOn = false;
                    return;
                }
                screenLightActivity.lampImage.setVisibility(View.GONE);
                screenLightActivity.closeLayout.setVisibility(View.GONE);
                screenLightActivity.lampText.setVisibility(View.VISIBLE);
                screenLightActivity.lampLayout.setBackgroundColor(screenLightActivity.getResources().getColor(R.color.white));
                return;
            default:
                ((BaseCalculatorFragment) this.target).onClick(view);
                return;
        }
    }
}
