/*
 * Handles a permission result for the yihua_one entry. When every permission was granted, it opens
 * a single-choice picker that offers the camera, for request 100; otherwise it shows a long toast
 * with the refused permissions.
 */
package listeners;

import android.widget.Toast;

import cn.hzw.doodledemo.ToolsMainActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * Result of the tool home's yihua_one: the picker with its camera option for request 100 (ToolsMainActivity.onActivityResult then opens the editor);
 * refused permissions are listed in a toast.
 */
public final class YihuaOneRequestCallback implements RequestCallback {
    public final ToolsMainActivity activity;

    // caseId is not used; the tool home passes 0.
    public YihuaOneRequestCallback(ToolsMainActivity activity, int caseId) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean allGranted, List<String> granted, List<String> denied) {
        if (allGranted) {
            // useCamera(true) is the only difference from the yihua_two callback, which passes
            // false. Both use request code 100, so their results arrive under the same code.
            ImageSelector.builder().useCamera(true).setSingle(true).start(activity, 100);
            return;
        }
        Toast.makeText(activity, "这些权限被拒绝: " + denied, Toast.LENGTH_LONG).show();
    }
}
