package app.quiz;

import android.content.Intent;
import android.view.View;

import com.base.toolslibrary.activity.xiaoyanxiaoyu.XingZuoYunShiActivity;

import app.util.ParamChecks;
import model.ZodiacItem;

/**
 * Built per bound row, so a click opens XingZuoYunShiActivity for that row's item, passing its
 * name as the "name" extra.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ZodiacAdapter adapter;
    public final ZodiacItem item;

    public ItemClickListener(ZodiacAdapter adapter, ZodiacItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ZodiacAdapter adapter2 = this.adapter;
        ZodiacItem item2 = this.item;
        ParamChecks.checkNotNullParameter(adapter2, "this$0");
        ParamChecks.checkNotNullParameter(item2, "$item");
        Intent intent = new Intent(adapter2.context, XingZuoYunShiActivity.class);
        intent.putExtra("name", item2.name);
        adapter2.context.startActivity(intent);
    }
}
