/*
 * Builds a dialog from the dialog_confirm layout that shows the given message and wires both
 * buttons to shared colour listeners, passing this dialog and case 2. The message is kept from
 * construction and applied only in onCreate, once the layout exists.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.jiali.suishoudrawer.R;

import listeners.MultiLightBlueClickListener;
import listeners.MultiLightOrangeClickListener;

/**
 * A message with confirm and cancel buttons; each button tells the listener, then closes the dialog.
 */
public class ConfirmDialog extends Dialog {
    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * This field is public and not final, so it can be swapped after construction; nothing in this
     * class checks it for null.
     */
    public ConfirmDialogListener listener;
    private final CharSequence message;

    public ConfirmDialog(Context context, CharSequence message, ConfirmDialogListener listener) {
        super(context);
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first; before it, findViewById finds nothing and the setText
        // below would throw a NullPointerException.
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.confirm_message)).setText(message);
        // case 2 of these listeners: confirm, cancel
        findViewById(R.id.confirm_ok).setOnClickListener(new MultiLightOrangeClickListener(this, 2));
        findViewById(R.id.confirm_cancel).setOnClickListener(new MultiLightBlueClickListener(this, 2));
    }
}
