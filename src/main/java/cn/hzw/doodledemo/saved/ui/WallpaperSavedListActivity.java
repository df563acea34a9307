/*
 * Shows saved pictures in a two-column grid. onCreate binds a WallpaperAdapter to the static
 * photoItems list, and each onResume refills that same list from the public Pictures folder and
 * notifies the adapter.
 */
package cn.hzw.doodledemo.saved.ui;

import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jiali.suishoudrawer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import model.PhotoItem;
import wallpaper.WallpaperAdapter;

/**
 * My works: a grid of the pictures the doodle editor and the drawing board saved in the shared
 * Pictures folder, newest first. A tap opens WallpaperViewSavedActivity, which pages this list.
 */
public class WallpaperSavedListActivity extends AppCompatActivity {

    /**
     * Static, so the list outlives this screen; the adapter keeps this same instance, which is why
     * the list is cleared and refilled rather than replaced.
     */
    public static ArrayList<PhotoItem> photoItems = new ArrayList<>();
    public WallpaperAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_saved_list);
        RecyclerView grid = findViewById(R.id.saved_grid);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new WallpaperAdapter(this, photoItems);
        grid.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each return, so pictures deleted in the viewer or saved since are in step.
        photoItems.clear();
        // listFiles returns null when the folder is missing or unreadable, which leaves the grid
        // empty.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                // Lower-casing lets names such as A.JPG or b.Webp through; other files and
                // subfolders are skipped.
                if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(png|jpe?g|webp)")) {
                    photoItems.add(new PhotoItem(file.getAbsolutePath(), true));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
