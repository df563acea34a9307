/*
 * Turns one JSON reply into a XingZuoPeiDui and posts it to the activity's peiDuiLiveData, only
 * when the reply's code is 200. Failures and parse errors are logged and nothing is posted.
 */
package app.ui;

import android.util.Log;

import app.data.XingZuoPeiDui;
import kotlin.jvm.internal.Intrinsics;

import com.base.toolslibrary.activity.xiaoyanxiaoyu.XingZuoYunShiActivity;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class XingZuoYunShiCallback implements JsonResultListener {
	public final XingZuoYunShiActivity activity;

	public XingZuoYunShiCallback(XingZuoYunShiActivity xingZuoYunShiActivity) {
		this.activity = xingZuoYunShiActivity;
	}

	@Override
	public void onFailure(int code, Throwable cause) {
		Log.i("ddd==", Intrinsics.stringPlus("eeee===", cause));
	}

	@Override
	public void onSuccess(String body) {
		try {
			Log.i("ddd==", Intrinsics.stringPlus("星座运势=== ", body));
			JSONObject jSONObject = new JSONObject(body);
			// Both code and result are read before the code check, so a reply missing either key
			// throws and is only logged.
			int code = jSONObject.getInt("code");
			String result = jSONObject.getString("result");
			if (code == 200) {
				// A null Gson result makes the next check throw, and the catch logs it.
				Object fromJson = new Gson().fromJson(result, XingZuoPeiDui.class);
				Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(result, XingZuoPeiDui::class.java)");
				XingZuoPeiDui xingZuoPeiDui = (XingZuoPeiDui) fromJson;
				// postValue may be called from the network thread; LiveData hands the value to
				// observers on the main thread.
				this.activity.peiDuiLiveData.postValue(xingZuoPeiDui);
			}
		} catch (Exception e) {
			Log.i("ddd", Intrinsics.stringPlus("0000===", e));
		}
	}
}
