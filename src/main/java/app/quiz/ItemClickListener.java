/*
 * Opens XingZuoYunShiActivity from the adapter's context, passing the clicked item's name under
 * the "name" extra. ZodiacAdapter creates one of these for each bound row.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.base.toolslibrary.activity.xiaoyanxiaoyu.XingZuoYunShiActivity;

import kotlin.jvm.internal.Intrinsics;
import model.ZodiacItem;

public final class ItemClickListener implements View.OnClickListener {
    public final ZodiacAdapter adapter;
    public final ZodiacItem item;

    public ItemClickListener(ZodiacAdapter adapter, ZodiacItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Throws when the adapter or the item is null, before the context is used.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intent intent = new Intent(adapter.context, XingZuoYunShiActivity.class);
        intent.putExtra("name", item.name);
        adapter.context.startActivity(intent);
    }
}
