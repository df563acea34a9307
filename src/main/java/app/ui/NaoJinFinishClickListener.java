/*
 * One click listener class serving two roles, chosen by the id passed with the target when it is
 * built.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.base.toolslibrary.activity.xiaoyanxiaoyu.NaoJinJiZhuanWanActivity;

public final class NaoJinFinishClickListener implements View.OnClickListener {
	public final int id;
	public final Object target;

	public NaoJinFinishClickListener(Object target, int id) {
		this.id = id;
		this.target = target;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		// id 0 closes the activity, any other id forwards the click
		switch (id) {
			// For id 0, target must be a NaoJinJiZhuanWanActivity or the cast throws
			// ClassCastException.
			case 0:
				NaoJinJiZhuanWanActivity naoJinJiZhuanWanActivity = (NaoJinJiZhuanWanActivity) target;
				Intrinsics.checkNotNullParameter(naoJinJiZhuanWanActivity, "this$0");
				naoJinJiZhuanWanActivity.finish();
				return;
			// For any other id, target must implement View.OnClickListener.
			default:
				((View.OnClickListener) target).onClick(view);
				return;
		}
	}
}
