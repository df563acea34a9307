/*
 * Shows a short toast on whichever activity ToolsMainActivity.currentActivity holds, so code
 * without a context of its own can still show a message.
 */
package toast;

import android.app.Activity;
import android.widget.Toast;

import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity;

/**
 * Short toasts on the sound screen (its latest instance, ToolsMainActivity.currentActivity).
 */
public final class ToastUtil {
    public static void show(String text) {
        Activity activity = ToolsMainActivity.currentActivity;
        // With no activity stored, the text is dropped and nothing is shown.
        if (activity != null) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }
}
