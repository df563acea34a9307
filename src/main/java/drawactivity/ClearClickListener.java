/*
 * Handles a click for one of two targets chosen by kind: with kind 0 it empties the drawing held
 * by a DrawActivity's PaletteView, and with any other kind it forwards the click to a
 * NumberConverterFragment.
 */
package drawactivity;

import android.graphics.Color;
import android.view.View;

import com.base.toolslibrary.activity.draw.DrawActivity;
import com.base.toolslibrary.view.PaletteView;

import java.util.List;

import app.fragments.NumberConverterFragment;

public final class ClearClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PaletteView paletteView = ((DrawActivity) this.target).paletteView;
                // Nothing is cleared while the buffer bitmap does not exist yet, so both stroke
                // lists are left as they are.
                if (paletteView.bufferBitmap != null) {
                    List<PaletteView.DrawInfo> list = paletteView.drawingList;
                    if (list != null) {
                        list.clear();
                    }
                    // Emptying removedList as well means a redo after clearing finds nothing to
                    // restore.
                    list = paletteView.removedList;
                    if (list != null) {
                        list.clear();
                    }
                    paletteView.hasContent = false;
                    // Transparent, so every pixel of the buffer is reset, not painted.
                    paletteView.bufferBitmap.eraseColor(Color.TRANSPARENT);
                    paletteView.invalidate();
                    // The callback is told last, after the lists, flag and buffer are already
                    // reset.
                    PaletteView.Callback callback = paletteView.callback;
                    if (callback != null) {
                        callback.onStateChanged();
                    }
                }
                return;
            default:
                ((NumberConverterFragment) this.target).onClick(view);
                break;
        }
    }

	public final Object target;
	public final int kind;

	public ClearClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
}
