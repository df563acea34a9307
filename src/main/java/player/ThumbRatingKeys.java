/*
 * Three one-character keys, 0 to 2, each naming one Bundle entry of the rating.
 */
package player;

/** Bundle keys of ExoPlayer's ThumbRating (Rating's type key and its own two), as it writes them. */
public final class ThumbRatingKeys {
    public static final String KEY_TYPE = "0";
    public static final String KEY_RATED = "1";
    public static final String KEY_THUMBS_UP = "2";

    private ThumbRatingKeys() {
    }
}
