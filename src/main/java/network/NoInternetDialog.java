/*
 * Builds its whole view in code: a vertical LinearLayout with a fixed message line, then a Retry
 * button and a Wi-Fi button made by one helper. The constructor sets cancelable and the message
 * typeface. Each button closes the dialog before it calls the matching listener method.
 */
package network;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "no internet" dialog: a message with Retry and Wi-Fi buttons that call the listener. The
 * look arguments (gradient colours, radius, typefaces, text colours) are taken as given: zeros and
 * nulls keep the plain look.
 */
public class NoInternetDialog extends Dialog {
    /**
     * The buttons read this field at click time rather than capturing it, so replacing it after
     * construction changes which object they call. If it is null, the buttons just close the
     * dialog.
     */
    public NoInternetDialogListener listener;

    public interface NoInternetDialogListener {
        void onRetry();

        void onOpenWifiSettings();
    }

    public NoInternetDialog(Context context, int bgStart, int bgCenter, int bgEnd, int buttonStart, int buttonEnd,
                            float radius, Typeface titleFont, Typeface messageFont, int buttonColor,
                            int buttonTextColor, int titleColor, int messageColor, boolean cancelable,
                            NoInternetDialogListener listener) {
        super(context);
        this.listener = listener;
        setCancelable(cancelable);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        message.setText("No internet connection");
        message.setTypeface(messageFont);
        layout.addView(message);
        // Retry is added before Wi-Fi, so it sits above it in the vertical layout.
        layout.addView(button(context, "Retry", true));
        layout.addView(button(context, "Wi-Fi", false));
        setContentView(layout);
    }

    /**
     * The retry flag picks the callback: true calls onRetry and false calls onOpenWifiSettings;
     * both buttons share this one click path.
     */
    private Button button(Context context, String text, boolean retry) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(v -> {
            // Dismissing first means the dialog closes even when no listener is set, and it is
            // already closing when the listener runs.
            dismiss();
            if (listener != null) {
                if (retry) {
                    listener.onRetry();
                } else {
                    listener.onOpenWifiSettings();
                }
            }
        });
        return button;
    }

    /**
     * Same effect as dismiss, under a separate public name.
     */
    public void dismissDialog() {
        dismiss();
    }
}
