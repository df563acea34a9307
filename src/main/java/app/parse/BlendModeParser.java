/*
 * Looks up a blend mode in a fixed table by model number, and falls back to SRC_OVER for any
 * number outside the table.
 */
package app.parse;

import android.graphics.BlendMode;

/** Blend mode from its model number; unknown numbers draw normally. */
public final class BlendModeParser {
    /**
     * Table order is the numbering: 0 is SRC_OVER, 3 is OVERLAY and 16 is PLUS; 17 or -1 fall back
     * to SRC_OVER.
     */
    private static final BlendMode[] MODES = {
            BlendMode.SRC_OVER, BlendMode.MULTIPLY, BlendMode.SCREEN, BlendMode.OVERLAY, BlendMode.DARKEN,
            BlendMode.LIGHTEN, BlendMode.COLOR_DODGE, BlendMode.COLOR_BURN, BlendMode.HARD_LIGHT,
            BlendMode.SOFT_LIGHT, BlendMode.DIFFERENCE, BlendMode.EXCLUSION, BlendMode.HUE,
            BlendMode.SATURATION, BlendMode.COLOR, BlendMode.LUMINOSITY, BlendMode.PLUS};

    private BlendModeParser() {
    }

    public static BlendMode parse(int mode) {
        return mode >= 0 && mode < MODES.length ? MODES[mode] : BlendMode.SRC_OVER;
    }
}
