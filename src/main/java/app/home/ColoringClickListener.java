/*
 * Click handler that starts CategoriesActi from the home fragment; requireActivity throws if the
 * fragment is detached at click time.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.Brirofen.coloringbook.CategoriesActi;

/** The home "colouring" tile: the colouring book's categories. */
public class ColoringClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ColoringClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.requireActivity(), CategoriesActi.class));
    }
}
