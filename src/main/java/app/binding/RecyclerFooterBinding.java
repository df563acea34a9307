/*
 * Holds a constraint-layout root with a title, a list view and a footer text, so list screens can
 * fill them directly.
 */
package app.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerFooterBinding {
    public final ConstraintLayout root;
    public final TextView titleTv;
    public final RecyclerView recyclerView;
    public final TextView footerTv;

    /**
     * The root, title, list and footer become fields; the title and footer are both TextView, so
     * swapping those two arguments still compiles.
     */
    public RecyclerFooterBinding(ConstraintLayout root, TextView titleTv, RelativeLayout headerLayout,
                                  RecyclerView recyclerView, TextView footerTv) {
        this.root = root;
        this.titleTv = titleTv;
        this.recyclerView = recyclerView;
        this.footerTv = footerTv;
    }
}
