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

import com.example.coloring_book.model.ModelCategory;
import com.example.coloring_book.model.ModelSubCategory;

import f3.r_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import l4.s_2;

import org.json.JSONObject;

/**
 * Grid adapter for one category's images. It fetches the category list itself so that a download
 * can record its category in Offline_Pref.
 */
public class SubCategoryAdapter extends BaseAdapter {
    public static final int DEFAULT_INDEX = 0;
    public final Context context;
    public final LayoutInflater inflater;
    public final List<ModelSubCategory.Image> images;
    public final SharedPreferences prefs;
    /**
     * Filled later by the constructor's request. It stays empty until that answers, and for good
     * when offline or on error.
     */
    public final List<ModelCategory.Category> categories = new ArrayList<>();

    public SubCategoryAdapter(Context context, List<ModelSubCategory.Image> images) {
        this.context = context;
        this.images = images;
        prefs = context.getSharedPreferences("Offline_Pref", Context.MODE_PRIVATE);

        // Checked only once. Without a connection here, this adapter never fetches categories.
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnected()) {
            String URL = "https://coloring.example/admin/api//category.php";
            // The answer arrives asynchronously, so a download clicked earlier finds no category
            // to record.
            g3.g_2 uLog_request = new g3.g_2(1, URL, null, new r_2.b_2() {
                @Override
                public void a(Object result) {
                    JSONObject response = (JSONObject) result;
                    // A null response is skipped. res.data.category must be non-null or addAll
                    // throws.
                    if (response != null) {
                        ModelCategory res = new la.j_2().a()
                                .b(response.toString(), ModelCategory.class);
                        categories.addAll(res.data.category);
                    }
                }
            }, EmptyErrorListener.INSTANCE);
            g3.m_2.a(context).a(uLog_request);
        }

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the image. Callers index images directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Bitmap bitmap;

        // Views are reused, so every view below is reset on each call to drop the previous
        // position's state.
        if (convertView == null) {
            convertView = inflater.inflate(com.jiali.suishoudrawer.R.layout.subcat_item, parent, false);
        }

        final ProgressBar progressBar = convertView.findViewById(com.jiali.suishoudrawer.R.id.progress);
        ImageView imageView = convertView.findViewById(com.jiali.suishoudrawer.R.id.subcat_img);
        ImageView downloadIcon = convertView.findViewById(com.jiali.suishoudrawer.R.id.img_download);
        mb.d_2 imageLoader = mb.d_2.c();

        // The download icon shows only while the image is missing from the initial directory.
        if (storage.CreationStorage.fileExists(images.get(position).image, storage.CreationStorage.getInitialDir(context))) {
            downloadIcon.setVisibility(View.GONE);
        } else {
            downloadIcon.setVisibility(View.VISIBLE);
        }

        if (utils.NetworkUtils.isOfflineMode(context)) {
            try {
                // Plain concatenation with getInitialDir's value. A missing file decodes to null
                // and clears the image.
                String filename = storage.CreationStorage.getInitialDir(context) + images.get(position).image;
                bitmap = BitmapFactory.decodeFile(filename);
                imageView.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("img_not_found", "" + e.getMessage());
            }
        } else {
            // A failed load leaves the bar visible, because only a hides it.
            progressBar.setVisibility(View.VISIBLE);
            com.bumptech.glide.b_2.d(context).n(Uri.parse(storage.CreationStorage.imageBaseUrl + images.get(position).image)).
                    u(new a5.g_2() {
                        @Override
                        public boolean b(s_2 e, Object model, b5.i_2 target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean a(Object resource, Object model, b5.i_2 target, j4.a_2 dataSource, boolean isFirstResource) {
                            Drawable resource1 = (Drawable) resource;
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .B(imageView);
        }

        // Replaced on every getView with this call's position, so a recycled view downloads its
        // current image.
        downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String image_name = images.get(position).image;
                // Both checks must pass. A name resolving outside either save directory stops the
                // click before any download.
                if (!isInsideDir(storage.CreationStorage.getInitialDir(context), image_name)
                        || !isInsideDir(storage.CreationStorage.getCurrentDir(context), image_name)) {
                    return;
                }
                // Read-modify-write of the "category" entry. A missing entry starts from an empty
                // list.
                String str_cat = prefs.getString("category", null);

                String category_id = images.get(position).categoryId;
                la.i_2 gson = new la.i_2();
                List<ModelCategory.Category> catModelList = new ArrayList<>();

                if (str_cat != null) {
                    catModelList = (List<ModelCategory.Category>) gson.c(str_cat, new sa.a_2<List<ModelCategory.Category>>() {
                    }.b);
                }

                // Only categories this adapter has fetched can be recorded, each id at most once.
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

                    if (!is_exist) {
                        catModelList.add(category);
                        utils.NetworkUtils.savePreference("category", gson.h(catModelList), context);
                    }
                }

                List<ModelSubCategory.Image> img_list = new ArrayList<>();
                String categories = prefs.getString(category_id, null);
                if (categories != null) {
                    img_list = (List<ModelSubCategory.Image>) gson.c(categories, new sa.a_2<List<ModelSubCategory.Image>>() {
                    }.b);
                }
                // No duplicate check, so a second click stores the image twice.
                img_list.add(images.get(position));

                // Both downloads complete on the click thread before either file is saved.
                Bitmap initial = storage.CreationStorage.downloadBitmap(storage.CreationStorage.imageBaseUrl + images.get(position).image);
                Bitmap current = storage.CreationStorage.downloadBitmap("https://coloring.example/admin/uploads/" + images.get(position).image);
                storage.CreationStorage.saveBitmap(images.get(position).image, storage.CreationStorage.getInitialDir(context), initial);
                storage.CreationStorage.saveBitmap(images.get(position).image, storage.CreationStorage.getCurrentDir(context), current);
                // Written after both saves have been attempted.
                utils.NetworkUtils.savePreference(category_id, gson.h(img_list), context);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * True only if name resolves strictly below dir after canonicalizing. With dir /a, "b.png"
     * passes and "../b.png" fails. A null name or an I/O error give false.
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
     * Static, so it takes the adapter explicitly. Returns null when no fetched category has this
     * id.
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
