/*
 * Fills the activity's recycler view with each XiaoHuaItem list posted to it. Every update
 * installs a new vertical LinearLayoutManager and a new ContentAdapter over the full list,
 * replacing the ones already there. An unset binding throws UninitializedPropertyAccessException.
 */
package app.ui;

import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.RecyclerFooterBinding;
import app.quiz.ContentAdapter;
import kotlin.jvm.internal.Intrinsics;

import com.base.toolslibrary.activity.xiaoyanxiaoyu.XiaoHuaDaQuanActivity;

import java.util.ArrayList;

public final class XiaoHuaListObserver implements Observer {
	/**
	 * Typed as Object and cast on each call, so a target that is not a XiaoHuaDaQuanActivity fails
	 * only when the first update arrives.
	 */
	public final Object activity;

	public XiaoHuaListObserver(Object activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(Object value) {
		XiaoHuaDaQuanActivity xiaoHuaDaQuanActivity = (XiaoHuaDaQuanActivity) this.activity;
		ArrayList arrayList = (ArrayList) value;
		Intrinsics.checkNotNullParameter(xiaoHuaDaQuanActivity, "this$0");
		Intrinsics.checkNotNullExpressionValue(arrayList, "t");
		Log.d("ddd==", Intrinsics.stringPlus("解析》》", arrayList));
		RecyclerFooterBinding recyclerFooterBinding = xiaoHuaDaQuanActivity.binding;
		if (recyclerFooterBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// false keeps normal order.
		recyclerFooterBinding.recyclerView.setLayoutManager(new LinearLayoutManager(xiaoHuaDaQuanActivity, LinearLayoutManager.VERTICAL, false));
		// binding is read again rather than reused, so the unset check is repeated for the adapter
		// call.
		RecyclerFooterBinding recyclerFooterBinding2 = xiaoHuaDaQuanActivity.binding;
		if (recyclerFooterBinding2 != null) {
			// An empty list is not skipped here; it still gets an adapter.
			recyclerFooterBinding2.recyclerView.setAdapter(new ContentAdapter(xiaoHuaDaQuanActivity, arrayList));
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}
}
