/*
 * Holds a root linear layout, a title text and a list view for a page screen, all set once at
 * construction.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearRecyclerPageBinding {
    public final LinearLayout root;
    public final TextView titleTv;
    public final RecyclerView recyclerView;

    /**
     * The arguments come as root, title, header, footer, then list, unlike LinearRecyclerBinding,
     * where the list comes before the footer.
     */
    public LinearRecyclerPageBinding(LinearLayout root, TextView titleTv, RelativeLayout headerLayout,
                                      TextView footerTv, RecyclerView recyclerView) {
        this.root = root;
        this.titleTv = titleTv;
        this.recyclerView = recyclerView;
    }
}
