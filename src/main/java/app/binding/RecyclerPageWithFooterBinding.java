/*
 * Gives a page screen with a footer typed access to its constraint-layout root, its title and its
 * list view.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPageWithFooterBinding {
    public final ConstraintLayout root;
    public final TextView titleTv;
    public final RecyclerView recyclerView;

    /**
     * Ten views come in, and the root, title and list become fields; four arguments are TextView,
     * so their order must follow this signature exactly.
     */
    public RecyclerPageWithFooterBinding(ConstraintLayout root, TextView titleTv, RelativeLayout headerLayout,
                                          TextView backIv, RecyclerView recyclerView, LinearLayout contentLayout,
                                          TextView footerTv, ConstraintLayout footerLayout,
                                          TextView footerTipTv, TextView footerVersionTv) {
        this.root = root;
        this.titleTv = titleTv;
        this.recyclerView = recyclerView;
    }
}
