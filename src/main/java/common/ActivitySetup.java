/*
 * apply has an empty body, so calling it after setContentView changes nothing.
 */
package common;

import android.app.Activity;

/**
 * Per-screen setup run right after setContentView. The sound and timer screens get their bars from
 * ImmersionBar and their look from the layout, and nothing in the code asks for more.
 */
public final class ActivitySetup {
    public static void apply(Activity activity) {
    }
}
