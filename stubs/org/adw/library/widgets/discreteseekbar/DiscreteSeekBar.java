package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Stand-in for the discreteseekbar library's DiscreteSeekBar (org.adw.library:discreteseekbar, not
 * served): a plain SeekBar keeps the integer progress that the pen-size dialog reads.
 */
public class DiscreteSeekBar extends SeekBar {
    public DiscreteSeekBar(Context context) {
        super(context);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
