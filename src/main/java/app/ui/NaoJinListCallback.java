package app.ui;

import android.util.Log;

import app.data.NaoJinItem;
import app.util.ParamChecks;

import com.base.toolslibrary.activity.xiaoyanxiaoyu.NaoJinJiZhuanWanActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Parses the list under result.list into NaoJinItem objects and publishes them.
 */
public final class NaoJinListCallback implements JsonResultListener {
	public final NaoJinJiZhuanWanActivity activity;

	public NaoJinListCallback(NaoJinJiZhuanWanActivity naoJinJiZhuanWanActivity) {
		this.activity = naoJinJiZhuanWanActivity;
	}

	@Override
	public void onFailure(int i, Throwable th) {
		Log.i("ddd==", ParamChecks.stringPlus("eeee===", th));
	}

	@Override
	public void onSuccess(String str) {
		Log.d("ddd==", ParamChecks.stringPlus("json>>", str));
		try {
			Object obj = new JSONObject(str).get("result");
			// "result" is parsed again as an object to reach "list", as in
			// {"result":{"list":[...]}}.
			Object obj2 = new JSONObject(obj.toString()).get("list");
			Gson gson = new Gson();
			// The type token keeps the element type, so Gson builds NaoJinItem objects.
			Object fromJson = gson.fromJson(obj2.toString(), new NaoJinListTypeToken().getType());
			ParamChecks.checkNotNullExpressionValue(fromJson, "Gson().fromJson<ArrayLis\u2026                        )");
			ArrayList<NaoJinItem> arrayList = (ArrayList) fromJson;
			Log.d("ddd==", ParamChecks.stringPlus("解析完成》》", arrayList));
			this.activity.naoJinListLiveData.postValue(arrayList);
		} catch (Exception e) {
			Log.i("ddd", ParamChecks.stringPlus("0000===", e));
		}
	}
}
