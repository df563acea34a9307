/*
 * One click listener class serving two roles, chosen by the id passed with the target when it is
 * built.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.base.toolslibrary.activity.xiaoyanxiaoyu.JiTangXiaoHuaActivity;

public final class JiTangFinishClickListener implements View.OnClickListener {
	public final int id;
	public final Object target;

	public JiTangFinishClickListener(Object target, int id) {
		this.id = id;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		// id 0 closes the activity, any other id forwards the click
		switch (id) {
			// For id 0, target must be a JiTangXiaoHuaActivity or the cast throws
			// ClassCastException.
			case 0:
				JiTangXiaoHuaActivity jiTangXiaoHuaActivity = (JiTangXiaoHuaActivity) target;
				Intrinsics.checkNotNullParameter(jiTangXiaoHuaActivity, "this$0");
				jiTangXiaoHuaActivity.finish();
				return;
			// For any other id, target must implement View.OnClickListener.
			default:
				((View.OnClickListener) target).onClick(view);
				return;
		}
	}
}
