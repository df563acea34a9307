/*
 * Shows the content of the first JiTangItem in each posted list in the binding's secondaryTv. An
 * empty list leaves the text as it was.
 */
package app.ui;

import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.TripleTextBinding;
import app.data.JiTangItem;
import kotlin.jvm.internal.Intrinsics;

import com.base.toolslibrary.activity.xiaoyanxiaoyu.JiTangXiaoHuaActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class JiTangListObserver implements Observer {
	public final JiTangXiaoHuaActivity activity;

	public JiTangListObserver(JiTangXiaoHuaActivity jiTangXiaoHuaActivity) {
		this.activity = jiTangXiaoHuaActivity;
	}

	@Override
	public final void onChanged(Object value) {
		JiTangXiaoHuaActivity jiTangXiaoHuaActivity = this.activity;
		ArrayList arrayList = (ArrayList) value;
		Intrinsics.checkNotNullParameter(jiTangXiaoHuaActivity, "this$0");
		Intrinsics.checkNotNullExpressionValue(arrayList, "t");
		Log.d("ddd==", Intrinsics.stringPlus("解析》》", arrayList));
		// With three items, only item 0's content is shown and the rest are ignored.
		if (arrayList.size() > 0) {
			TripleTextBinding tripleTextBinding = jiTangXiaoHuaActivity.binding;
			if (tripleTextBinding == null) {
				// Throws UninitializedPropertyAccessException when the activity's binding is still
				// null.
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			TextView textView = tripleTextBinding.secondaryTv;
			JiTangItem item = (JiTangItem) arrayList.get(0);
			// A null first element throws NullPointerException before the text changes.
			Objects.requireNonNull(item);
			textView.setText(item.content);
		}
	}
}
