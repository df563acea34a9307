/*
 * Handles close-style clicks by caseId. 0 finishes a MultiLightActivity, 1 hands the view to a
 * RelationFragment's onClick, and any other value starts AboutToolSetActivity from a
 * SettingsFragment.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import app.fragments.RelationFragment;
import kotlin.jvm.internal.Intrinsics;
import com.base.toolslibrary.activity.light.MultiLightActivity;
import com.cln.setting.AboutToolSetActivity;
import settings.SettingsFragment;

// Shared click listener; caseId selects what the target does on click.
public final class MultiLightCloseClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 takes the settings branch, so a wrong id paired with a target
     * that is not a SettingsFragment fails on the cast.
     */
    public final int caseId;
    public final Object target;

    public MultiLightCloseClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                MultiLightActivity multiLightActivity = (MultiLightActivity) this.target;
                multiLightActivity.finish();
                return;
            case 1:
                ((RelationFragment) this.target).onClick(view);
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                // Throws if the target is null, before requireContext is reached.
                Intrinsics.checkNotNull(settingsFragment, "this$0");
                // Opens AboutToolSetActivity with no extras, using requireContext() as both context and
                // starter.
                Intent intent = new Intent(settingsFragment.requireContext(), AboutToolSetActivity.class);
                settingsFragment.requireContext().startActivity(intent);
                return;
        }
    }
}
