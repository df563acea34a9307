/*
 * Lists category rows, each with a title, a more button and a horizontal strip of images run by an
 * ImageAdapter. Each bind takes one of three paths. In offline mode it rebuilds the strip from the
 * image list saved for the category in the Offline_Pref preferences. Online with a connection it
 * POSTs an images request for the category, and online without one it opens a connection dialog
 * whose retry rebinds every row. The constructor initialises the ImageLoader singleton that image
 * taps later use, and publishes the category list statically for findCategory.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.example.coloring_book.model.ModelCategory;
import com.example.coloring_book.model.ModelSubCategory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jiali.suishoudrawer.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter implements utils.ConnectionDialogs.ConnectionListener, ImageAdapter.ImageSelectionListener, network.NoInternetDialog.NoInternetDialogListener {
  /**
   * Static, so each new adapter replaces the list for every caller of findCategory, including
   * ImageClickListener.
   */
  public static List<ModelCategory.Category> categories;
  public final Activity activity;
  public final network.NetworkStateHelper networkHelper;
  public final SharedPreferences prefs;
  public CategorySelectionListener selectionListener;
  public byte[] imageBytes;
  /**
   * This and img_list are reassigned on every offline bind, so they hold the strip of whichever
   * row was bound last, not of a particular row.
   */
  public ImageAdapter imageAdapter;
  public List<ModelSubCategory.Image> img_list = new ArrayList<>();
  /**
   * Set by ImageAdapter's item click to the tapped image's file name, before that image is opened
   * or loaded.
   */
  public String selectedImage = "";
  public interface CategorySelectionListener {

    void onCategorySelected(String category_id, String filename);
  }

  public CategoryAdapter(Activity activity, List<ModelCategory.Category> categories) {
    this.activity = activity;
    CategoryAdapter.categories = categories;
    // permitAll lifts StrictMode checks for disk and network calls on the calling thread, here the
    // thread that builds the adapter.
    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
    StrictMode.setThreadPolicy(policy);
    networkHelper = new network.NetworkStateHelper(activity);
    // Runs once per adapter, before any row binds. ImageAdapter and its click handler later call
    // ImageLoader.getInstance() after this has run.
    DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
    builder.cacheInMemory(true);
    builder.imageScaleType(ImageScaleType.EXACTLY);
    builder.displayer(new FadeInBitmapDisplayer(300));
    DisplayImageOptions options = builder.build();
    ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(activity);
    configBuilder.defaultDisplayImageOptions(options);
    ImageLoader.getInstance().init(configBuilder.build());
    prefs = activity.getSharedPreferences("Offline_Pref", Context.MODE_PRIVATE);
  }

  @Override
  public int getItemCount() {
    return categories.size();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(activity).inflate(R.layout.grid_image_category_item, parent, false);
    return new CategoryViewHolder(view);
  }

  @SuppressLint("RecyclerView")
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
    CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
    final String category_id = categories.get(position).categoryId;
    // The key is the category id, the same key ImageClickListener passes to savePreference with a
    // JSON image list; null here means nothing is stored for this category.
    final String savedImages = prefs.getString(category_id, null);

    viewHolder.titleView.setText(categories.get(position).name);

    viewHolder.moreButton.setOnClickListener(new MoreClickListener(this, position));

    viewHolder.imageList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

    if (utils.NetworkUtils.isOfflineMode(activity)) {
      final RecyclerView img_rec = viewHolder.imageList;
      final ProgressBar progress = viewHolder.progressBar;

      Gson gson = new GsonBuilder().create();
      if (savedImages != null) {
        if (progress.getVisibility() == View.VISIBLE) {
          progress.setVisibility(View.GONE);
        }

        List<ModelSubCategory.Image> imageList = (List<ModelSubCategory.Image>) gson.fromJson(savedImages, new ImageListTypeToken(this).getType());
        img_list = new ArrayList<>();

        // Caps the strip at maxImages: if maxImages were 10, 14 saved images would give only the
        // first 10, while 10 or fewer are copied whole. A null parse result runs the loop but adds
        // nothing, leaving an empty strip.
        if (imageList == null || imageList.size() > storage.CreationStorage.maxImages) {
          for (int i = 0; i < storage.CreationStorage.maxImages; i++) {
            if (imageList != null) {
              img_list.add(imageList.get(i));
            }
          }
        } else {
          img_list.addAll(imageList);
        }
        imageAdapter = new ImageAdapter(activity, img_list);
        img_rec.setAdapter(imageAdapter);
        // ImageViewHolder.onClick ignores taps while this is null, and casts it back to
        // CategoryAdapter to reach activity and selectedImage.
        imageAdapter.selectionListener = this;
      } else {
        // Clearing the adapter empties a recycled row that may still show another category's
        // images.
        img_rec.setAdapter(null);
      }
    } else {
      if (networkHelper.isConnected()) {
        final RecyclerView img_rec = viewHolder.imageList;
        final ProgressBar progress = viewHolder.progressBar;

        // Shown before the request is sent; ImageErrorListener does nothing, so after a failed
        // request the bar stays visible.
        progress.setVisibility(View.VISIBLE);
        // For category id 7 this is apiUrl followed by images.php?category_id=7, with the id sent
        // as a query parameter on a POST.
        String URL = storage.CreationStorage.apiUrl + "images.php?category_id=" + category_id;
        ImagesResponseListener listener = new ImagesResponseListener(this, progress, img_rec);
        ImageErrorListener errorListener = new ImageErrorListener(this);

        // POST with a null body. ImagesResponseListener gets the progress bar and the row list
        // to fill.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, URL, null, listener, errorListener);
        Volley.newRequestQueue(activity).add(request);
      } else {
        // Passes this adapter as the ConnectionListener, so the dialog's choices arrive at onRetry
        // or onOpenWifiSettings.
        utils.ConnectionDialogs.show(activity, CategoryAdapter.this);
      }
    }
  }

  @Override
  public void onRetry() {
    // Rebinding every row repeats the offline and connectivity checks, so a row reaches the
    // request once a connection exists.
    notifyDataSetChanged();
  }

  @Override
  public void onOpenWifiSettings() {
    // Request code 11 is what the hosting activity receives in onActivityResult when the settings
    // screen closes.
    activity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 11);
  }


  public class CategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView moreButton;
    public TextView titleView;
    public RecyclerView imageList;
    public ProgressBar progressBar;

    public CategoryViewHolder(@NonNull View itemView) {
      super(itemView);
      imageList = itemView.findViewById(R.id.rec_cat);
      moreButton = itemView.findViewById(R.id.tv_more);
      titleView = itemView.findViewById(R.id.tv_cat);
      progressBar = itemView.findViewById(R.id.rec_progress);
    }
  }

  /**
   * Scans the static list in order and returns the first category with an equal categoryId, or
   * null when the list is unset or nothing matches.
   */
  public static ModelCategory.Category findCategory(String category_id) {
    if (categories != null) {
      for (int i = 0; i < categories.size(); i++) {
        if (categories.get(i).categoryId.equals(category_id)) {
          return categories.get(i);
        }
      }
    }
    return null;
  }

}
