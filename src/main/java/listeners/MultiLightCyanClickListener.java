/*
 * Routes clicks by caseId. 0 makes cyan the selected swatch on a MultiLightActivity and fills its
 * layout with color_00ffff, and 1 forwards the click to a RelationFragment. Other values open the
 * policy screen from a SecondSettingsFragment with the user-agreement title and URL.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import app.fragments.RelationFragment;
import kotlin.jvm.internal.Intrinsics;
import com.base.toolslibrary.activity.light.MultiLightActivity;
import com.cln.setting.PolicyToolsSetActivity;
import com.jiali.suishoudrawer.R;
import settings.PolicyUrls;
import settings.SecondSettingsFragment;

// Shared click listener; caseId selects what the target does on click.
public final class MultiLightCyanClickListener implements View.OnClickListener {
    /**
     * Selects the branch. Each branch casts target to its own type, so the pair passed to the
     * constructor must match.
     */
    public final int caseId;
    public final Object target;

    public MultiLightCyanClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                MultiLightActivity multiLightActivity = (MultiLightActivity) this.target;
                multiLightActivity.selectColorView(multiLightActivity.cyanImage);
                // The background is repainted on every click, even when cyan was already selected.
                multiLightActivity.multiLayout.setBackgroundColor(multiLightActivity.getResources().getColor(R.color.color_00ffff));
                return;
            case 1:
                ((RelationFragment) this.target).onClick(view);
                return;
            default:
                SecondSettingsFragment secondSettingsFragment = (SecondSettingsFragment) this.target;
                // Throws with the name this$0 when the target is null, before any Intent is built.
                Intrinsics.checkNotNull(secondSettingsFragment, "this$0");
                // Same user-agreement screen as the SettingsFragment path. TITLE is the heading
                // and CONTENT the agreement URL, started through requireContext().
                Intent intent = new Intent(secondSettingsFragment.requireContext(), PolicyToolsSetActivity.class);
                intent.putExtra("TITLE", "用户协议");
                intent.putExtra("CONTENT", PolicyUrls.USER_AGREEMENT_URL);
                secondSettingsFragment.requireContext().startActivity(intent);
                return;
        }
    }
}
