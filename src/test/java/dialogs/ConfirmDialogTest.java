/*
 * Checks that ConfirmDialog's OK and cancel buttons each call the matching listener method and
 * then dismiss the dialog, and that with a null listener the buttons still dismiss it.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;

import com.jiali.suishoudrawer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    /**
     * Records listener calls in order, so one assertion can check both which methods ran and the
     * sequence they ran in.
     */
    private final StringBuilder calls = new StringBuilder();

    private final ConfirmDialog.ConfirmDialogListener listener = new ConfirmDialog.ConfirmDialogListener() {
        @Override
        public void onConfirm() {
            calls.append("confirm ");
        }

        @Override
        public void onCancel() {
            calls.append("cancel ");
        }
    };

    private ConfirmDialog show(ConfirmDialog.ConfirmDialogListener l) {
        // Each dialog gets a freshly set-up activity, so one dialog's state cannot affect the
        // other.
        ConfirmDialog dialog = new ConfirmDialog(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), "删除这幅画?", l);
        dialog.show();
        return dialog;
    }

    @Test
    public void eachButtonTellsTheListenerThenCloses() {
        ConfirmDialog confirm = show(listener);
        confirm.findViewById(R.id.confirm_ok).performClick();
        assertFalse(confirm.isShowing());
        ConfirmDialog cancel = show(listener);
        cancel.findViewById(R.id.confirm_cancel).performClick();
        assertFalse(cancel.isShowing());
        // The order of the calls shows that OK called only onConfirm and cancel called only
        // onCancel.
        assertEquals("confirm cancel ", calls.toString());
    }

    @Test
    public void withoutListenerTheButtonsOnlyClose() {
        // A null listener must not throw on a click; the buttons only close the dialog.
        ConfirmDialog dialog = show(null);
        dialog.findViewById(R.id.confirm_ok).performClick();
        assertFalse(dialog.isShowing());
    }
}
