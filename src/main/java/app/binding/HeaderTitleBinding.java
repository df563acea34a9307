/*
 * Groups a root linear layout, a title text view and the nested tool header binding, all fixed at
 * construction and exposed as final public fields.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class HeaderTitleBinding {
    public final LinearLayout root;
    public final TextView titleTv;
    public final ToolsHeaderBinding headerBinding;

    public HeaderTitleBinding(LinearLayout root, TextView titleTv, ToolsHeaderBinding headerBinding) {
        this.root = root;
        this.titleTv = titleTv;
        this.headerBinding = headerBinding;
    }
}
