/*
 * Fills the activity's recycler view with each NaoJinItem list posted to it. Every update installs
 * a new vertical LinearLayoutManager and a new QuestionAdapter over the full list, replacing the
 * ones already there. An unset binding throws UninitializedPropertyAccessException.
 */
package app.ui;

import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.LinearRecyclerBinding;
import app.quiz.QuestionAdapter;
import kotlin.jvm.internal.Intrinsics;

import com.base.toolslibrary.activity.xiaoyanxiaoyu.NaoJinJiZhuanWanActivity;

import java.util.ArrayList;

public final class NaoJinListObserver implements Observer {
	public final NaoJinJiZhuanWanActivity activity;

	public NaoJinListObserver(NaoJinJiZhuanWanActivity naoJinJiZhuanWanActivity) {
		this.activity = naoJinJiZhuanWanActivity;
	}

	@Override
	public final void onChanged(Object value) {
		NaoJinJiZhuanWanActivity naoJinJiZhuanWanActivity = this.activity;
		ArrayList arrayList = (ArrayList) value;
		Intrinsics.checkNotNullParameter(naoJinJiZhuanWanActivity, "this$0");
		Intrinsics.checkNotNullExpressionValue(arrayList, "t");
		Log.d("ddd==", Intrinsics.stringPlus("解析》》", arrayList));
		// The first check guards the layout-manager call that follows.
		LinearRecyclerBinding linearRecyclerBinding = naoJinJiZhuanWanActivity.binding;
		if (linearRecyclerBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// false keeps the layout in normal order.
		linearRecyclerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(naoJinJiZhuanWanActivity, LinearLayoutManager.VERTICAL, false));
		// binding is read again rather than reused, so the unset check is repeated for the adapter
		// call.
		LinearRecyclerBinding linearRecyclerBinding2 = naoJinJiZhuanWanActivity.binding;
		if (linearRecyclerBinding2 != null) {
			// An empty list is not skipped here; it still gets an adapter.
			linearRecyclerBinding2.recyclerView.setAdapter(new QuestionAdapter(naoJinJiZhuanWanActivity, arrayList));
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}
}
