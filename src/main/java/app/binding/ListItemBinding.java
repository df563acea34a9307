/*
 * Bundles one list row's root layout, its data item, its content view and its position.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

public final class ListItemBinding {
    public final int position;
    public final LinearLayout rootLayout;
    public final Object item;
    public final Object contentView;

    /**
     * contentView is passed in as a View but stored as an Object, so callers cast it back before
     * use.
     */
    public ListItemBinding(LinearLayout rootLayout, Object item, View contentView, int position) {
        this.position = position;
        this.rootLayout = rootLayout;
        this.item = item;
        this.contentView = contentView;
    }
}
