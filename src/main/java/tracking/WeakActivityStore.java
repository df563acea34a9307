/*
 * Each entry is a WeakReference whose get() returns null once its activity has been
 * garbage-collected, so a reader has to skip such entries.
 */
package tracking;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Open screens held weakly, so a screen the system drops does not stay in memory.
 */
public final class WeakActivityStore {
    public final List<WeakReference<Activity>> references = new ArrayList<>();
}
