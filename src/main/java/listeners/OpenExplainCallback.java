/*
 * Shows the library's reason dialog for the permissions in list, with a storage-access explanation
 * and confirm and cancel labels. It keeps no state, so the single INSTANCE serves every request.
 */
package listeners;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/**
 * The reason dialog shown before the tool home asks for its permissions.
 */
public final class OpenExplainCallback implements ExplainReasonCallback {
    public static final OpenExplainCallback INSTANCE = new OpenExplainCallback();

    @Override
    public void onExplainReason(ExplainScope scope, List<String> list) {
        scope.showRequestReasonDialog(list, "为了能够保存和打开作品，我们需要获取您的存储权限，请允许我们访问您的存储空间", "好的", "取消");
    }
}
