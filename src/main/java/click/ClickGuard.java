package click;

import android.os.SystemClock;

/**
 * Drops a repeat tap: a tap within WINDOW_MS of the last accepted one is refused. The other names
 * are the forms the tiles and the timer screen call.
 */
public final class ClickGuard {
    public static final long WINDOW_MS = 500;
    private static long lastClickMs = -WINDOW_MS;

    public static synchronized boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastClickMs && now - lastClickMs < WINDOW_MS) {
            return false;
        }
        lastClickMs = now;
        return true;
    }

    public static boolean canClick() {
        return isClickAllowed();
    }

    public static boolean isAllowed() {
        return isClickAllowed();
    }

    public static boolean allowClick() {
        return isClickAllowed();
    }

    public static boolean allow() {
        return isClickAllowed();
    }
}
