/*
 * Sends label and value to the debug log under tag, joined with no separator.
 */
package util;

import android.util.Log;

public final class LogHelper {
    public static void log(String label, String value, String tag) {
        Log.d(tag, label + value);
    }
}
