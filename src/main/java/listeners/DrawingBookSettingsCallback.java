/*
 * Opens the library's dialog that points the user to the system settings for the permissions in
 * list, with confirm and cancel labels. It keeps no state, so the single INSTANCE can serve every
 * request made through it.
 */
package listeners;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * The dialog that sends the user to the system settings when the tool home's permissions were refused for good.
 */
public final class DrawingBookSettingsCallback implements ForwardToSettingsCallback {
    public static final DrawingBookSettingsCallback INSTANCE = new DrawingBookSettingsCallback();

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> list) {
        scope.showForwardToSettingsDialog(list, "您需要在“设置”中手动授予必要的权限", "好的", "取消");
    }
}
