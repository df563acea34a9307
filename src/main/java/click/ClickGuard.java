/*
 * One app-wide guard: a static timestamp shared by all callers and checked under the class lock.
 */
package click;

import android.os.SystemClock;

/**
 * Drops a repeat tap: a tap within WINDOW_MS of the last accepted one is refused.
 */
public final class ClickGuard {
    public static final long WINDOW_MS = 500;
    private static long lastClickMs = -WINDOW_MS;

    public static synchronized boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        // Refused taps leave lastClickMs unchanged: after a tap accepted at 1000 ms, one at 1300
        // is refused and one at 1500 passes.
        if (now >= lastClickMs && now - lastClickMs < WINDOW_MS) {
            return false;
        }
        lastClickMs = now;
        return true;
    }
}
