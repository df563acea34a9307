/*
 * PermissionX explain-reason callback holding no state, so the single DEFAULT_INSTANCE can serve
 * every request; it hands the permissions it is given unchanged to showRequestReasonDialog, along
 * with a fixed message and button labels.
 */
package app.home;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/**
 * Rationale shown before the system prompt for the storage permissions the drawing lessons need.
 */
public final class StorageRationale implements ExplainReasonCallback {
    public static final StorageRationale DEFAULT_INSTANCE = new StorageRationale();

    @Override
    public void onExplainReason(ExplainScope scope, List<String> list) {
        scope.showRequestReasonDialog(list, "为了能够保存绘画，我们需要获取您的存储权限，请允许我们访问您的存储空间", "好的", "取消");
    }
}
