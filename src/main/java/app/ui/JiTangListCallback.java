package app.ui;

import android.util.Log;

import app.data.JiTangItem;
import app.util.ParamChecks;

import com.base.toolslibrary.activity.xiaoyanxiaoyu.JiTangXiaoHuaActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Parses the list under result.list into JiTangItem objects and publishes them.
 */
public final class JiTangListCallback implements JsonResultListener {
	public final JiTangXiaoHuaActivity activity;

	public JiTangListCallback(JiTangXiaoHuaActivity jiTangXiaoHuaActivity) {
		this.activity = jiTangXiaoHuaActivity;
	}

	@Override
	public void onFailure(int i, Throwable th) {
		Log.i("ddd==", ParamChecks.stringPlus("eeee===", th));
	}

	@Override
	public void onSuccess(String str) {
		Log.d("ddd==", ParamChecks.stringPlus("json>>", str));
		try {
			// The list sits one level down. The "result" value is parsed again as an object to
			// reach "list", as in {"result":{"list":[...]}}.
			Object obj = new JSONObject(str).get("result");
			Object obj2 = new JSONObject(obj.toString()).get("list");
			Gson gson = new Gson();
			// The type token keeps the element type, so Gson builds JiTangItem objects.
			Object fromJson = gson.fromJson(obj2.toString(), new JiTangListTypeToken().getType());
			ParamChecks.checkNotNullExpressionValue(fromJson, "Gson().fromJson<ArrayLis\u2026                        )");
			ArrayList<JiTangItem> arrayList = (ArrayList) fromJson;
			Log.d("ddd==", ParamChecks.stringPlus("解析完成》》", arrayList));
			this.activity.jiTangListLiveData.postValue(arrayList);
		} catch (Exception e) {
			Log.i("ddd", ParamChecks.stringPlus("0000===", e));
		}
	}
}
