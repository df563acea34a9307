/*
 * Handles a permission result for the yihua_two entry. When every permission was granted, it opens
 * a single-choice picker without the camera option, for request 100; otherwise it shows a long
 * toast.
 */
package listeners;

import android.widget.Toast;

import cn.hzw.doodledemo.ToolsMainActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * Result of the tool home's yihua_two: the picker for request 100 (ToolsMainActivity.onActivityResult then opens the editor);
 * refused permissions are listed in a toast.
 */
public final class YihuaTwoRequestCallback implements RequestCallback {
    public final ToolsMainActivity activity;

    public YihuaTwoRequestCallback(ToolsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean allGranted, List<String> granted, List<String> denied) {
        if (allGranted) {
            // With useCamera(false) the picker offers only existing images, unlike the yihua_one
            // callback.
            ImageSelector.builder().useCamera(false).setSingle(true).start(activity, 100);
            return;
        }
        Toast.makeText(activity, "这些权限被拒绝: " + denied, Toast.LENGTH_LONG).show();
    }
}
