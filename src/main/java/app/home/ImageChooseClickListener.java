/*
 * On click, asks for storage and camera permissions through PermissionX. CameraRationale explains
 * them first, ImageSpecRestorer sends permanent denials to Settings, and
 * ImageChooserPermissionCallback receives the outcome.
 */
package app.home;

import android.Manifest;
import android.util.Log;
import android.view.View;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

public class ImageChooseClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public ImageChooseClickListener(HomeFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View view) {
        // Any exception while building or starting the request is logged, not rethrown, so the
        // click then does nothing more.
        try {
            String[] homePermissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

            PermissionBuilder
                    builder =PermissionX.init(fragment.getActivity()).permissions(homePermissions);

            // With this flag set, the rationale dialog appears before the system prompt, not only
            // after a first denial.
            builder.explainReasonBeforeRequest = true;
            builder.explainReasonCallback = CameraRationale.DEFAULT_INSTANCE;

            builder.forwardToSettingsCallback = ImageSpecRestorer.DEFAULT_INSTANCE;
            // 开始请求权限
            builder.request(new ImageChooserPermissionCallback(this));

        } catch (Exception e){Log.i("Photos to Collage", e.getMessage());}
    }


}
