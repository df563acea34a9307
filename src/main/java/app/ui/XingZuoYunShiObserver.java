/*
 * Shows each XingZuoPeiDui posted to the activity in three views of its binding: the name with "座"
 * added, the fortune, and the match. Each write re-reads binding and throws
 * UninitializedPropertyAccessException if it is still unset.
 */
package app.ui;

import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.MultiViewBinding;
import app.data.XingZuoPeiDui;
import kotlin.jvm.internal.Intrinsics;

import com.base.toolslibrary.activity.xiaoyanxiaoyu.XingZuoYunShiActivity;

public final class XingZuoYunShiObserver implements Observer {
	public final XingZuoYunShiActivity activity;

	public XingZuoYunShiObserver(XingZuoYunShiActivity xingZuoYunShiActivity) {
		this.activity = xingZuoYunShiActivity;
	}

	@Override
	public final void onChanged(Object value) {
		XingZuoYunShiActivity xingZuoYunShiActivity = this.activity;
		XingZuoPeiDui xingZuoPeiDui = (XingZuoPeiDui) value;
		Intrinsics.checkNotNullParameter(xingZuoYunShiActivity, "this$0");
		// A null value throws here before any view changes.
		Intrinsics.checkNotNullExpressionValue(xingZuoPeiDui, "t");
		Log.d("ddd==", Intrinsics.stringPlus("解析》》", xingZuoPeiDui));
		MultiViewBinding multiViewBinding = xingZuoYunShiActivity.binding;
		if (multiViewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		((TextView) multiViewBinding.factoryProvider).setText(Intrinsics.stringPlus(xingZuoPeiDui.name, "座"));
		MultiViewBinding multiViewBinding2 = xingZuoYunShiActivity.binding;
		if (multiViewBinding2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		((TextView) multiViewBinding2.instanceFactory).setText(xingZuoPeiDui.fortune);
		// A failure at this last check leaves the first two views already updated.
		MultiViewBinding multiViewBinding3 = xingZuoYunShiActivity.binding;
		if (multiViewBinding3 != null) {
			((TextView) multiViewBinding3.delegatingProvider).setText(xingZuoPeiDui.match);
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}
}
