/*
 * Handles the live-drawing tile by playing a push animation on the tapped view and then asking for
 * the two storage permissions through PermissionX. StorageRationale explains them first,
 * ConfigRationale sends permanent denials to Settings, and DrawingPermissionCallback receives the
 * result.
 */
package app.home;

import android.Manifest;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentActivity;

import com.jiali.suishoudrawer.R;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

public class LiveDrawingClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public LiveDrawingClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.view_push));

        requestStoragePermissions(fragment.getActivity());

    }
    private void requestStoragePermissions(FragmentActivity activity) {
        // Only storage permissions are requested here; camera is not part of this request.
        String[] homePermissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE };

        PermissionBuilder
                builder = PermissionX.init(activity).permissions(homePermissions);

        // The rationale dialog is shown before the system prompt rather than only after a denial.
        builder.explainReasonBeforeRequest = true;
        builder.explainReasonCallback = StorageRationale.DEFAULT_INSTANCE;

        builder.forwardToSettingsCallback = ConfigRationale.DEFAULT_INSTANCE;
        // 开始请求权限
        builder.request(new DrawingPermissionCallback(this));
    }


}
