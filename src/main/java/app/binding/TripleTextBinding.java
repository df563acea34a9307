/*
 * Gives a screen typed access to a title and two more text views under a constraint-layout root.
 */
package app.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TripleTextBinding {
    public final ConstraintLayout root;
    public final TextView titleTv;
    public final TextView secondaryTv;
    public final TextView tertiaryTv;

    /**
     * The root, title, secondary and tertiary text views become fields; all three text arguments
     * are TextView, so their order decides which field gets which view.
     */
    public TripleTextBinding(ConstraintLayout root, TextView titleTv, RelativeLayout headerLayout,
                              TextView secondaryTv, TextView tertiaryTv) {
        this.root = root;
        this.titleTv = titleTv;
        this.secondaryTv = secondaryTv;
        this.tertiaryTv = tertiaryTv;
    }
}
