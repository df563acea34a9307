/*
 * Loads the named asset picture as a mutable ARGB_8888 copy and hands it to FloodFill on the
 * colouring image. It also builds a row of equal-width swatches, and the selected swatch's colour
 * is what the next tap fills with.
 */
package cn.hzw.doodledemo.new_color.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import base.BaseActivity;

import cn.hzw.doodledemo.new_color.FloodFill;

import com.jiali.suishoudrawer.R;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Colours the line art named by {@code bigpic} ("assets://..."): pick a colour below, tap a region.
 * {@code LEARN} tells that a drawing lesson opened it.
 */
public class ColoringBookActivity extends BaseActivity {

    public static final int[] PALETTE = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA};
    public boolean learn;
    public FloodFill floodFill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coloring_book);
        learn = getIntent().getBooleanExtra("LEARN", false);
        String path = ImageDownloader.Scheme.ASSETS.crop(getIntent().getStringExtra("bigpic"));
        try (InputStream in = getAssets().open(path)) {
            // BitmapFactory returns an immutable bitmap by default; the mutable copy is what lets
            // FloodFill write pixels.
            Bitmap picture = BitmapFactory.decodeStream(in).copy(Bitmap.Config.ARGB_8888, true);
            floodFill = new FloodFill(findViewById(R.id.coloring_image), picture);
        } catch (IOException e) {
            // An unreadable picture aborts the screen.
            throw new IllegalStateException(e);
        }
        LinearLayout palette = findViewById(R.id.coloring_palette);
        for (int color : PALETTE) {
            ImageView swatch = new ImageView(this);
            swatch.setBackgroundColor(color);
            swatch.setImageResource(R.drawable.swatch_mark);
            swatch.setScaleType(ImageView.ScaleType.FIT_XY);
            swatch.setOnClickListener(v -> {
                // Clearing every swatch first keeps exactly one swatch selected.
                for (int i = 0; i < palette.getChildCount(); i++) palette.getChildAt(i).setSelected(false);
                v.setSelected(true);
                floodFill.color = color;
            });
            // Width 0 with weight 1 gives each swatch an equal share of the row.
            palette.addView(swatch, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Selecting the first swatch at start means floodFill.color never stays at the field's
        // default 0, which is fully transparent, before the user picks a colour.
        palette.getChildAt(0).performClick();
    }
}
