/*
 * Both fields are public and mutable, so the grid can toggle visible in place without making a new
 * item.
 */
package model;

/** One saved picture: its file path, and whether it is shown in the grid. */
public class PhotoItem {
    public String path;
    public boolean visible;

    public PhotoItem(String path, boolean visible) {
        this.path = path;
        this.visible = visible;
    }
}
