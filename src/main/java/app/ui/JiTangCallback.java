/*
 * Turns one JSON reply into a JiTang and posts it to the activity's jiTangLiveData, only when the
 * reply's code is 200. Failures and parse errors are logged and nothing is posted.
 */
package app.ui;

import android.util.Log;

import app.data.JiTang;
import kotlin.jvm.internal.Intrinsics;

import com.base.toolslibrary.activity.xiaoyanxiaoyu.JiTangXiaoHuaActivity;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class JiTangCallback implements JsonResultListener {
	public final JiTangXiaoHuaActivity activity;

	public JiTangCallback(JiTangXiaoHuaActivity jiTangXiaoHuaActivity) {
		this.activity = jiTangXiaoHuaActivity;
	}

	@Override
	public void onFailure(int code, Throwable cause) {
		Log.i("ddd==", Intrinsics.stringPlus("eeee===", cause));
	}

	@Override
	public void onSuccess(String body) {
		Log.d("ddd==", Intrinsics.stringPlus(" 表情包》》", body));
		try {
			JSONObject jSONObject = new JSONObject(body);
			// Read before the code check, so a reply with no "result" throws and is logged
			// whatever its code.
			Object result = jSONObject.get("result");
			if (jSONObject.getInt("code") == 200) {
				// result goes back to text so Gson can map it onto JiTang; a null Gson result
				// makes the next check throw, and the catch logs it.
				Object fromJson = new Gson().fromJson(result.toString(), JiTang.class);
				Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(jsonResult\u2026ng(), JiTang::class.java)");
				JiTang jiTang = (JiTang) fromJson;
				// postValue may be called from the network thread; LiveData hands the value to
				// observers on the main thread.
				this.activity.jiTangLiveData.postValue(jiTang);
			}
		} catch (Exception e) {
			Log.i("ddd", Intrinsics.stringPlus("0000===", e));
		}
	}
}
