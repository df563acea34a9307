/*
 * Subtype of RelationKeyListener; each click is forwarded unchanged to target.
 */
package actions;

public final class BrotherClickListener extends RelationKeyListener {
    public BrotherClickListener(Object target, int id) {
        super(target, id);
    }
}
