package app.ui;

import android.view.View;

import app.listeners.ClickTarget;
import app.util.ParamChecks;

import com.base.toolslibrary.activity.xiaoyanxiaoyu.XingZuoYunShiActivity;

/**
 * One listener class serves two kinds of target; id decides how target is cast.
 */
public final class XingZuoYunShiFinishClickListener implements View.OnClickListener {
	public final int id;
	public final Object target;

	public XingZuoYunShiFinishClickListener(Object obj, int i) {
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
				// When id is 0, target must be a XingZuoYunShiActivity.
				XingZuoYunShiActivity xingZuoYunShiActivity = (XingZuoYunShiActivity) obj;
				int i2 = XingZuoYunShiActivity.REQUEST_CODE;
				ParamChecks.checkNotNullParameter(xingZuoYunShiActivity, "this$0");
				xingZuoYunShiActivity.finish();
				return;
			default:
				((ClickTarget) obj).onClick(view);
				return;
		}
	}
}
