package app.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.hzw.doodledemo.draw.DrawingListActivity;

/**
 * Home tile gentu_Iv (trace a picture): opens the drawing lessons.
 */
public class GentuClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public GentuClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.requireActivity(), DrawingListActivity.class));
    }
}
