/*
 * Shows a two-button alert and hands each button to the caller's listener: Retry calls onRetry and
 * Wi-Fi calls onOpenWifiSettings. The dialog does no retrying or navigating itself.
 */
package utils;

import android.app.Activity;
import android.app.AlertDialog;

/** The "no connection" dialog: Retry or open the Wi-Fi settings. */
public class ConnectionDialogs {

    public interface ConnectionListener {
        void onRetry();

        void onOpenWifiSettings();
    }

    public static void show(Activity activity, ConnectionListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("No connection")
                .setPositiveButton("Retry", (dialog, which) -> listener.onRetry())
                .setNegativeButton("Wi-Fi", (dialog, which) -> listener.onOpenWifiSettings())
                .show();
    }
}
