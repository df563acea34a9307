/*
 * Plain mutable data holder: its fields are public and set directly after construction, and
 * startFrame stays 0 unless assigned.
 */
package value;

/** One keyframe: from startValue at startFrame to endValue at endFrame (null: to the end). */
public class Keyframe<T> {
    public T startValue;
    public T endValue;
    public float startFrame;
    /**
     * Boxed, so null can mark an open end.
     */
    public Float endFrame;

    /** A value that holds for the whole animation. */
    public Keyframe(T value) {
        startValue = value;
        endValue = value;
    }
}
