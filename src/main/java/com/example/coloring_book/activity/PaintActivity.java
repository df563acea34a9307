package com.example.coloring_book.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jiali.suishoudrawer.R;

import java.util.ArrayDeque;

import storage.CreationStorage;

/**
 * The painting screen: shows the picture ("bmp", PNG bytes, named "pos"); a tap fills the tapped
 * region with the chosen colour; save stores a new creation and the picture's current version.
 */
public class PaintActivity extends AppCompatActivity {
    public static final int[] COLORS = {Color.RED, 0xFFFF9800, Color.YELLOW, 0xFF4CAF50, Color.BLUE, 0xFF9C27B0};
    public Bitmap picture;
    public String name;
    public int color = COLORS[0];
    public ImageView image;
    public LinearLayout palette;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);
        name = getIntent().getStringExtra("pos");
        byte[] bytes = getIntent().getByteArrayExtra("bmp");
        picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.length).copy(Bitmap.Config.ARGB_8888, true);
        image = findViewById(R.id.paint_image);
        image.setImageBitmap(picture);
        image.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                float[] point = {event.getX(), event.getY()};
                Matrix inverse = new Matrix();
                image.getImageMatrix().invert(inverse);
                inverse.mapPoints(point);
                fill((int) point[0], (int) point[1]);
            }
            return true;
        });
        palette = findViewById(R.id.paint_palette);
        for (int c : COLORS) {
            View swatch = new View(this);
            swatch.setTag(c);
            swatch.setOnClickListener(v -> selectColor((Integer) v.getTag()));
            palette.addView(swatch, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        selectColor(color);
        findViewById(R.id.paint_save).setOnClickListener(v -> save());
    }

    /** The chosen swatch gets a thick dark border. */
    public void selectColor(int c) {
        color = c;
        for (int i = 0; i < palette.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor((Integer) palette.getChildAt(i).getTag());
            drawable.setStroke(palette.getChildAt(i).getTag().equals(c) ? 12 : 2, Color.DKGRAY);
            palette.getChildAt(i).setBackground(drawable);
        }
    }

    /** Fills the region around (x, y) of the tapped pixel's colour; dark lines and other colours bound it. */
    public void fill(int x, int y) {
        int w = picture.getWidth(), h = picture.getHeight();
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        int[] pixels = new int[w * h];
        picture.getPixels(pixels, 0, w, 0, 0, w, h);
        int target = pixels[y * w + x];
        if (target == color || isLine(target)) {
            return;
        }
        ArrayDeque<Integer> todo = new ArrayDeque<>();
        todo.push(y * w + x);
        while (!todo.isEmpty()) {
            int p = todo.pop();
            if (pixels[p] != target) {
                continue;
            }
            pixels[p] = color;
            int px = p % w;
            if (px > 0) todo.push(p - 1);
            if (px < w - 1) todo.push(p + 1);
            if (p >= w) todo.push(p - w);
            if (p < w * (h - 1)) todo.push(p + w);
        }
        picture.setPixels(pixels, 0, w, 0, 0, w, h);
        image.invalidate();
    }

    private static boolean isLine(int c) {
        return Color.red(c) + Color.green(c) + Color.blue(c) < 3 * 80;
    }

    public void save() {
        CreationStorage.saveBitmap("creation_" + System.currentTimeMillis() + ".png", CreationStorage.getCreationDir(this), picture);
        CreationStorage.saveBitmap(name, CreationStorage.getCurrentDir(this), picture);
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
    }
}
