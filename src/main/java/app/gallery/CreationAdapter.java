/*
 * Grid adapter over a list of image file paths. Each cell decodes its file at bind time and, when
 * tapped, starts the full-screen creation screen with the cell's current adapter position. The
 * list is held by reference, so callers that change it must use the adapter's notify methods.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coloring_book.activity.ActivityFullscreenCreation;
import com.jiali.suishoudrawer.R;

import java.util.List;

/** The saved creations in a grid; a tap opens the full-screen pager at that creation. */
public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationHolder> {
    public final Context context;
    public final List<String> paths;
    public CreationAdapterListener listener;

    /** The screen hosting the grid. */
    public interface CreationAdapterListener {
    }

    public CreationAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public CreationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreationHolder(LayoutInflater.from(context).inflate(R.layout.item_creation, parent, false));
    }

    @Override
    public void onBindViewHolder(CreationHolder holder, int position) {
        // Decoded on every bind; a missing or unreadable file makes decodeFile return null,
        // leaving the cell blank.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ActivityFullscreenCreation.class);
            // The position is read at click time rather than at bind time, so it stays right after
            // items move; it can be NO_POSITION (-1) while the item is being removed.
            intent.putExtra("position", holder.getAdapterPosition());
            // NEW_TASK lets the start work when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    public static class CreationHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public CreationHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_creation);
        }
    }
}
