/*
 * Redoes the most recently undone stroke: it moves the last entry of removedList back to the end
 * of drawingList, marks the canvas as having content, redraws and notifies the callback, mirroring
 * UndoClickListener.
 */
package drawactivity;

import android.view.View;

import com.base.toolslibrary.activity.draw.DrawActivity;
import com.base.toolslibrary.view.PaletteView;

import java.util.List;

public final class RedoClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        PaletteView paletteView = ((DrawActivity) this.activity).paletteView;
        int removedCount = 0;
        List<PaletteView.DrawInfo> list = paletteView.removedList;
        if (list != null) {
            removedCount = list.size();
        }
        // A null or empty removedList makes the click do nothing; with two undone strokes, index 1
        // is restored first.
        if (removedCount > 0) {
            PaletteView.DrawInfo info = paletteView.removedList.remove(removedCount - 1);
            // drawingList is used without a null check, so it must exist whenever removedList
            // holds entries.
            paletteView.drawingList.add(info);
            paletteView.hasContent = true;
            paletteView.redraw();
            PaletteView.Callback callback = paletteView.callback;
            if (callback != null) {
                callback.onStateChanged();
            }
        }
    }

	public final Object activity;

	public RedoClickListener(Object activity, int kind) {
		this.activity = activity;
	}
}
