/*
 * Shows the images of one category, chosen by the cat_id and cat_name intent extras, in a paged
 * grid, and opens a tapped image in PaintActivity as PNG bytes. loadImages picks the source: in
 * offline mode it uses the JSON cached under the category id in Offline_Pref; otherwise it sends a
 * Volley request, or shows a no-internet dialog when there is no connection. Both paths put every
 * parsed image in allImages and the first page in images before setupGrid builds the adapter.
 * Later pages are queued through LoadMoreTask when a touch scroll reaches the end of the grid.
 * onResume, the dialog's retry and a return from Wi-Fi settings can each start a new fetch.
 */
package com.example.coloring_book.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.coloring_book.model.ModelSubCategory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jiali.suishoudrawer.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.gallery.SubCategoryAdapter;

import app.gallery.ImageListTypeToken;
import callbacks.LoadMoreTask;
import callbacks.ViewMoreBackListener;

import storage.CreationStorage;

import network.NetworkStateHelper;
import network.NoInternetDialog;

import utils.ConnectionDialogs;
import utils.NetworkUtils;

public class Activity_View_More extends AppCompatActivity implements ConnectionDialogs.ConnectionListener, NoInternetDialog.NoInternetDialogListener {
    public ProgressBar progressBar;
    public NetworkStateHelper networkHelper;
    public NoInternetDialog noInternetDialog;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * The entries the grid shows, taken from the front of allImages; the first page holds at most
     * CreationStorage.PAGE_SIZE items.
     */
    public List<ModelSubCategory.Image> images = new ArrayList<>();
    public SubCategoryAdapter subImageAdapter;
    /**
     * Every image parsed for the category; the scroll listener compares its size with images to
     * decide whether more pages remain.
     */
    public List<ModelSubCategory.Image> allImages = new ArrayList<>();
    /**
     * Set to true only by a touch scroll and cleared as soon as a page load is posted, so one
     * gesture queues at most one load.
     */
    public boolean loadingMore = false;
    /**
     * Static, so the most recently opened category's id and name overwrite any earlier values for
     * the whole class.
     */
    public static String catId, catName;
    public GridView gridView;
    public Toolbar toolbar;
    public SharedPreferences offlinePrefs;
    /**
     * Cached JSON for this category, read once in onCreate, or null when nothing was stored under
     * catId.
     */
    public String savedJson;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_more);

        offlinePrefs = getSharedPreferences("Offline_Pref", Context.MODE_PRIVATE);
        swipeRefresh = findViewById(R.id.refreshLayout);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ViewMoreBackListener(this));

        gridView = findViewById(R.id.sub_grid);
        progressBar = findViewById(R.id.progress_view);
        catId = getIntent().getStringExtra("cat_id");
        catName = getIntent().getStringExtra("cat_name");
        actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle(catName);

        networkHelper = new NetworkStateHelper(getApplicationContext());
        // The image loader is set up here too, so this screen also works when opened first.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        // Read before loadImages because the offline branch parses this value instead of asking
        // the server.
        savedJson = offlinePrefs.getString(catId, null);

        loadImages();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // In offline mode a pull-to-refresh only stops the spinner; it never reloads the
                // cached list.
                if (NetworkUtils.isOfflineMode(getApplicationContext())) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    fetchImagesFromServer();
                }
            }
        });
    }

    /**
     * When isOfflineMode is true, only the cached JSON is used. Otherwise the code shows the dialog or
     * fetches, depending on networkHelper.isConnected().
     */
    public final void loadImages() {
        if (NetworkUtils.isOfflineMode(getApplicationContext())) {
            if (savedJson != null) {
                Gson gson = new GsonBuilder().create();
                // The element type comes from ImageListTypeToken, so Gson returns a list of
                // ModelSubCategory.Image rather than raw maps.
                Type type = new ImageListTypeToken(this).getType();
                List<ModelSubCategory.Image> list = gson.fromJson(savedJson, type);
                allImages = new ArrayList();
                allImages.addAll(list);

                // Takes the first page: a list that fits in PAGE_SIZE is copied whole, otherwise
                // the first PAGE_SIZE entries are copied. For example, with a PAGE_SIZE of 20 and
                // 45 cached images, images gets entries 0 to 19.
                if (allImages != null && allImages.size() <= CreationStorage.PAGE_SIZE) {
                    images.addAll(allImages);
                } else {
                    for (int i = 0; i < CreationStorage.PAGE_SIZE; i++) {
                        images.add(allImages.get(i));
                    }
                }
                setupGrid();
            } else {
                // With no cached JSON the grid is left without an adapter, so it shows nothing.
                gridView.setAdapter(null);
            }
            // Wrapped in try/catch so a failure to stop the spinner does not stop loading.
            try {
                swipeRefresh.setRefreshing(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (!networkHelper.isConnected()) {
                noInternetDialog = new NoInternetDialog(this, 0, 0, 0, 0, 0, 0.0F, null, null, 0, 0, 0, 0, false, null);
                noInternetDialog.listener = this;
                noInternetDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation_fade;
                noInternetDialog.show();
            } else {
                fetchImagesFromServer();
            }
        }
    }

    public void fetchImagesFromServer() {
        String baseUrl = CreationStorage.imageBaseUrl;
        // The request URL is apiUrl followed by images.php with the category id as a query
        // parameter.
        String url = CreationStorage.apiUrl + "images.php?category_id=" + catId;

        Response.Listener<String> successListener = (response) -> {
            Log.e("resgte===", "--" + response);
            if (!TextUtils.isEmpty(response)) {
                Gson gson = new GsonBuilder().create();
                if (response != null) {
                    ModelSubCategory modelSubCategory = gson.fromJson(response, ModelSubCategory.class);
                    // Both lists are replaced rather than added to, so a pull-to-refresh shows the
                    // first page again instead of appending duplicates.
                    allImages = new ArrayList<>();
                    images = new ArrayList<>();
                    allImages.addAll(modelSubCategory.data.images);
                    if (allImages != null && allImages.size() <= CreationStorage.PAGE_SIZE) {
                        images.addAll(allImages);
                    } else {
                        for (int i = 0; i < CreationStorage.PAGE_SIZE; i++) {
                            images.add(allImages.get(i));
                        }
                    }
                    setupGrid();
                }
            } else {
                // An empty response clears the grid instead of keeping the previous list on
                // screen.
                gridView.setAdapter(null);
            }
            try {
                swipeRefresh.setRefreshing(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        };

        // On failure the spinner is stopped and the Volley error message is shown as a toast; the
        // lists and the grid stay as they were.
        Response.ErrorListener errorListener = (error) -> {
            try {
                swipeRefresh.setRefreshing(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Toast.makeText(Activity_View_More.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
        };

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, successListener, errorListener);
        // Each fetch builds a new request queue from the application context.
        Volley.newRequestQueue(getApplicationContext()).add(stringRequest);
    }

    /**
     * Fetches only when isOfflineMode is false and nothing is shown yet. It runs from onResume and from
     * the dialog's retry.
     */
    public void retryIfEmpty() {
        if (!NetworkUtils.isOfflineMode(getApplicationContext())) {
            if (images == null || images.size() == 0) {
                fetchImagesFromServer();
            }
        }
    }

    /**
     * PaintActivity receives the image name under "pos" and the encoded PNG under "bmp"; CLEAR_TOP
     * reuses an existing PaintActivity in the task and finishes the activities above it.
     */
    public void openPaint(byte[] byteArray, String imagePath) {
        Intent intent = new Intent(getApplicationContext(), PaintActivity.class);
        intent.putExtra("pos", imagePath);
        intent.putExtra("bmp", byteArray);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_card_enter, R.anim.animate_card_exit);
    }

    public void setupGrid() {
        // A new adapter is built over the current images list, so every successful load replaces
        // the grid's contents.
        subImageAdapter = new SubCategoryAdapter(this, images);
        gridView.setAdapter(subImageAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (NetworkUtils.isOfflineMode(getApplicationContext())) {
                    try {
                        // Offline, the file is read from the initial storage directory plus the
                        // image name. A missing file makes decodeFile return null, so compress
                        // throws and the catch only logs, and no screen opens.
                        Bitmap bitmap = BitmapFactory.decodeFile(CreationStorage.getInitialDir(getApplicationContext()) + images.get(position).image);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // Both branches encode the bitmap as PNG at quality 100 before opening
                        // PaintActivity.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byte[] byteArray = stream.toByteArray();
                        openPaint(byteArray, images.get(position).image);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("img_not_found", "" + e.getMessage());
                    }
                } else {
                    // Online, the full URL is imageBaseUrl plus the image name, and ImageLoader
                    // delivers the bitmap asynchronously to onLoadingComplete.
                    String url = CreationStorage.imageBaseUrl + images.get(position).image;
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    imageLoader.loadImage(url, new ImageLoadingListener() {
                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            // The dialog appears only when isOfflineMode is false and networkHelper.isConnected()
                            // also returns false.
                            if (!NetworkUtils.isOfflineMode(getApplicationContext())) {
                                if (!networkHelper.isConnected()) {
                                    noInternetDialog = new NoInternetDialog(Activity_View_More.this, 0, 0, 0, 0, 0, 0.0F, null, null, 0, 0, 0, 0, false, null);
                                    noInternetDialog.listener = Activity_View_More.this;
                                    noInternetDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation_fade;
                                    noInternetDialog.show();
                                }
                            }
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, android.graphics.Bitmap loadedImage) {
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            loadedImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            byte[] byteArray = stream.toByteArray();
                            // position is the tapped grid index captured when the click happened,
                            // so it must still match images when the asynchronous load finishes.
                            openPaint(byteArray, images.get(position).image);
                        }

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                        }
                    });
                }
            }
        });

        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    loadingMore = true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (images != null && allImages != null) {
                    if (images.size() < allImages.size()) {
                        // A load starts only when a touch scroll has happened, fewer images are
                        // shown than exist, and the last visible row reaches the end. For example,
                        // first 12 plus 8 visible equals a total of 20.
                        if (loadingMore && (firstVisibleItem + visibleItemCount == totalItemCount)) {
                            loadingMore = false;
                            progressBar.setVisibility(View.VISIBLE);
                            // The progress bar is shown first, and LoadMoreTask runs on the main
                            // thread one second later.
                            new Handler().postDelayed(new LoadMoreTask(Activity_View_More.this), 1000);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRetry() {
        retryIfEmpty();
    }

    @Override
    public void onOpenWifiSettings() {
        Intent wifiIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // Request code 11 is checked again in onActivityResult to detect the return from Wi-Fi
        // settings.
        startActivityForResult(wifiIntent, 11);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored. Returning from Wi-Fi settings refetches whenever
        // networkHelper.isConnected() is true.
        if (requestCode == 11 && networkHelper.isConnected()) {
            fetchImagesFromServer();
        }
    }

    public void onBackPressed() {
        // The dialog exists only after a connection failure, so the null check covers visits
        // without one.
        if (noInternetDialog != null) {
            noInternetDialog.dismissDialog();
        }
        finish();
    }

    public void onResume() {
        super.onResume();
        // Returning to the screen fetches again only if online mode left the grid empty.
        retryIfEmpty();
    }
}
