/*
 * Shows the library's reason dialog for the permissions in list, explaining that storage and
 * camera access are needed, with confirm and cancel labels. The single INSTANCE serves every
 * request.
 */
package listeners;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/**
 * The reason dialog shown before the tool home asks for its permissions.
 */
public final class YihuaTwoExplainCallback implements ExplainReasonCallback {
    public static final YihuaTwoExplainCallback INSTANCE = new YihuaTwoExplainCallback();

    @Override
    public void onExplainReason(ExplainScope scope, List<String> list) {
        scope.showRequestReasonDialog(list, "为了能够编辑照片，我们需要获取您存储,相机权限，请允许我们访问您的存储空间，相机权限", "好的", "取消");
    }
}
