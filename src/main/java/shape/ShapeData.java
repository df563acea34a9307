/*
 * A Path subclass; the second constructor starts from a copy of the given path's contours.
 */
package shape;

import android.graphics.Path;

/** A shape keyframe's outline. */
public class ShapeData extends Path {
    public ShapeData() {
    }

    public ShapeData(Path path) {
        super(path);
    }
}
