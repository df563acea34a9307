/*
 * A two-way click handler. caseId 0 selects the yellow swatch on a MultiLightActivity and fills
 * its layout with color_ffff00, and every other id forwards the view to a RelationFragment's
 * onClick.
 */
package listeners;

import android.view.View;

import app.fragments.RelationFragment;
import com.base.toolslibrary.activity.light.MultiLightActivity;
import com.jiali.suishoudrawer.R;

// Shared click listener; caseId selects what the target does on click.
public final class MultiLightColorClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public MultiLightColorClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                MultiLightActivity multiLightActivity = (MultiLightActivity) this.target;
                multiLightActivity.selectColorView(multiLightActivity.yellowImage);
                // getColor resolves the colour resource through the activity's Resources into an
                // ARGB int for setBackgroundColor.
                multiLightActivity.multiLayout.setBackgroundColor(multiLightActivity.getResources().getColor(R.color.color_ffff00));
                return;
            default:
                ((RelationFragment) this.target).onClick(view);
                return;
        }
    }
}
