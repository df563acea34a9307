package app.ui;

import android.view.View;

import app.util.ParamChecks;

import com.base.toolslibrary.activity.xiaoyanxiaoyu.JiTangXiaoHuaActivity;

/**
 * One listener class serves two kinds of target; id decides how target is cast.
 */
public final class JiTangFinishClickListener implements View.OnClickListener {
	public final int id;
	public final Object target;

	public JiTangFinishClickListener(Object obj, int i) {
		this.id = i;
		this.target = obj;
	}

	@Override
	public final void onClick(View view) {
		int i = this.id;
		Object obj = this.target;
		// id 0 closes the activity, any other id forwards the click
		switch (i) {
			case 0:
				// When id is 0, target must be a JiTangXiaoHuaActivity or the cast throws.
				JiTangXiaoHuaActivity jiTangXiaoHuaActivity = (JiTangXiaoHuaActivity) obj;
				int i2 = JiTangXiaoHuaActivity.REQUEST_CODE;
				ParamChecks.checkNotNullParameter(jiTangXiaoHuaActivity, "this$0");
				jiTangXiaoHuaActivity.finish();
				return;
			default:
				((View.OnClickListener) obj).onClick(view);
				return;
		}
	}
}
