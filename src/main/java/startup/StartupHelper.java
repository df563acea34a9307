/*
 * init has an empty body, so calling it with any activity does nothing.
 */
package startup;

import android.app.Activity;

/**
 * Stand-in for the tool home's start-up hook: nothing in the code shows what it starts, so it only lets the code run.
 */
public class StartupHelper {
    public static void init(Activity activity) {
    }
}
