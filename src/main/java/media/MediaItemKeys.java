/*
 * Groups the string keys for three Bundle layouts: the item itself and its clipping and DRM
 * configs. Each nested class starts again at 0, so a key is unique only within its own class, and
 * keys from different classes must not be mixed in one Bundle.
 */
package media;

/** Bundle keys of ExoPlayer's MediaItem and two of its parts, as their toBundle() writes them. */
public final class MediaItemKeys {
    public static final String KEY_ID = "0";
    public static final String KEY_LIVE_CONFIG = "1";
    public static final String KEY_METADATA = "2";
    public static final String KEY_CLIPPING = "3";
    public static final String KEY_REQUEST_METADATA = "4";
    public static final String KEY_LOCAL_CONFIG = "5";

    private MediaItemKeys() {
    }

    /**
     * Five keys, 0 to 4, for a clipping range's start and end positions and its three flags.
     */
    public static final class ClippingConfig {
        public static final String KEY_START_POSITION = "0";
        public static final String KEY_END_POSITION = "1";
        public static final String KEY_RELATIVE_TO_LIVE_WINDOW = "2";
        public static final String KEY_RELATIVE_TO_DEFAULT_POSITION = "3";
        public static final String KEY_STARTS_AT_KEY_FRAME = "4";

        private ClippingConfig() {
        }
    }

    /**
     * Eight keys, 0 to 7, for the DRM scheme, licence request details, session flags, forced track
     * types and key set id.
     */
    public static final class DrmConfig {
        public static final String KEY_SCHEME_UUID = "0";
        public static final String KEY_LICENSE_URI = "1";
        public static final String KEY_LICENSE_HEADERS = "2";
        public static final String KEY_MULTI_SESSION = "3";
        public static final String KEY_PLAY_CLEAR_CONTENT = "4";
        public static final String KEY_FORCE_DEFAULT_LICENSE_URI = "5";
        public static final String KEY_FORCED_TRACK_TYPES = "6";
        public static final String KEY_KEY_SET_ID = "7";

        private DrmConfig() {
        }
    }
}
