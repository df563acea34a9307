/*
 * Like ClearClickListener, a bare RelationKeyListener subclass that forwards target and id.
 */
package app.fragments;

import actions.RelationKeyListener;

public final class WifeClickListener extends RelationKeyListener {
    public WifeClickListener(Object target, int id) {
        super(target, id);
    }
}
