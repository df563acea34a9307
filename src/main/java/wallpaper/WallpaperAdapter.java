/*
 * Shows saved images in a RecyclerView: each row inflates custom_row_for_image, Glide loads the
 * file at the item's path into its ImageView, and a WallpaperItemClickListener bound to the row's
 * position opens the full view. The item list is static, so building a new adapter replaces the
 * list that every adapter instance and WallpaperItemClickListener read.
 */
package wallpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.jiali.suishoudrawer.R;

import java.io.File;
import java.util.ArrayList;

import model.PhotoItem;

public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder> {

    /**
     * Shared by all instances; getItemCount and onBindViewHolder assume it is non-null.
     */
    public static ArrayList<PhotoItem> items;

    /**
     * Written only by WallpaperItemClickListener, for even positions.
     */
    public Intent intent;
    public Activity activity;

    public WallpaperAdapter(Activity activity, ArrayList<PhotoItem> itemList) {

        this.activity = activity;
        items = itemList;
    }

    @Override
    public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_row_for_image, parent, false);
        return new WallpaperViewHolder(view);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(WallpaperViewHolder holder, int position) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        PhotoItem item  = items.get(position);
        String fileName = item.path;
        Log.e("file path in adapter "+position +"  ",fileName);

        Log.e("file image is visiblity or not",item.visible+"");
        // When the path is null no image is loaded and no click listener is attached in this call.
        if(fileName!=null){
            // Glide.with throws NullPointerException when the adapter was built with a null activity.
            RequestManager requestManager = Glide.with(activity);
            File file = new File(fileName);
            requestManager.asDrawable().load(file).into(holder.imageView);
            // The position is captured at bind time, so the listener opens whichever item was at
            // that index when the row was bound.
            holder.imageView.setOnClickListener(new WallpaperItemClickListener(this,position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
        }
    }

}
