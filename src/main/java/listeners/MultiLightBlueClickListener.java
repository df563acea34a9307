/*
 * Dispatches a click to one of four targets chosen by caseId. Case 0 selects the blue swatch on a
 * MultiLightActivity and paints its layout with color_0000ff. Case 1 forwards the click to a
 * RelationFragment, case 2 cancels a ConfirmDialog, and any other value opens AboutToolSetActivity
 * from a SecondSettingsFragment.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import app.fragments.RelationFragment;
import kotlin.jvm.internal.Intrinsics;
import com.base.toolslibrary.activity.light.MultiLightActivity;
import com.cln.setting.AboutToolSetActivity;
import com.jiali.suishoudrawer.R;
import dialogs.ConfirmDialog;
import settings.SecondSettingsFragment;

// Shared click listener; caseId selects what the target does on click.
public final class MultiLightBlueClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. The target must be the type that its case casts to, or onClick throws
     * ClassCastException.
     */
    public final int caseId;
    public final Object target;

    public MultiLightBlueClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                MultiLightActivity multiLightActivity = (MultiLightActivity) this.target;
                // Marks the blue image as selected and then recolours the layout, so both change
                // in the same click.
                multiLightActivity.selectColorView(multiLightActivity.blueImage);
                multiLightActivity.multiLayout.setBackgroundColor(multiLightActivity.getResources().getColor(R.color.color_0000ff));
                return;
            case 1:
                ((RelationFragment) this.target).onClick(view);
                return;
            case 2:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                Intrinsics.checkNotNull(confirmDialog, "this$0");
                ConfirmDialog.ConfirmDialogListener listener = confirmDialog.listener;
                // A dialog with no listener is still dismissed, and onCancel runs before dismiss.
                if (listener != null) {
                    listener.onCancel();
                }
                confirmDialog.dismiss();
                return;
            default:
                SecondSettingsFragment secondSettingsFragment = (SecondSettingsFragment) this.target;
                Intrinsics.checkNotNull(secondSettingsFragment, "this$0");
                // Opens AboutToolSetActivity with no extras, through requireContext().
                Intent intent = new Intent(secondSettingsFragment.requireContext(), AboutToolSetActivity.class);
                secondSettingsFragment.requireContext().startActivity(intent);
                return;
        }
    }
}
