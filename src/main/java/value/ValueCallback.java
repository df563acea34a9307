/*
 * Has a single method, so callers can pass a lambda that computes the replacement from the
 * keyframe data.
 */
package value;

/** Overrides an animated value; it gets the keyframe's frames and values and the progress. */
public interface ValueCallback<T> {
    T getValue(float startFrame, float endFrame, T startValue, T endValue, float interpolatedKeyframeProgress,
            float linearKeyframeProgress, float overallProgress);
}
