/*
 * Writes the content of each JiTang posted to the activity into the binding's secondaryTv. The
 * binding must already be set, and a null value throws NullPointerException before the text
 * changes.
 */
package app.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.data.JiTang;
import app.binding.TripleTextBinding;
import kotlin.jvm.internal.Intrinsics;

import com.base.toolslibrary.activity.xiaoyanxiaoyu.JiTangXiaoHuaActivity;

import java.util.Objects;

public final class JiTangTextObserver implements Observer {
	public final JiTangXiaoHuaActivity activity;

	public JiTangTextObserver(JiTangXiaoHuaActivity jiTangXiaoHuaActivity) {
		this.activity = jiTangXiaoHuaActivity;
	}

	@Override
	public final void onChanged(Object value) {
		JiTangXiaoHuaActivity jiTangXiaoHuaActivity = this.activity;
		JiTang jiTang = (JiTang) value;
		Intrinsics.checkNotNullParameter(jiTangXiaoHuaActivity, "this$0");
		TripleTextBinding tripleTextBinding = jiTangXiaoHuaActivity.binding;
		if (tripleTextBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// JiTangListObserver writes to this same view, so whichever update arrives last is what
		// shows.
		TextView textView = tripleTextBinding.secondaryTv;
		Objects.requireNonNull(jiTang);
		textView.setText(jiTang.content);
	}
}
