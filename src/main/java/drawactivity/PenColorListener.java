/*
 * Receives the colour chosen in a colour picker dialog and sets it as the pen colour of the
 * DrawActivity's PaletteView; the dialog and the array of all colours are ignored.
 */
package drawactivity;

import android.content.DialogInterface;

import com.base.toolslibrary.activity.draw.DrawActivity;
import com.flask.colorpicker.builder.ColorPickerClickListener;

public final class PenColorListener implements ColorPickerClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        this.activity.paletteView.setPenColor(selectedColor);
    }

    public PenColorListener(DrawActivity activity) {
        this.activity = activity;
    }

	public final DrawActivity activity;
}
