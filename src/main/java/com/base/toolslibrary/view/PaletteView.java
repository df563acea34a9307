/*
 * Freehand drawing view. Touch events build a smoothed Path, which is drawn as it grows into an
 * off-screen bitmap. On finger-up the path and a copy of the paint are kept as a DrawInfo. redraw
 * clears the bitmap and replays drawingList, which is how size changes and outside edits to the
 * public lists become visible.
 */
package com.base.toolslibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing canvas: each finger stroke is drawn into bufferBitmap and kept in drawingList, so that
 * undo/redo/clear (drawactivity listeners) can move strokes between the lists and redraw.
 */
public class PaletteView extends View {

    public enum Mode { DRAW, ERASER }

    public interface Callback {
        void onStateChanged();
    }

    public static class DrawInfo {
        final Path path;
        final Paint paint;

        DrawInfo(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }

        void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }

    public Bitmap bufferBitmap;
    public List<DrawInfo> drawingList;
    public List<DrawInfo> removedList;
    public boolean hasContent;
    public Callback callback;
    private Canvas bufferCanvas;
    /**
     * The single live paint; mode, colour and width changes apply to strokes drawn after them.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Path path;
    private float lastX, lastY;
    private Mode mode = Mode.DRAW;
    private int penSize = 10;
    private final int eraserSize = 40;

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(penSize);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        // CLEAR makes eraser strokes wipe pixels to transparent instead of painting; null brings
        // back normal drawing.
        paint.setXfermode(mode == Mode.ERASER ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
        // penSize is kept apart from the paint width, so DRAW to ERASER and back goes 10 to 40 to
        // 10.
        paint.setStrokeWidth(mode == Mode.ERASER ? eraserSize : penSize);
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }

    public void setPenRawSize(int size) {
        penSize = size;
        // In eraser mode the size is only stored, and takes effect when DRAW is set again.
        if (mode == Mode.DRAW) {
            paint.setStrokeWidth(size);
        }
    }

    public void redraw() {
        if (bufferBitmap == null) {
            return;
        }
        // Clearing first makes strokes taken out of the list vanish, and eraser strokes in the
        // list clear pixels again in order.
        bufferBitmap.eraseColor(Color.TRANSPARENT);
        if (drawingList != null) {
            for (DrawInfo info : drawingList) {
                info.draw(bufferCanvas);
            }
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A fresh bitmap on each size change drops the old pixels, and the replay restores
        // whatever is still in drawingList.
        bufferBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(bufferBitmap);
        redraw();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bufferBitmap != null) {
            canvas.drawBitmap(bufferBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves to the midpoint of the previous and current points, using the previous
                // point as the control. For example, last (0,0) and now (10,4) give control (0,0)
                // and end (5,2).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                if (bufferCanvas != null) {
                    // The whole path so far is drawn again on each move, on top of what earlier
                    // moves already left in the buffer.
                    bufferCanvas.drawPath(path, paint);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawingList == null) {
                    drawingList = new ArrayList<>();
                }
                // The paint is copied so that later colour, size or mode changes do not alter
                // recorded strokes when redraw replays them.
                drawingList.add(new DrawInfo(path, new Paint(paint)));
                if (removedList != null) {
                    // A new stroke empties removedList, so strokes moved there cannot be brought
                    // back after fresh drawing.
                    removedList.clear();
                }
                hasContent = true;
                if (callback != null) {
                    callback.onStateChanged();
                }
                break;
        }
        // Stored for every event, so the next MOVE curves from here; DOWN sets it to the start of
        // the stroke.
        lastX = x;
        lastY = y;
        return true;
    }
}
