/*
 * Dispatches clicks by caseId across four targets. 0 selects the orange swatch on a
 * MultiLightActivity and fills its layout with color_ff7f00, and 1 forwards the click to a
 * BaseCalculatorFragment. 2 confirms a ConfirmDialog, and other values open
 * FeedBackSettingActivity from a SecondSettingsFragment.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import app.fragments.BaseCalculatorFragment;
import kotlin.jvm.internal.Intrinsics;
import com.base.toolslibrary.activity.light.MultiLightActivity;
import com.cln.setting.FeedBackSettingActivity;
import com.jiali.suishoudrawer.R;
import dialogs.ConfirmDialog;
import settings.SecondSettingsFragment;

// Shared click listener; caseId selects what the target does on click.
public final class MultiLightOrangeClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, and every value above 2 falls through to the default branch.
     */
    public final int caseId;
    public final Object target;

    public MultiLightOrangeClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                MultiLightActivity multiLightActivity = (MultiLightActivity) this.target;
                multiLightActivity.selectColorView(multiLightActivity.orangeImage);
                multiLightActivity.multiLayout.setBackgroundColor(multiLightActivity.getResources().getColor(R.color.color_ff7f00));
                return;
            case 1:
                ((BaseCalculatorFragment) this.target).onClick(view);
                return;
            case 2:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                Intrinsics.checkNotNull(confirmDialog, "this$0");
                // The listener is read at click time, so a listener set after construction is
                // still used. When it is null, only the dismiss happens.
                ConfirmDialog.ConfirmDialogListener listener = confirmDialog.listener;
                if (listener != null) {
                    // Confirm runs before dismiss. Case 2 of the blue listener is the cancel
                    // counterpart on the same dialog type.
                    listener.onConfirm();
                }
                confirmDialog.dismiss();
                return;
            default:
                SecondSettingsFragment secondSettingsFragment = (SecondSettingsFragment) this.target;
                Intrinsics.checkNotNull(secondSettingsFragment, "this$0");
                // Builds the feedback Intent from getActivity() and hands it to the fragment's startActivity, not
                // requireContext().startActivity.
                secondSettingsFragment.startActivity(new Intent(secondSettingsFragment.getActivity(), FeedBackSettingActivity.class));
                return;
        }
    }
}
