package drawactivity;

import android.content.DialogInterface;

import com.base.toolslibrary.activity.draw.DrawActivity;

public final class PenColorListener implements c6.a_2 {
    @Override
    public final void b(DialogInterface dialogInterface, int n, Integer[] integerArray) {
        // Only the selected colour int is used. The dialog and the array are ignored.
        this.activity.paletteView.setPenColor(n);
    }

    public PenColorListener(DrawActivity activity) {
        this.activity = activity;
    }

	public final DrawActivity activity;
}
