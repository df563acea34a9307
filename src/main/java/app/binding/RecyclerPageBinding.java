/*
 * Gives a page screen typed access to its constraint-layout root, its title text and its list
 * view.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPageBinding {
    public final ConstraintLayout root;
    public final TextView titleTv;
    public final RecyclerView recyclerView;

    /**
     * Eight views come in, and only the root, title and list become fields; the back control here
     * is typed TextView, not an image view.
     */
    public RecyclerPageBinding(ConstraintLayout root, TextView titleTv, RelativeLayout headerLayout, TextView backIv,
                                RecyclerView recyclerView, LinearLayout contentLayout, ConstraintLayout footerLayout,
                                TextView footerTv) {
        this.root = root;
        this.titleTv = titleTv;
        this.recyclerView = recyclerView;
    }
}
