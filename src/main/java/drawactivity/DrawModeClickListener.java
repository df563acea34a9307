/*
 * Switches the PaletteView to drawing mode and recolours the toolbar cards so the draw card shows
 * the selected colour and the eraser card the normal app bar colour; EraserClickListener does the
 * mirror image.
 */
package drawactivity;

import android.view.View;

import com.base.toolslibrary.activity.draw.DrawActivity;
import com.base.toolslibrary.view.PaletteView;
import com.jiali.suishoudrawer.R;

public final class DrawModeClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The cast fails if the listener was built with anything other than a DrawActivity.
        DrawActivity drawActivity = (DrawActivity) this.activity;
        drawActivity.drawCard.setCardBackgroundColor(drawActivity.getResources().getColor(R.color.SelectedBackColor));
        drawActivity.eraserCard.setCardBackgroundColor(drawActivity.getResources().getColor(R.color.appbarColor));
        drawActivity.paletteView.setMode(PaletteView.Mode.DRAW);
    }

	public final Object activity;

	public DrawModeClickListener(Object activity, int kind) {
		this.activity = activity;
	}
}
