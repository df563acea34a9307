package app.home;

import android.widget.Toast;

import callback.ResultCallback;
import options.PickOptions;
import picker.ImagePicker;

import java.util.List;

/**
 * Runs after the image-chooser request. The picker opens only if storage and camera were all
 * granted.
 */
public final class ImageChooserPermissionCallback implements ResultCallback {
    public final ImageChooseClickListener owner;

    public ImageChooserPermissionCallback(ImageChooseClickListener android) {
        this.owner = android;
    }

    @Override
    public final void onResult(boolean allGranted, List all, List denied) {

        if (allGranted) {
            ImagePicker.Builder pickerBuilder = ImagePicker.builder();
            PickOptions options = pickerBuilder.options;
            // Single selection with camera and preview enabled.
            options.useCamera = true;

            options.single = true;
            options.canPreview = true;

            // Request code 100 must match the 100 branch in HomeFragment.onActivityResult, which
            // opens the editor.
            pickerBuilder.start(owner.fragment.g(), 100);
            return;
        }
        Toast.makeText(this.owner.fragment.g(), "这些权限被拒绝: " + denied, 1).show();
    }
}
