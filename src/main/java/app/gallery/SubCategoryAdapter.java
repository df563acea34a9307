/*
 * BaseAdapter for a flat list of image cells, with the same offline, online and download behaviour
 * as ImageAdapter but without a view holder or item click. When a network is active, the
 * constructor posts a category.php request whose response fills this adapter's own categories
 * list. The download handler looks categories up in that list instead of in CategoryAdapter. Until
 * the response arrives, or if it fails, the lookup finds nothing. Downloads then still save the
 * image and its per-category list, but do not add the category to the category preference.
 */
package app.gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.coloring_book.model.ModelCategory;
import com.example.coloring_book.model.ModelSubCategory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SubCategoryAdapter extends BaseAdapter {
    public static final int DEFAULT_INDEX = 0;
    public final Context context;
    public final LayoutInflater inflater;
    public final List<ModelSubCategory.Image> images;
    public final SharedPreferences prefs;
    /**
     * Filled only by the category response, which Volley delivers on the main thread, the same
     * thread that runs the download click.
     */
    public final List<ModelCategory.Category> categories = new ArrayList<>();

    public SubCategoryAdapter(Context context, List<ModelSubCategory.Image> images) {
        this.context = context;
        this.images = images;
        prefs = context.getSharedPreferences("Offline_Pref", Context.MODE_PRIVATE);

        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when no network is active; then no request is sent and
        // the categories list stays empty.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            String URL = storage.CreationStorage.apiUrl + "category.php";
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, URL, null, new Response.Listener() {
                @Override
                public void onResponse(Object result) {
                    JSONObject response = (JSONObject) result;
                    if (response != null) {
                        ModelCategory res = new GsonBuilder().create()
                                .fromJson(response.toString(), ModelCategory.class);
                        // There is no notifyDataSetChanged here, because the list only serves
                        // findCategory, not the cells.
                        categories.addAll(res.data.category);
                    }
                }
            }, EmptyErrorListener.INSTANCE);
            Volley.newRequestQueue(context).add(request);
        }

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the image, so callers of getItem get an
        // index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Bitmap bitmap;

        // Reuses the recycled cell when one is given; its views are looked up again on every call.
        if (convertView == null) {
            convertView = inflater.inflate(com.jiali.suishoudrawer.R.layout.subcat_item, parent, false);
        }

        final ProgressBar progressBar = convertView.findViewById(com.jiali.suishoudrawer.R.id.progress);
        ImageView imageView = convertView.findViewById(com.jiali.suishoudrawer.R.id.subcat_img);
        ImageView downloadIcon = convertView.findViewById(com.jiali.suishoudrawer.R.id.img_download);
        ImageLoader imageLoader = ImageLoader.getInstance();

        // Hides the icon only once fileExists finds the image in the initial directory, and this
        // is rechecked on the rebind after a download.
        if (storage.CreationStorage.fileExists(images.get(position).image, storage.CreationStorage.getInitialDir(context))) {
            downloadIcon.setVisibility(View.GONE);
        } else {
            downloadIcon.setVisibility(View.VISIBLE);
        }

        if (utils.NetworkUtils.isOfflineMode(context)) {
            try {
                String filename = storage.CreationStorage.getInitialDir(context) + images.get(position).image;
                // decodeFile gives null for a missing or unreadable file, which clears the image
                // rather than reaching the catch.
                bitmap = BitmapFactory.decodeFile(filename);
                imageView.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("img_not_found", "" + e.getMessage());
            }
        } else {
            // A failed load leaves the bar visible, because only onResourceReady hides it.
            progressBar.setVisibility(View.VISIBLE);
            Glide.with(context).load(Uri.parse(storage.CreationStorage.imageBaseUrl + images.get(position).image)).
                    listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Captured per call, so this hides the bar of the cell this load was
                            // started for.
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imageView);
        }

        // A new listener is set on every getView call, keeping the position it was bound with.
        downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String image_name = images.get(position).image;
                // Same canonical-path check as ImageClickListener: the name must resolve strictly
                // inside both the initial and current directories, or the tap does nothing.
                if (!isInsideDir(storage.CreationStorage.getInitialDir(context), image_name)
                        || !isInsideDir(storage.CreationStorage.getCurrentDir(context), image_name)) {
                    return;
                }
                String str_cat = prefs.getString("category", null);

                String category_id = images.get(position).categoryId;
                Gson gson = new Gson();
                List<ModelCategory.Category> catModelList = new ArrayList<>();

                if (str_cat != null) {
                    catModelList = (List<ModelCategory.Category>) gson.fromJson(str_cat, new TypeToken<List<ModelCategory.Category>>() {
                    }.getType());
                }

                // Looks in this adapter's fetched categories, so the lookup is null until the
                // category response has been added.
                if (findCategory(SubCategoryAdapter.this, category_id) != null) {
                    ModelCategory.Category category = findCategory(SubCategoryAdapter.this, category_id);
                    boolean is_exist = false;

                    for (ModelCategory.Category cat :
                            catModelList) {
                        if (cat.categoryId.equals(category_id)) {
                            is_exist = true;
                            break;
                        }
                    }

                    // Writes the category list only when the category is new, keeping one entry
                    // per id.
                    if (!is_exist) {
                        catModelList.add(category);
                        utils.NetworkUtils.savePreference("category", gson.toJson(catModelList), context);
                    }
                }

                List<ModelSubCategory.Image> img_list = new ArrayList<>();
                String categories = prefs.getString(category_id, null);
                if (categories != null) {
                    img_list = (List<ModelSubCategory.Image>) gson.fromJson(categories, new TypeToken<List<ModelSubCategory.Image>>() {
                    }.getType());
                }
                // Appended without a duplicate check, so repeated taps store the image more than
                // once.
                img_list.add(images.get(position));

                // Both fetches finish before saving, since downloadBitmap returns the bitmaps
                // directly. The first goes to the initial directory and the second to the current
                // one.
                Bitmap initial = storage.CreationStorage.downloadBitmap(storage.CreationStorage.imageBaseUrl + images.get(position).image);
                Bitmap current = storage.CreationStorage.downloadBitmap(storage.CreationStorage.uploadsUrl + images.get(position).image);
                storage.CreationStorage.saveBitmap(images.get(position).image, storage.CreationStorage.getInitialDir(context), initial);
                storage.CreationStorage.saveBitmap(images.get(position).image, storage.CreationStorage.getCurrentDir(context), current);
                utils.NetworkUtils.savePreference(category_id, gson.toJson(img_list), context);
                // Rebinding runs getView again, so the icon check sees the newly saved file.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Returns false for a null name, an IOException, or a name that resolves to the base or
     * outside it. For base /d and name x/../y.png, the canonical path /d/y.png passes.
     */
    private static boolean isInsideDir(Object dir, String name) {
        if (name == null) {
            return false;
        }
        try {
            File base = new File(String.valueOf(dir)).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns the first category in the given adapter's list with an equal id, or null if none
     * matches.
     */
    public static ModelCategory.Category findCategory(SubCategoryAdapter adapter, String category_id) {
        if (adapter.categories != null) {
            for (int i = 0; i < adapter.categories.size(); i++) {
                if (adapter.categories.get(i).categoryId.equals(category_id)) {
                    return adapter.categories.get(i);
                }
            }
        }
        return null;
    }
}
