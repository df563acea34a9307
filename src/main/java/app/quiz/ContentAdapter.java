/*
 * A RecyclerView adapter that shows one text row per ContentItem. Each row is inflated from
 * adapter_xiaohua, and the item's content goes into its neirong_tv view, with each bound text also
 * logged. The item list is stored as given, so the item count always follows its current size. The
 * context argument is not kept.
 */
package app.quiz;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.jiali.suishoudrawer.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

import model.ContentItem;

/**
 * @Description: 笑话详情
 */
public final class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentViewHolder> {
    public final List<ContentItem> items;

    public ContentAdapter(final Context context, final List<ContentItem> items) {
        this.items = items;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Kotlin Intrinsics checks throw when a value is null, instead of letting a null go
        // further.
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false for attachToRoot lets RecyclerView attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_xiaohua, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must be between 0 and size-1, or List.get throws.
        ContentItem item = items.get(position);
        TextView contentText = holder.contentText;
        // A null item is rejected before its content is read.
        Objects.requireNonNull(item);
        contentText.setText(item.content);
        Log.d("ddd==", Intrinsics.stringPlus(" 内容》》", item.content));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView contentText;

        public ContentViewHolder(View view) {
            super(view);
            View contentView = view.findViewById(R.id.neirong_tv);
            Intrinsics.checkNotNullExpressionValue(contentView, "itemView.findViewById(R.id.neirong_tv)");
            // The cast needs neirong_tv to be an AppCompatTextView in the row layout.
            this.contentText = (AppCompatTextView) contentView;
        }
    }

}
