/*
 * With kind 0, puts the DrawActivity's PaletteView into eraser mode and moves the highlight from
 * the draw card to the eraser card; any other kind forwards the click to a
 * NumberConverterFragment.
 */
package drawactivity;

import android.view.View;

import com.base.toolslibrary.activity.draw.DrawActivity;
import com.base.toolslibrary.view.PaletteView;
import com.jiali.suishoudrawer.R;

import app.fragments.NumberConverterFragment;

public final class EraserClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DrawActivity drawActivity = (DrawActivity) this.target;
                // Both cards are recoloured on each click, so exactly one appears selected no
                // matter which was highlighted before.
                drawActivity.eraserCard.setCardBackgroundColor(drawActivity.getResources().getColor(R.color.SelectedBackColor));
                drawActivity.drawCard.setCardBackgroundColor(drawActivity.getResources().getColor(R.color.appbarColor));
                drawActivity.paletteView.setMode(PaletteView.Mode.ERASER);
                break;
            default:
                ((NumberConverterFragment) this.target).onClick(view);
                break;
        }
    }

	public final Object target;
	public final int kind;

	public EraserClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
}
