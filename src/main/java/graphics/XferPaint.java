/*
 * A Paint subclass whose constructors can preset a Porter-Duff transfer mode. Its alpha setter
 * clamps the value to 0..255 and takes a different path depending on the platform level, and its
 * text-locale setter does nothing.
 */
package graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.math.MathUtils;

public class XferPaint extends Paint {
    public XferPaint() {
    }

    public XferPaint(int flags) {
        super(flags);
    }

    public XferPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    public XferPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Older platforms: put the clamped alpha straight into the colour's top byte
            int color = getColor();
            // Example: an alpha of 300 clamps to 255, which shifts to 0xFF000000 and is ORed with
            // the low 24 RGB bits of the current colour.
            setColor((MathUtils.clamp(alpha, 0, 255) << 24) | (color & 16777215));
        } else {
            super.setAlpha(MathUtils.clamp(alpha, 0, 255));
        }
    }

    @Override
    public void setTextLocales(LocaleList localeList) {
    }
}
