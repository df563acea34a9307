/*
 * A click handler in which caseId 0 selects the green swatch on a MultiLightActivity and paints
 * its layout with color_00ff00. Any other id hands the clicked view to a BaseCalculatorFragment's
 * onClick.
 */
package listeners;

import android.view.View;

import app.fragments.BaseCalculatorFragment;
import com.base.toolslibrary.activity.light.MultiLightActivity;
import com.jiali.suishoudrawer.R;

// Shared click listener; caseId selects what the target does on click.
public final class MultiLightGreenClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public MultiLightGreenClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                MultiLightActivity multiLightActivity = (MultiLightActivity) this.target;
                multiLightActivity.selectColorView(multiLightActivity.greenImage);
                multiLightActivity.multiLayout.setBackgroundColor(multiLightActivity.getResources().getColor(R.color.color_00ff00));
                return;
            default:
                ((BaseCalculatorFragment) this.target).onClick(view);
                return;
        }
    }
}
