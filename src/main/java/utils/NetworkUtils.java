/*
 * Static helpers over the private "Offline_Pref" preferences file. One writes string entries, and
 * the other decides offline state from connectivity plus one stored key.
 */
package utils;

import android.content.Context;

import network.NetworkStateHelper;

/** Offline mode and the "Offline_Pref" file that holds the downloaded images' entries. */
public class NetworkUtils {

    /** Offline mode: no connection, and something has been downloaded to show instead. */
    public static boolean isOfflineMode(Context context) {
        // Only the presence of the "category" key counts, not its value. While connected, the
        // result is false whatever is stored.
        return !new NetworkStateHelper(context).isConnected()
                && context.getSharedPreferences("Offline_Pref", Context.MODE_PRIVATE).contains("category");
    }

    public static void savePreference(String key, String value, Context context) {
        context.getSharedPreferences("Offline_Pref", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
