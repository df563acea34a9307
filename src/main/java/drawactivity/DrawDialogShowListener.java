/*
 * Wires the pen-size dialog's buttons once it is shown: the positive button applies the seek bar's
 * value through SizeConfirmListener and the negative button only closes the dialog.
 */
package drawactivity;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.base.toolslibrary.activity.draw.DrawActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class DrawDialogShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // AlertDialog.getButton returns null until the dialog is shown, which is why this runs in
        // onShow.
        Button positiveButton = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // Setting click listeners on the buttons replaces the dialog's automatic dismissal, so
        // each listener dismisses the dialog itself.
        positiveButton.setOnClickListener(new SizeConfirmListener(this.activity, this.dialog, this.seekBar));
        negativeButton.setOnClickListener(new DialogDismissListener(this.dialog, 0));
    }

    public DrawDialogShowListener(DrawActivity activity, AlertDialog dialog, DiscreteSeekBar seekBar) {
        this.activity = activity;
        this.dialog = dialog;
        this.seekBar = seekBar;
    }

    public final DrawActivity activity;
    public final AlertDialog dialog;
    public final DiscreteSeekBar seekBar;
}
