/*
 * Receives the outcome of the storage permission request made by LiveDrawingClickListener. When
 * every permission was granted, it opens the drawing list screen through the owning HomeFragment.
 */
package app.home;

import android.content.Intent;
import android.widget.Toast;

import com.permissionx.guolindev.callback.RequestCallback;

import cn.hzw.doodledemo.draw.DrawingListActivity;

import java.util.List;

public final class DrawingPermissionCallback implements RequestCallback {
    public final LiveDrawingClickListener owner;

    public DrawingPermissionCallback(LiveDrawingClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(boolean allGranted, List all, List denied) {
        if (allGranted) {
            // The intent is built from the fragment's host activity but started through the
            // fragment.
            this.owner.fragment.startActivity(new Intent(this.owner.fragment.getActivity(), DrawingListActivity.class));
            return;
        }
        // Otherwise the denied permissions are listed in a long toast.
        Toast.makeText(this.owner.fragment.getActivity(), "这些权限被拒绝: " + denied, Toast.LENGTH_LONG).show();
    }
}
