/*
 * Parses a JSON reply whose list of XiaoHuaItem sits under result.data and posts that list to the
 * activity's xiaoHuaListLiveData. No code field is checked, and a missing key or parse error is
 * only logged.
 */
package app.ui;

import android.util.Log;

import app.data.XiaoHuaItem;
import kotlin.jvm.internal.Intrinsics;

import com.base.toolslibrary.activity.xiaoyanxiaoyu.XiaoHuaDaQuanActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public final class XiaoHuaListCallback implements JsonResultListener {
	public final XiaoHuaDaQuanActivity activity;

	public XiaoHuaListCallback(XiaoHuaDaQuanActivity xiaoHuaDaQuanActivity) {
		this.activity = xiaoHuaDaQuanActivity;
	}

	@Override
	public void onFailure(int code, Throwable cause) {
		Log.i("ddd==", Intrinsics.stringPlus("eeee===", cause));
	}

	@Override
	public void onSuccess(String body) {
		try {
			Log.i("ddd==", Intrinsics.stringPlus("笑话大全=== ", body));
			Object result = new JSONObject(body).get("result");
			// The key here is "data", not "list" as in the other list callbacks; for
			// {"result":{"data":[...]}} this yields the array.
			Object list = new JSONObject(result.toString()).get("data");
			Gson gson = new Gson();
			// The type token gives Gson the element type, so entries become XiaoHuaItem objects
			// rather than generic maps.
			Object fromJson = gson.fromJson(list.toString(), new XiaoHuaListTypeToken().getType());
			Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson<ArrayLis\u2026                        )");
			ArrayList<XiaoHuaItem> arrayList = (ArrayList) fromJson;
			Log.d("ddd==", Intrinsics.stringPlus("解析完成》》", arrayList));
			this.activity.xiaoHuaListLiveData.postValue(arrayList);
		} catch (Exception e) {
			Log.i("ddd", Intrinsics.stringPlus("0000===", e));
		}
	}
}
