/*
 * Gives a screen typed access to two images and a list view under a constraint-layout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class TwoImageRecyclerBinding {
    public final ConstraintLayout root;
    public final ImageView imageIv;
    public final RecyclerView recyclerView;
    public final ImageView secondImageIv;

    /**
     * The root, first image, list and second image become fields; the two image views share a
     * type, so their argument positions decide which field holds which view.
     */
    public TwoImageRecyclerBinding(ConstraintLayout root, ImageView imageIv, RecyclerView recyclerView,
                                    ImageView secondImageIv, View headerLayout, TextView footerTv) {
        this.root = root;
        this.imageIv = imageIv;
        this.recyclerView = recyclerView;
        this.secondImageIv = secondImageIv;
    }
}
