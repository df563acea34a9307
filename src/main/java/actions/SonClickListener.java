/*
 * Like its siblings, passes only target up to RelationKeyListener, which forwards the clicks.
 */
package actions;

public final class SonClickListener extends RelationKeyListener {
    public SonClickListener(Object target, int id) {
        super(target, id);
    }
}
