/*
 * Holds a root linear layout and the nested tool header binding, so a panel screen can reach the
 * header's back icon and title.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class ToolsHeaderPanelBinding {
    public final LinearLayout root;
    public final ToolsHeaderBinding headerBinding;

    public ToolsHeaderPanelBinding(LinearLayout root, ToolsHeaderBinding headerBinding, FrameLayout contentLayout) {
        this.root = root;
        this.headerBinding = headerBinding;
    }
}
