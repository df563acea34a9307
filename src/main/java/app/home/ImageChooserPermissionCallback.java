/*
 * Opens the image picker once storage and camera permissions are all granted; otherwise it lists
 * the denied ones in a long toast.
 */
package app.home;

import android.widget.Toast;

import com.permissionx.guolindev.callback.RequestCallback;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.util.List;

public final class ImageChooserPermissionCallback implements RequestCallback {
    public final ImageChooseClickListener owner;

    public ImageChooserPermissionCallback(ImageChooseClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(boolean allGranted, List all, List denied) {

        if (allGranted) {
            ImageSelector.ImageSelectorBuilder pickerBuilder = ImageSelector.builder();
            pickerBuilder.useCamera(true);

            pickerBuilder.setSingle(true);
            pickerBuilder.canPreview(true);

            // Single selection with camera and preview; request code 100 is the one
            // HomeFragment.onActivityResult turns into a DoodleActivity launch.
            pickerBuilder.start(owner.fragment.getActivity(), 100);
            return;
        }
        Toast.makeText(this.owner.fragment.getActivity(), "这些权限被拒绝: " + denied, Toast.LENGTH_LONG).show();
    }
}
