/*
 * Closes an AlertDialog when kind is 0; for any other kind the same click is passed to a
 * NumberConverterFragment, so target must be of the type that kind selects.
 */
package drawactivity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.fragments.NumberConverterFragment;

public final class DialogDismissListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AlertDialog dialog = (AlertDialog) this.target;
                dialog.dismiss();
                break;
            default:
                ((NumberConverterFragment) this.target).onClick(view);
                break;
        }
    }

	/**
	 * Either an AlertDialog or a NumberConverterFragment, depending on kind.
	 */
	public final Object target;
	public final int kind;

	public DialogDismissListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
}
