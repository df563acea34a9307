/*
 * Trims a path in place: apply feeds each visible trim, last first, to trim, which cuts with
 * PathMeasure, so every trim acts on the result of the one before it.
 */
package app.render;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.List;

/** Trims a path by each merged trim path, last first. */
public class TrimPathMerger {
    public final List<TrimPathContent> trimPaths = new ArrayList<>();

    public void apply(Path path) {
        for (int i = trimPaths.size() - 1; i >= 0; i--) {
            TrimPathContent trim = trimPaths.get(i);
            if (!trim.hidden) {
                // start and end are percent of the length, offset is degrees of a full turn
                trim(path, trim.start.getValue() / 100f, trim.end.getValue() / 100f, trim.offset.getValue() / 360f);
            }
        }
    }

    /** Keeps the part of the path from start to end (fractions of its length), both shifted by offset. */
    static void trim(Path path, float start, float end, float offset) {
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        float from = Math.min(start, end) + offset;
        float to = Math.max(start, end) + offset;
        // A zero-length path, or a window covering the whole length, is left as it is; start equal
        // to end yields an empty segment, which empties the path.
        if (length == 0f || to - from >= 1f) {
            return;
        }
        // floor folds the window back into a single length, even for negative offsets. For
        // example, start 0, end 0.5 and offset -0.25 give from 0.75 and to 1.25 lengths, drawn as
        // 0.75 to 1 plus a wrap from 0 to 0.25.
        float shift = (float) Math.floor(from);
        from = (from - shift) * length;
        to = (to - shift) * length;
        Path trimmed = new Path();
        trimmed.setFillType(path.getFillType());
        measure.getSegment(from, Math.min(to, length), trimmed, true);
        if (to > length) {
            measure.getSegment(0f, to - length, trimmed, true);
        }
        path.set(trimmed);
    }
}
