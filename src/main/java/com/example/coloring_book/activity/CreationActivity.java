/*
 * Shows saved creation paths from CreationStorage in a two-column grid, in reverse of the order
 * storage returns them. When nothing is stored it shows a toast and leaves the grid without an
 * adapter; otherwise this activity registers as the adapter's listener.
 */
package com.example.coloring_book.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jiali.suishoudrawer.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.gallery.CreationAdapter;

import callbacks.CreationBackListener;

import storage.CreationStorage;

public class CreationActivity extends AppCompatActivity implements CreationAdapter.CreationAdapterListener {
    public static final int INITIAL_INDEX = 0;
    public List<String> creations;
    public RecyclerView recyclerView;
    public CreationAdapter adapter;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        recyclerView = findViewById(R.id.rec_my_creation);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        // The title is set through a second getSupportActionBar call, which requireNonNull has
        // already checked.
        getSupportActionBar().setTitle(R.string.myCreation);
        toolbar.setNavigationOnClickListener(new CreationBackListener(this));

        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        loadCreations();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public final void loadCreations() {
        // The list is reloaded from storage on each call, so a new CreationActivity picks up newly
        // saved creations.
        creations = CreationStorage.getCreationPaths(getApplicationContext());
        if (creations.isEmpty()) {
            Toast.makeText(this, R.string.No_creation_found, Toast.LENGTH_SHORT).show();
            recyclerView.setAdapter(null);
        } else {
            // Reversing before the adapter is built is needed because the adapter gets this same
            // list in reversed order. ActivityFullscreenCreation reverses its list the same way,
            // so a tapped index is meant to name the same image in both.
            Collections.reverse(creations);
            adapter = new CreationAdapter(getApplicationContext(), creations);
            recyclerView.setAdapter(adapter);
            // The listener is assigned after setAdapter; the adapter needs it set before any item
            // callbacks reach this activity.
            adapter.listener = this;
            adapter.notifyDataSetChanged();
        }
    }
}
