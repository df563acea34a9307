/*
 * Routes every click on a view to the object held in target, passing the same View along.
 */
package actions;

import android.view.View;

/** Forwards a kinship calculator key's click to its RelationFragment's onClick. */
public class RelationKeyListener implements View.OnClickListener {
    public final Object target;

    public RelationKeyListener(Object target, int id) {
        this.target = target;
    }

    /**
     * Final, and the cast throws ClassCastException if target is not a View.OnClickListener.
     */
    @Override
    public final void onClick(View view) {
        ((View.OnClickListener) target).onClick(view);
    }
}
