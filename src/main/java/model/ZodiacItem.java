/*
 * Both fields are final and fixed at construction; image is an int resource id, not a bitmap.
 */
package model;

/** A zodiac sign in the grid: its name and a drawable resource id. */
public class ZodiacItem {
    public final String name;
    public final int image;

    public ZodiacItem(String name, int image) {
        this.name = name;
        this.image = image;
    }
}
