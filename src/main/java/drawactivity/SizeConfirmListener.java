/*
 * Applies the pen size picked in the size dialog: it closes the dialog, stores the seek bar's
 * progress in the activity's penSize and passes the same value to the PaletteView.
 */
package drawactivity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.base.toolslibrary.activity.draw.DrawActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class SizeConfirmListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // The chained assignment keeps penSize and the view's raw size equal.
        int size = this.activity.penSize = this.seekBar.getProgress();
        this.activity.paletteView.setPenRawSize(size);
    }

    public SizeConfirmListener(DrawActivity activity, AlertDialog dialog, DiscreteSeekBar seekBar) {
        this.activity = activity;
        this.dialog = dialog;
        this.seekBar = seekBar;
    }

    public final DrawActivity activity;
    public final AlertDialog dialog;
    public final DiscreteSeekBar seekBar;
}
