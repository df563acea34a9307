/*
 * Undoes the latest stroke by moving the last entry of drawingList onto removedList, where
 * RedoClickListener can take it back, then redraws and notifies the callback.
 */
package drawactivity;

import android.view.View;

import com.base.toolslibrary.activity.draw.DrawActivity;
import com.base.toolslibrary.view.PaletteView;

import java.util.ArrayList;
import java.util.List;

public final class UndoClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        PaletteView paletteView = ((DrawActivity) this.activity).paletteView;
        List<PaletteView.DrawInfo> list = paletteView.drawingList;
        int strokeCount = list == null ? 0 : list.size();
        // With three strokes, index 2 moves and hasContent stays true; with a null or empty list
        // the click does nothing.
        if (strokeCount > 0) {
            PaletteView.DrawInfo info = paletteView.drawingList.remove(strokeCount - 1);
            if (paletteView.removedList == null) {
                // removedList is created on first undo; 20 is only the initial capacity and the
                // list grows past it.
                paletteView.removedList = new ArrayList<>(20);
            }
            // strokeCount is the size before removal, so 1 means the canvas has just become empty.
            if (strokeCount == 1) {
                paletteView.hasContent = false;
            }
            paletteView.removedList.add(info);
            paletteView.redraw();
            PaletteView.Callback callback = paletteView.callback;
            if (callback != null) {
                callback.onStateChanged();
            }
        }
    }

	public final Object activity;

	public UndoClickListener(Object activity, int kind) {
		this.activity = activity;
	}
}
