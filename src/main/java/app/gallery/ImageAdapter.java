/*
 * Binds one row's image cells, each showing an image and a download icon. In offline mode a cell
 * decodes the image's local file from the initial directory. Otherwise Glide fetches imageBaseUrl
 * plus the image name, and ImageLoadListener hides the cell's progress bar on success. Tapping the
 * icon runs ImageClickListener, which saves the image for offline use and rebinds. Tapping the
 * cell itself goes through ImageViewHolder.onClick, which acts only once selectionListener holds a
 * CategoryAdapter.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.coloring_book.activity.PaintActivity;
import com.example.coloring_book.model.ModelSubCategory;
import com.jiali.suishoudrawer.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Images for one category row. A tap opens PaintActivity, decoding the saved initial file in
 * offline mode and loading by URL through ImageLoader otherwise.
 */
public class ImageAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<ModelSubCategory.Image> images;
    public final SharedPreferences prefs;
    /**
     * Set by CategoryAdapter after construction; while it is null, cell taps do nothing.
     */
    public ImageSelectionListener selectionListener;

    /**
     * Declares no methods; onClick casts the listener to CategoryAdapter, so that is the only
     * implementer a tap can work with.
     */
    public interface ImageSelectionListener {


    }

    public ImageAdapter(Context context, List<ModelSubCategory.Image> images) {
        // Lifts StrictMode disk and network checks on the calling thread, as CategoryAdapter's
        // constructor also does.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        this.context = context;
        this.images = images;

        // The singleton is not kept here; onClick fetches it again and relies on CategoryAdapter
        // having already called init.
        ImageLoader.getInstance();
        prefs = context.getSharedPreferences("Offline_Pref", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.subcat_item_new, parent, false);
        return new ImageViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        Bitmap bitmap;

        // The icon shows only while fileExists reports the image absent from the initial
        // directory, and this is rechecked on each bind, including the rebind after a download.
        if (storage.CreationStorage.fileExists(images.get(position).image, storage.CreationStorage.getInitialDir(context))) {
            viewHolder.downloadIcon.setVisibility(View.GONE);
        } else {
            viewHolder.downloadIcon.setVisibility(View.VISIBLE);
        }

        if (utils.NetworkUtils.isOfflineMode(context)) {
            try {
                String filename = storage.CreationStorage.getInitialDir(context) + images.get(position).image;
                // decodeFile returns null for a missing or unreadable file, which clears the
                // cell's image rather than reaching the catch.
                bitmap = BitmapFactory.decodeFile(filename);
                viewHolder.imageView.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("img_not_found", "" + e.getMessage());
            }
        } else {
            // A failed load leaves the bar visible, because ImageLoadListener hides it only in onResourceReady.
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            // For image a.png the URL is imageBaseUrl followed by a.png.
            Glide.with(context).load(Uri.parse(storage.CreationStorage.imageBaseUrl + images.get(position).image)).
                    listener(new ImageLoadListener(this, viewHolder))
                    .into(viewHolder.imageView);
        }

        // The listener keeps the bind-time position, so it acts on whatever image sat at that
        // index when the cell was bound.
        viewHolder.downloadIcon.setOnClickListener(new ImageClickListener(this, position));
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ProgressBar progressBar;
        public ImageView imageView;
        public ImageView downloadIcon;

        public ImageViewHolder(View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.progress);
            imageView = itemView.findViewById(R.id.subcat_img);
            downloadIcon = itemView.findViewById(R.id.img_download);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            if (selectionListener != null) {
                final String img_name = images.get(getAdapterPosition()).image;
                CategoryAdapter adapter = (CategoryAdapter) selectionListener;
                // Recorded before either branch, so it is set even if decoding or loading then
                // fails.
                adapter.selectedImage = img_name;

                if (utils.NetworkUtils.isOfflineMode(adapter.activity)) {
                    try {
                        String filename = storage.CreationStorage.getInitialDir(adapter.activity) + img_name;
                        Bitmap scaledBitmap = BitmapFactory.decodeFile(filename);

                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality of 100 is ignored. A null bitmap from
                        // decodeFile throws here, and the catch only logs, so no activity opens.
                        scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

                        byte[] byteArray = stream.toByteArray();
                        Intent intent = new Intent(adapter.activity, PaintActivity.class);
                        // The extra named pos carries the image file name, and bmp carries the
                        // encoded image bytes.
                        intent.putExtra("pos", img_name);
                        intent.putExtra("bmp", byteArray);
                        // If a PaintActivity is already in the task, the activities above it are
                        // cleared before it receives this intent.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        adapter.activity.startActivity(intent);
                        adapter.activity.overridePendingTransition(R.anim.animate_card_enter, R.anim.animate_card_exit);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("img_not_found", "" + e.getMessage());
                    }
                } else {
                    ImageLoader imageLoader = ImageLoader.getInstance();


                    Log.e("urldecode===", "---" + storage.CreationStorage.imageBaseUrl + img_name);

                    // Online, the image is fetched by URL, and the callback goes to a
                    // RemoteImageListener built around the CategoryAdapter.
                    imageLoader.loadImage(storage.CreationStorage.imageBaseUrl + img_name,
                            new RemoteImageListener(adapter));
                }
            }
        }
    }
}
