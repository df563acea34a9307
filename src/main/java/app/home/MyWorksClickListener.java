/*
 * Starts WallpaperSavedListActivity on click through the fragment, using its host activity taken
 * at click time, which must be attached then.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import cn.hzw.doodledemo.saved.ui.WallpaperSavedListActivity;

/**
 * Home tile wode_zuopin (my works): opens the grid of saved works.
 */
public class MyWorksClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public MyWorksClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.requireActivity(), WallpaperSavedListActivity.class));
    }
}
