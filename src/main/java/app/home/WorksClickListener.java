/*
 * Click listener that opens CreationActivity from the fragment it was built with; requireActivity
 * throws IllegalStateException if that fragment is no longer attached when the tap arrives.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.example.coloring_book.activity.CreationActivity;

/** The home "history" tile: my colouring creations. */
public class WorksClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public WorksClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.requireActivity(), CreationActivity.class));
    }
}
