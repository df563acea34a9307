/*
 * Holds a root linear layout together with a title, a list view and a footer text, so screen code
 * can fill them directly.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearRecyclerBinding {
    public final LinearLayout linearRoot;
    public final TextView titleTv;
    public final RecyclerView recyclerView;
    public final TextView footerTv;

    /**
     * The root, title, list and footer become fields; both text views are plain TextView, so
     * swapping the title and footer arguments would still compile.
     */
    public LinearRecyclerBinding(LinearLayout linearRoot, TextView titleTv, RelativeLayout headerLayout,
                                  RecyclerView recyclerView, TextView footerTv) {
        this.linearRoot = linearRoot;
        this.titleTv = titleTv;
        this.recyclerView = recyclerView;
        this.footerTv = footerTv;
    }
}
