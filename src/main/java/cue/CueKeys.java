/*
 * Each key is one character, the digits and then the letters a to g, which gives 17 distinct
 * Bundle keys. A Bundle keeps one value per key, so if two fields shared a string, the later put
 * would overwrite the earlier one. The class only holds constants and cannot be instantiated.
 */
package cue;

/** Bundle keys of ExoPlayer's text Cue, as Cue.toBundle() writes them. */
public final class CueKeys {
    public static final String KEY_TEXT = "0";
    public static final String KEY_TEXT_ALIGNMENT = "1";
    public static final String KEY_MULTI_ROW_ALIGNMENT = "2";
    public static final String KEY_BITMAP = "3";
    public static final String KEY_LINE = "4";
    public static final String KEY_LINE_TYPE = "5";
    public static final String KEY_LINE_ANCHOR = "6";
    public static final String KEY_POSITION = "7";
    public static final String KEY_POSITION_ANCHOR = "8";
    public static final String KEY_TEXT_SIZE_TYPE = "9";
    public static final String KEY_TEXT_SIZE = "a";
    public static final String KEY_SIZE = "b";
    public static final String KEY_BITMAP_HEIGHT = "c";
    public static final String KEY_WINDOW_COLOR = "d";
    public static final String KEY_WINDOW_COLOR_SET = "e";
    public static final String KEY_VERTICAL_TYPE = "f";
    public static final String KEY_SHEAR = "g";

    private CueKeys() {
    }
}
