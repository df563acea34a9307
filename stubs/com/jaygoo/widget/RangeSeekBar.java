package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for Jay-Goo RangeSeekBar (JitPack only, not served): a single-thumb slider over
 * [min, max] that reports its left value to an OnRangeChangedListener while dragged and on release.
 */
public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = 12 * getResources().getDisplayMetrics().density;
    private float min = 0, max = 100, value;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * There is no check that max exceeds min here; the library throws an IllegalArgumentException
     * for such a range.
     */
    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        setProgress(value);
    }

    public void setProgress(float value) {
        this.value = Math.max(min, Math.min(max, value));
        invalidate();
        if (listener != null) {
            // The right value is always max here because this stub has one thumb; the library
            // reports its right thumb in range mode.
            listener.onRangeChanged(this, this.value, max, false);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public float getProgressRadius() {
        return radius;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onStartTrackingTouch(this, true);
        }
        float width = Math.max(1, getWidth() - 2 * radius);
        value = Math.max(min, Math.min(max, min + (event.getX() - radius) / width * (max - min)));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, value, max, true);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                listener.onStopTrackingTouch(this, true);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f, x = radius + (value - min) / (max - min) * (getWidth() - 2 * radius);
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(Color.rgb(255, 152, 0));
        canvas.drawLine(radius, y, x, y, paint);
        canvas.drawCircle(x, y, radius, paint);
    }
}
