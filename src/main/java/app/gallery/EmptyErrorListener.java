package app.gallery;

import f3.r_2;
import f3.v_2;

/**
 * Shared error callback that ignores every error. Reading DEFAULT_INDEX has no effect.
 */
public final class EmptyErrorListener implements r_2.a_2 {
    public static final EmptyErrorListener INSTANCE = new EmptyErrorListener();

    @Override
    public final void a(v_2 it) {
        int index = SubCategoryAdapter.DEFAULT_INDEX;
    }
}
