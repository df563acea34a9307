package listeners;

import android.content.Intent;
import android.view.View;

import app.fragments.RelationFragment;
import kotlin.jvm.internal.Intrinsics;
import com.base.toolslibrary.activity.light.FlashLightActivity;
import com.cln.setting.PolicyToolsSetActivity;
import settings.PolicyUrls;
import settings.SettingsFragment;

// Shared click listener; caseId selects what the target does on click.
public final class FlashLightClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public FlashLightClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Target type must match caseId: 0 needs a FlashLightActivity, 1 a RelationFragment, any
        // other value a SettingsFragment. A mismatch throws ClassCastException only when clicked.
        switch (this.caseId) {
            case 0:
                FlashLightActivity flashLightActivity = (FlashLightActivity) this.target;
                flashLightActivity.finish();
                return;
            case 1:
                ((RelationFragment) this.target).onClick(view);
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                Intrinsics.checkNotNull(settingsFragment, "this$0");
                // requireContext() is both the Intent context and the starter. TITLE carries the
                // privacy-policy heading, and CONTENT carries the URL the opened screen shows.
                Intent intent = new Intent(settingsFragment.requireContext(), PolicyToolsSetActivity.class);
                intent.putExtra("TITLE", "隐私政策");
                intent.putExtra("CONTENT", PolicyUrls.PRIVACY_URL);
                settingsFragment.requireContext().startActivity(intent);
                return;
        }
    }
}
