/*
 * Builds the lesson list at startup. For each name in LESSONS it inflates an item showing the
 * SecretGarden thumbnail and the name; a tap starts the DrawActivity of this package with the
 * video URI, step count, step times and picture file name as extras.
 */
package cn.hzw.doodledemo.draw;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseCompatActivity;

import com.jiali.suishoudrawer.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * The drawing lessons. Each opens DrawActivity with its video (assets/videos), the end time of each
 * step in ms and its picture (assets/SecretGarden), which the last step hands on for colouring.
 */
public class DrawingListActivity extends BaseCompatActivity {

    public static final String[] LESSONS = {"circle", "square", "triangle"};
    /**
     * One table serves all lessons; DRAWSTEPS is sent as its length, so the step count and the
     * times always agree.
     */
    public static final int[] STEP_TIMES = {3000, 6000, 9000};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawing_list);
        LinearLayout list = findViewById(R.id.lesson_list);
        for (String name : LESSONS) {
            // Inflated against the list to get its layout params but not attached; addView below
            // attaches it.
            View item = getLayoutInflater().inflate(R.layout.item_lesson, list, false);
            try (InputStream in = getAssets().open("SecretGarden/" + name + ".png")) {
                ((ImageView) item.findViewById(R.id.lesson_thumb)).setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                // A missing thumbnail aborts the screen, so every lesson name needs a matching
                // png.
                throw new IllegalStateException(e);
            }
            ((TextView) item.findViewById(R.id.lesson_name)).setText(name);
            item.setOnClickListener(v -> startActivity(new Intent(this, DrawActivity.class)
                    .putExtra("DRAWURI", "asset:///videos/" + name + ".mp4")
                    .putExtra("DRAWSTEPS", STEP_TIMES.length)
                    .putExtra("DRAWTIMES", STEP_TIMES)
                    .putExtra("THUMB", name + ".png")));
            list.addView(item);
        }
    }
}
