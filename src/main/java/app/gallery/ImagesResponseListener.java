/*
 * Volley success callback for one category row. It hides the row's spinner, parses the JSON with
 * Gson into ModelSubCategory, caps the images at CreationStorage.maxImages and installs a new
 * ImageAdapter on the row, with selections sent to the owning CategoryAdapter.
 */
package app.gallery;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.example.coloring_book.model.ModelSubCategory;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import storage.CreationStorage;

/** Fills one category row with the server's images for it (at most maxImages). */
public class ImagesResponseListener implements Response.Listener<JSONObject> {
    public final CategoryAdapter adapter;
    public final ProgressBar progress;
    public final RecyclerView row;

    public ImagesResponseListener(CategoryAdapter adapter, ProgressBar progress, RecyclerView row) {
        this.adapter = adapter;
        this.progress = progress;
        this.row = row;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Hidden first, so the spinner goes away even when the response holds no images.
        progress.setVisibility(View.GONE);
        ModelSubCategory result = new Gson().fromJson(response.toString(), ModelSubCategory.class);
        List<ModelSubCategory.Image> images = new ArrayList<>();
        if (result.data != null && result.data.images != null) {
            // The capped subList is copied into a fresh list; for example, 12 images with a cap of
            // 8 keep the first 8, while 5 images keep all 5.
            images.addAll(result.data.images.subList(0, Math.min(CreationStorage.maxImages, result.data.images.size())));
        }
        ImageAdapter imageAdapter = new ImageAdapter(adapter.activity, images);
        imageAdapter.selectionListener = adapter;
        row.setAdapter(imageAdapter);
    }
}
