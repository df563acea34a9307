/*
 * Click handler that launches DrawActivity from the home fragment, building the Intent from
 * requireActivity, which throws if the fragment has lost its activity.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.base.toolslibrary.activity.draw.DrawActivity;

/**
 * Home tile ll_drawing (drawing): opens the drawing board.
 */
public class DrawingClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public DrawingClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.requireActivity(), DrawActivity.class));
    }
}
