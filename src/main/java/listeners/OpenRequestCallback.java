/*
 * Handles a permission result for the start entry. When every permission was granted, it starts
 * DrawingListActivity from the held activity; otherwise it shows a long toast and opens nothing.
 */
package listeners;

import android.content.Intent;
import android.widget.Toast;

import cn.hzw.doodledemo.draw.DrawingListActivity;
import cn.hzw.doodledemo.ToolsMainActivity;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * Result of the tool home's kaiqi_ll (start) request: all granted opens DrawingListActivity, otherwise a toast lists the refused ones.
 */
public final class OpenRequestCallback implements RequestCallback {
    public final ToolsMainActivity activity;

    public OpenRequestCallback(ToolsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean allGranted, List<String> granted, List<String> denied) {
        if (allGranted) {
            activity.startActivity(new Intent(activity, DrawingListActivity.class));
            return;
        }
        // The denied list is joined through its toString, so a single refused camera permission
        // reads as [android.permission.CAMERA] after the prefix.
        Toast.makeText(activity, "这些权限被拒绝: " + denied, Toast.LENGTH_LONG).show();
    }
}
