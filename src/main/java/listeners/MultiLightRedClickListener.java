package listeners;

import android.content.Intent;
import android.view.View;

import app.fragments.RelationFragment;
import kotlin.jvm.internal.Intrinsics;
import com.base.toolslibrary.activity.light.MultiLightActivity;
import com.cln.setting.FeedBackSettingActivity;
import com.jiali.suishoudrawer.R;
import settings.SettingsFragment;

// Shared click listener; caseId selects what the target does on click.
public final class MultiLightRedClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public MultiLightRedClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // 0 selects the red swatch on a MultiLightActivity and paints multiLayout red. 1 forwards
        // to a RelationFragment, and any other value needs a SettingsFragment.
        switch (this.caseId) {
            case 0:
                MultiLightActivity multiLightActivity = (MultiLightActivity) this.target;
                multiLightActivity.selectColorView(multiLightActivity.redImage);
                multiLightActivity.multiLayout.setBackgroundColor(multiLightActivity.getResources().getColor(R.color.color_ff0000));
                return;
            case 1:
                ((RelationFragment) this.target).onClick(view);
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                Intrinsics.checkNotNull(settingsFragment, "this$0");
                // This settings branch builds the Intent from getActivity() and hands it to the fragment's startActivity, rather
                // than calling startActivity on requireContext().
                settingsFragment.startActivity(new Intent(settingsFragment.getActivity(), FeedBackSettingActivity.class));
                return;
        }
    }
}
