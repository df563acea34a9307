package com.example.coloring_book.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.jiali.suishoudrawer.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import callbacks.FullscreenBackListener;
import callbacks.PageChangeListener;

import storage.CreationStorage;

/**
 * Full-screen pager over saved creations. It opens at the index given by the "position" extra, or
 * 0 when the extra is absent.
 */
public class ActivityFullscreenCreation extends AppCompatActivity {
    public int position;
    public Toolbar toolbar;
    public ViewPager pager;

    /**
     * Static, so every instance shares it. Each onCreate replaces it, and the adapter below reads
     * its size and its entries from it.
     */
    public static List<String> imagePaths = new ArrayList<>();
    public List<String> creations = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_creation);
        // Retrieving the toolbar and ViewPager
        toolbar = findViewById(R.id.toolbar);
        pager = findViewById(R.id.pager_creation);
        position = getIntent().getIntExtra("position", 0);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new FullscreenBackListener(this));
        // Fetching the list of creations from storage
        creations = CreationStorage.getCreationPaths(getApplicationContext());
        imagePaths = CreationStorage.getCreationPaths(getApplicationContext());
        // Both lists are reversed the same way as in CreationActivity, so an index from that grid
        // points at the same path here.
        Collections.reverse(creations);
        Collections.reverse(imagePaths);

        // Setting up an adapter for the ViewPager to display images
        // The adapter is attached only when storage returned at least one creation.
        if (!creations.isEmpty()) {
            FullscreenImageAdapter adapter = new FullscreenImageAdapter(getApplicationContext());
            pager.setAdapter(adapter);
            pager.setCurrentItem(position);
        }

        // Setting a listener to handle page changes
        pager.addOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Starts CreationActivity again, so its list is rebuilt from storage, and closes this pager.
     */
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), CreationActivity.class));
        finish();
    }

    /**
     * One page per entry in imagePaths. Each page inflates its own layout and decodes its file
     * when it is requested.
     */
    public class FullscreenImageAdapter extends PagerAdapter {
        public Context context;
        public ImageView imageView;

        public FullscreenImageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages match by identity because instantiateItem returns the inflated layout itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View viewLayout = inflater.inflate(R.layout.ite_fullscreen_image, container, false);
            imageView = viewLayout.findViewById(R.id.img_full_screen);
            // decodeFile returns null for a missing or unreadable file, which leaves the page
            // blank.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePaths.get(position));
            imageView.setImageBitmap(bitmap);
            // The page is added here and removed again in destroyItem, so each created page is attached
            // exactly once.
            container.addView(viewLayout);
            return viewLayout;
        }
    }
}
