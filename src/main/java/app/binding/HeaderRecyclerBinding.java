/*
 * Holds direct references to a page's root linear layout, a nested tool header binding and a list
 * view, so callers reach these views without looking them up again.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderRecyclerBinding {
    public final LinearLayout root;
    public final ToolsHeaderBinding headerBinding;
    public final RecyclerView recyclerView;

    public HeaderRecyclerBinding(LinearLayout root, ToolsHeaderBinding headerBinding, RecyclerView recyclerView) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
    }
}
