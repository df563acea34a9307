package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for MagicIndicator's CircleNavigator: one ring per page, the current page's filled; a
 * tap on a ring tells the click listener its index.
 */
public class CircleNavigator extends View {
    public interface OnCircleClickListener {
        void onClick(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int circleCount;
    private int circleColor;
    private boolean followTouch = true;
    private float current;
    private OnCircleClickListener circleClickListener;

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 10 * density;
        paint.setStrokeWidth(density);
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        requestLayout();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    public void onPageScrolled(int position, float positionOffset) {
        if (followTouch) {
            current = position + positionOffset;
            invalidate();
        }
    }

    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    private float centerX(float index) {
        return getPaddingLeft() + radius + paint.getStrokeWidth() + index * (2 * radius + spacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (centerX(circleCount - 1) + radius + paint.getStrokeWidth()) + getPaddingRight();
        int height = (int) (2 * (radius + paint.getStrokeWidth())) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            canvas.drawCircle(centerX(i), y, radius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX(current), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && circleClickListener != null) {
            for (int i = 0; i < circleCount; i++) {
                if (Math.abs(event.getX() - centerX(i)) <= radius + spacing / 2) {
                    circleClickListener.onClick(i);
                    break;
                }
            }
        }
        return circleClickListener != null;
    }
}
