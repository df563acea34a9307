/*
 * A RecyclerView adapter for ZodiacItem rows. Each row shows the item's name and image from
 * xingzuo_peidui_graid_adapter. Tapping the image runs an ItemClickListener, which reads this
 * adapter's context field to start XingZuoYunShiActivity. The item list is stored as given and
 * sets the item count.
 */
package app.quiz;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jiali.suishoudrawer.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import model.ZodiacItem;

public final class ZodiacAdapter extends RecyclerView.Adapter<ZodiacAdapter.ZodiacViewHolder> {
    /**
     * Kept because ItemClickListener uses it to start the activity.
     */
    public final Context context;
    public final List<ZodiacItem> items;

    public ZodiacAdapter(Context context, List<ZodiacItem> itemList) {
        super();
        // Only the list is checked for null. The context is stored unchecked.
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        this.context = context;
        this.items = itemList;
    }

    @Override
    public ZodiacViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false for attachToRoot lets RecyclerView attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xingzuo_peidui_graid_adapter, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ZodiacViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ZodiacViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ZodiacItem item = items.get(position);
        holder.nameText.setText(item.name);
        // item.image is used as a drawable resource id.
        holder.headImage.setImageResource(item.image);
        // A new listener is set on each bind and replaces the previous one. A recycled row
        // therefore opens the item it now shows.
        holder.headImage.setOnClickListener(new ItemClickListener(this, item));
        // Logs each bound name under the tag "ddd==".
        Log.d("ddd==", Intrinsics.stringPlus(" 内容》》", item.name));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ZodiacViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final ImageView headImage;

        public ZodiacViewHolder(View view) {
            super(view);
            // Both name_tv and head_iv must exist in the row layout. The checks throw if either is
            // missing.
            View nameView = view.findViewById(R.id.name_tv);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.id.name_tv)");
            this.nameText = (TextView) nameView;
            View headView = view.findViewById(R.id.head_iv);
            Intrinsics.checkNotNullExpressionValue(headView, "itemView.findViewById(R.id.head_iv)");
            this.headImage = (ImageView) headView;
        }
    }

}
