/*
 * One click listener class serving two roles, chosen by the id passed with the target when it is
 * built.
 */
package app.ui;

import android.view.View;

import app.listeners.ClickTarget;
import kotlin.jvm.internal.Intrinsics;

import com.base.toolslibrary.activity.xiaoyanxiaoyu.XingZuoYunShiActivity;

public final class XingZuoYunShiFinishClickListener implements View.OnClickListener {
	public final int id;
	public final Object target;

	public XingZuoYunShiFinishClickListener(Object target, int id) {
		this.id = id;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		// id 0 closes the activity, any other id forwards the click
		switch (id) {
			// For id 0, target must be a XingZuoYunShiActivity or the cast throws
			// ClassCastException.
			case 0:
				XingZuoYunShiActivity xingZuoYunShiActivity = (XingZuoYunShiActivity) target;
				Intrinsics.checkNotNullParameter(xingZuoYunShiActivity, "this$0");
				xingZuoYunShiActivity.finish();
				return;
			// Unlike the other finish listeners, the forward here casts target to ClickTarget, so
			// target must implement that type.
			default:
				((ClickTarget) target).onClick(view);
				return;
		}
	}
}
