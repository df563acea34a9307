/*
 * Mutable pair of horizontal and vertical scale factors whose public fields are changed in place.
 */
package value;

public class ScaleXY {
    public float scaleX;
    public float scaleY;

    /** No scaling (1, 1). */
    public ScaleXY() {
        this(1f, 1f);
    }

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
