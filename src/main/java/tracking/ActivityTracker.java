/*
 * Process-wide registry of open activities. getInstance always returns the one instance built at
 * class load, and its useWeakReferences flag picks weakStore or the stack. activityStack is
 * static, so it is shared at class level, and it starts null because it has no initialiser.
 */
package tracking;

import android.app.Activity;

import java.util.Stack;

/**
 * The open screens: held weakly in weakStore when useWeakReferences is set, else in activityStack.
 */
public final class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    public static Stack<Activity> activityStack;
    public boolean useWeakReferences;
    public final WeakActivityStore weakStore = new WeakActivityStore();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }
}
