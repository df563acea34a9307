/*
 * Handles a permission result for the drawing-book entry. When every permission was granted, it
 * starts WallpaperSavedListActivity from the held activity; otherwise it shows a long toast and
 * opens nothing.
 */
package listeners;

import android.content.Intent;
import android.widget.Toast;

import cn.hzw.doodledemo.saved.ui.WallpaperSavedListActivity;
import cn.hzw.doodledemo.ToolsMainActivity;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * Result of the tool home's wode_huaben_iv (my drawing book) request: all granted opens WallpaperSavedListActivity, otherwise a toast lists the refused ones.
 */
public final class DrawingBookRequestCallback implements RequestCallback {
    public final ToolsMainActivity activity;

    public DrawingBookRequestCallback(ToolsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean allGranted, List<String> granted, List<String> denied) {
        if (allGranted) {
            activity.startActivity(new Intent(activity, WallpaperSavedListActivity.class));
            return;
        }
        // The denied list is joined through its toString, so a single refused storage permission
        // reads as [android.permission.WRITE_EXTERNAL_STORAGE] after the prefix.
        Toast.makeText(activity, "这些权限被拒绝: " + denied, Toast.LENGTH_LONG).show();
    }
}
