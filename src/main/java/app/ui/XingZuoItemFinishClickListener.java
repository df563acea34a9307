/*
 * One click listener class serving two roles, chosen by the id passed with the target when it is
 * built.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.base.toolslibrary.activity.xiaoyanxiaoyu.XingZuoItemActivity;

public final class XingZuoItemFinishClickListener implements View.OnClickListener {
	public final int id;
	public final Object target;

	public XingZuoItemFinishClickListener(Object target, int id) {
		this.id = id;
		this.target = target;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		// id 0 closes the activity, any other id forwards the click
		switch (id) {
			// For id 0, target must be a XingZuoItemActivity or the cast throws
			// ClassCastException.
			case 0:
				XingZuoItemActivity xingZuoItemActivity = (XingZuoItemActivity) target;
				Intrinsics.checkNotNullParameter(xingZuoItemActivity, "this$0");
				xingZuoItemActivity.finish();
				return;
			// For any other id, target must implement View.OnClickListener.
			default:
				((View.OnClickListener) target).onClick(view);
				return;
		}
	}
}
