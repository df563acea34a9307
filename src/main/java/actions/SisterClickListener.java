/*
 * RelationKeyListener subtype whose clicks all go to target's onClick.
 */
package actions;

public final class SisterClickListener extends RelationKeyListener {
    public SisterClickListener(Object target, int id) {
        super(target, id);
    }
}
