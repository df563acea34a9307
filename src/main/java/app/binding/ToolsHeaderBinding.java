/*
 * Finds the back icon and the title text inside a tool header view and wraps them, failing with a
 * message that names the first view it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jiali.suishoudrawer.R;

public final class ToolsHeaderBinding {
    public final ImageView backIv;
    public final TextView titleTv;

    public ToolsHeaderBinding(ConstraintLayout root, ImageView backIv, TextView titleTv) {
        this.backIv = backIv;
        this.titleTv = titleTv;
    }

    public static ToolsHeaderBinding bind(View view) {
        // id follows the lookup in progress, so the error names the missing view; for example, if
        // the back icon is found but the title is absent, the message names toolsTitleTv.
        int id = R.id.toolsBackIv;
        ImageView backIv = (ImageView) view.findViewById(R.id.toolsBackIv);
        if (backIv != null) {
            id = R.id.toolsTitleTv;
            TextView titleTv = (TextView) view.findViewById(R.id.toolsTitleTv);
            if (titleTv != null) {
                // The header view itself must be a ConstraintLayout, or this cast throws.
                return new ToolsHeaderBinding((ConstraintLayout) view, backIv, titleTv);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
