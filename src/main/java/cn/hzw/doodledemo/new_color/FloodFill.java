/*
 * Turns taps on an ImageView into bucket fills. onTouch maps the point where the finger lifts to a
 * bitmap pixel and calls fill, which recolours the 4-connected region of exactly the tapped colour
 * and writes it back into the bitmap, which must therefore be mutable.
 */
package cn.hzw.doodledemo.new_color;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Colouring by tap, for any screen that shows a picture to colour: shows a mutable bitmap in an
 * ImageView and fills the region under the finger (the pixels of the tapped colour joined to it)
 * with {@code color}.
 */
public class FloodFill implements View.OnTouchListener {
    public final ImageView view;
    public final Bitmap bitmap;
    public int color;

    public FloodFill(ImageView view, Bitmap bitmap) {
        this.view = view;
        this.bitmap = bitmap;
        view.setImageBitmap(bitmap);
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // from view to bitmap coordinates
            float[] point = {event.getX() - view.getPaddingLeft(), event.getY() - view.getPaddingTop()};
            Matrix inverse = new Matrix();
            // Inverting the image matrix undoes the scale type's scaling and offset: with a 2x
            // scale and no padding, a tap at (200, 100) reaches pixel (100, 50).
            view.getImageMatrix().invert(inverse);
            inverse.mapPoints(point);
            if (fill(bitmap, (int) point[0], (int) point[1], color)) view.invalidate();
        }
        // Returning true consumes the DOWN event; without that, the UP that triggers the fill
        // would never arrive.
        return true;
    }

    /** Fills the region around (x, y); false when (x, y) lies outside or already has that colour. */
    public static boolean fill(Bitmap bitmap, int x, int y, int color) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (x < 0 || y < 0 || x >= w || y >= h) return false;
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int start = y * w + x, old = pixels[start];
        // Beyond saving work, this check keeps the loop finite: if old equalled color, filled
        // pixels would match again and overflow the queue.
        if (old == color) return false;
        // Every pixel is recoloured when it is enqueued, so none is queued twice and w * h slots
        // are enough.
        int[] queue = new int[w * h];
        int head = 0, tail = 0;
        pixels[start] = color;
        queue[tail++] = start;
        while (head < tail) {
            int p = queue[head++], px = p % w;
            // Left and right become -1 at the row ends so the fill cannot wrap onto the
            // neighbouring row; up and down neighbours out of range are dropped by the bounds
            // check.
            int[] next = {px > 0 ? p - 1 : -1, px < w - 1 ? p + 1 : -1, p - w, p + w};
            for (int n : next) {
                if (n >= 0 && n < pixels.length && pixels[n] == old) {
                    pixels[n] = color;
                    queue[tail++] = n;
                }
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return true;
    }
}
