/*
 * Parses a JSON reply whose list of JiTangItem sits under result.list and posts that list to the
 * activity's jiTangListLiveData. No code field is checked, and a missing key or parse error is
 * only logged.
 */
package app.ui;

import android.util.Log;

import app.data.JiTangItem;
import kotlin.jvm.internal.Intrinsics;

import com.base.toolslibrary.activity.xiaoyanxiaoyu.JiTangXiaoHuaActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public final class JiTangListCallback implements JsonResultListener {
	public final JiTangXiaoHuaActivity activity;

	public JiTangListCallback(JiTangXiaoHuaActivity jiTangXiaoHuaActivity) {
		this.activity = jiTangXiaoHuaActivity;
	}

	@Override
	public void onFailure(int code, Throwable cause) {
		Log.i("ddd==", Intrinsics.stringPlus("eeee===", cause));
	}

	@Override
	public void onSuccess(String body) {
		Log.d("ddd==", Intrinsics.stringPlus("json>>", body));
		try {
			Object result = new JSONObject(body).get("result");
			// result is turned to text and parsed again as an object, so it must be a JSON object;
			// for {"result":{"list":[...]}} this yields the array.
			Object list = new JSONObject(result.toString()).get("list");
			Gson gson = new Gson();
			// The type token gives Gson the element type, so entries become JiTangItem objects
			// rather than generic maps.
			Object fromJson = gson.fromJson(list.toString(), new JiTangListTypeToken().getType());
			Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson<ArrayLis\u2026                        )");
			ArrayList<JiTangItem> arrayList = (ArrayList) fromJson;
			Log.d("ddd==", Intrinsics.stringPlus("解析完成》》", arrayList));
			this.activity.jiTangListLiveData.postValue(arrayList);
		} catch (Exception e) {
			Log.i("ddd", Intrinsics.stringPlus("0000===", e));
		}
	}
}
