/*
 * Adds nothing to RelationKeyListener; target and id go straight to it.
 */
package app.fragments;

import actions.RelationKeyListener;

public final class ClearClickListener extends RelationKeyListener {
    public ClearClickListener(Object target, int id) {
        super(target, id);
    }
}
