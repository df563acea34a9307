package app.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.Brirofen.coloringbook.CategoriesActi;

/** The home "colouring" tile: the colouring book's categories. */
public class ColoringClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public ColoringClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.requireActivity(), CategoriesActi.class));
    }
}
