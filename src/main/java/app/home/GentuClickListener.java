/*
 * Starts DrawingListActivity when the tile is clicked, using the fragment's activity, taken at
 * click time through requireActivity, as the Intent's context.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import cn.hzw.doodledemo.draw.DrawingListActivity;

/**
 * Home tile gentu_Iv (trace a picture): opens the drawing lessons.
 */
public class GentuClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public GentuClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.requireActivity(), DrawingListActivity.class));
    }
}
