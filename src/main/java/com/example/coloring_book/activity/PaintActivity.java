/*
 * Opens a picture from the intent's PNG bytes as a mutable bitmap and hands it to FloodFill
 * together with the image view. It builds one equal-width swatch for each entry in COLORS.
 * selectColor sets painter.color and also restyles every swatch border. save writes painter.bitmap
 * twice through CreationStorage.
 */
package com.example.coloring_book.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.hzw.doodledemo.new_color.FloodFill;

import com.jiali.suishoudrawer.R;

import storage.CreationStorage;

/**
 * The painting screen: shows the picture ("bmp", PNG bytes, named "pos"); a tap fills the tapped
 * region with the chosen colour; save stores a new creation and the picture's current version.
 */
public class PaintActivity extends AppCompatActivity {
    public static final int[] COLORS = {Color.RED, 0xFFFF9800, Color.YELLOW, 0xFF4CAF50, Color.BLUE, 0xFF9C27B0};
    public FloodFill painter;
    public String name;
    public LinearLayout palette;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);
        name = getIntent().getStringExtra("pos");
        byte[] bytes = getIntent().getByteArrayExtra("bmp");
        // decodeByteArray gives an immutable bitmap, so the copy marked mutable is what lets fills
        // change its pixels; a missing "bmp" extra leaves bytes null here.
        Bitmap picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.length).copy(Bitmap.Config.ARGB_8888, true);
        painter = new FloodFill(findViewById(R.id.paint_image), picture);
        palette = findViewById(R.id.paint_palette);
        for (int color : COLORS) {
            View swatch = new View(this);
            // The colour is kept as the tag, boxed as an Integer, and read back both by the click
            // and by selectColor.
            swatch.setTag(color);
            swatch.setOnClickListener(v -> selectColor((Integer) v.getTag()));
            // Width 0 with weight 1 splits the palette evenly among the six swatches.
            palette.addView(swatch, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        selectColor(COLORS[0]);
        findViewById(R.id.paint_save).setOnClickListener(v -> save());
    }

    /** The chosen swatch gets a thick dark border. */
    public void selectColor(int color) {
        painter.color = color;
        for (int i = 0; i < palette.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor((Integer) palette.getChildAt(i).getTag());
            // The boxed tag equals color only on the chosen swatch, which gets a 12 px border
            // while the others get 2 px; every swatch gets a new drawable on each call.
            drawable.setStroke(palette.getChildAt(i).getTag().equals(color) ? 12 : 2, Color.DKGRAY);
            palette.getChildAt(i).setBackground(drawable);
        }
    }

    public void save() {
        // The timestamped name makes every save a new creation file, while the second write goes
        // under the picture's own name in the current folder.
        CreationStorage.saveBitmap("creation_" + System.currentTimeMillis() + ".png", CreationStorage.getCreationDir(this), painter.bitmap);
        CreationStorage.saveBitmap(name, CreationStorage.getCurrentDir(this), painter.bitmap);
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
    }
}
