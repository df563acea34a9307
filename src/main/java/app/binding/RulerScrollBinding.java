/*
 * Gives a screen typed access to a horizontal scroll container, a ruler view and a title, all
 * under a constraint-layout root, so code can drive the ruler and its scrolling together.
 */
package app.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.toolslibrary.view.MyHorizontalScrollView;
import com.base.toolslibrary.view.RuleView;

public final class RulerScrollBinding {
    public final ConstraintLayout root;
    public final MyHorizontalScrollView horizontalScrollView;
    public final TextView titleTv;
    public final RuleView ruleView;

    /**
     * The root, horizontal scroller, title and ruler view become fields, set once from the
     * arguments in this order.
     */
    public RulerScrollBinding(ConstraintLayout root, MyHorizontalScrollView horizontalScrollView,
                               TextView titleTv, RuleView ruleView, ScrollView scrollView) {
        this.root = root;
        this.horizontalScrollView = horizontalScrollView;
        this.titleTv = titleTv;
        this.ruleView = ruleView;
    }
}
