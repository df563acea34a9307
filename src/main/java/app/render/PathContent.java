/*
 * Adds a getter for the Path an implementation contributes.
 */
package app.render;

import android.graphics.Path;

public interface PathContent extends Content {
    Path getPath();
}
