/*
 * Loads categories either from the offline cache in preferences or by a Volley POST to the server,
 * then shows them through CategoryAdapter and scrolls to the one whose id matches code. On a
 * network error it shows ConnectionDialogs with itself as listener; retrying and returning from
 * Wi-Fi settings both call loadCategories again.
 */
package com.Brirofen.coloringbook;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.example.coloring_book.model.ModelCategory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiali.suishoudrawer.R;

import java.util.List;

import app.gallery.CategoryAdapter;
import storage.CreationStorage;
import utils.ConnectionDialogs;
import utils.NetworkUtils;

/**
 * The category browser: the server's categories (in offline mode the downloaded ones), each row
 * with its strip of images, scrolled to the category whose id is the card's "code".
 */
public class CategoryItems extends AppCompatActivity implements ConnectionDialogs.ConnectionListener {
    public RecyclerView list;
    public int code;

    /** The screen's listener for the in-app review flow. */
    public interface Callback {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_items);
        // code is 0 when the extra is absent, so only a category with id "0" is then scrolled to.
        code = getIntent().getIntExtra("code", 0);
        list = findViewById(R.id.rec_category);
        list.setLayoutManager(new LinearLayoutManager(this));
        loadCategories();
    }

    public void loadCategories() {
        if (NetworkUtils.isOfflineMode(this)) {
            // The default "[]" turns a missing cache into an empty list, so the screen shows no
            // rows instead of failing.
            String saved = getSharedPreferences("Offline_Pref", MODE_PRIVATE).getString("category", "[]");
            show(new Gson().fromJson(saved, new TypeToken<List<ModelCategory.Category>>() {
            }.getType()));
            return;
        }
        // The POST carries no body; the response object is parsed whole, and only data.category is
        // shown.
        Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.POST, CreationStorage.apiUrl + "category.php", null,
                response -> show(new Gson().fromJson(response.toString(), ModelCategory.class).data.category),
                error -> ConnectionDialogs.show(this, this)));
    }

    public void show(List<ModelCategory.Category> categories) {
        list.setAdapter(new CategoryAdapter(this, categories));
        for (int i = 0; i < categories.size(); i++) {
            // Ids are compared as text; with several matches the last one wins, and with none the
            // list stays at the top.
            if (String.valueOf(code).equals(categories.get(i).categoryId)) {
                list.scrollToPosition(i);
            }
        }
    }

    @Override
    public void onRetry() {
        loadCategories();
    }

    @Override
    public void onOpenWifiSettings() {
        startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on return from Wi-Fi settings, whatever the result code.
        if (requestCode == 11) {
            loadCategories();
        }
    }
}
