/*
 * Stand-in for the Doodle library's editor (not served by any registry here): shows the image, draws a finger's
 * strokes in the given colour and size, and Save writes a PNG next to the pictures and returns its path in
 * KEY_IMAGE_PATH, or RESULT_ERROR when writing fails.
 */
package cn.hzw.doodle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DoodleActivity extends Activity {

    public static final String KEY_PARAMS = "key_doodle_params";
    public static final String KEY_IMAGE_PATH = "key_image_path";
    public static final int RESULT_ERROR = -111;

    public static void startActivityForResult(Activity activity, DoodleParams params, int requestCode) {
        activity.startActivityForResult(new Intent(activity, DoodleActivity.class).putExtra(KEY_PARAMS, params), requestCode);
    }

    public DoodleView doodleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DoodleParams params = (DoodleParams) getIntent().getSerializableExtra(KEY_PARAMS);
        if (params == null) {
            params = new DoodleParams();
            params.mPaintColor = Color.RED;
            params.mPaintUnitSize = 6;
        }
        // The library's editor applies mIsFullScreen and mSupportScaleItem, but this stub ignores
        // both and reads only the image path, colour and size.
        Bitmap image = params.mImagePath == null ? null : BitmapFactory.decodeFile(params.mImagePath);
        doodleView = new DoodleView(this, image, params.mPaintColor, params.mPaintUnitSize);
        Button save = new Button(this);
        // This stub has only a Save button and freehand strokes in one colour, with no undo,
        // eraser, text, shape or zoom tools, unlike the Doodle library's editor.
        save.setText("保存");
        save.setOnClickListener(v -> save());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(save);
        layout.addView(doodleView, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(layout);
    }

    void save() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "doodle_" + System.currentTimeMillis() + ".png");
        try {
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                doodleView.render().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(KEY_IMAGE_PATH, file.getAbsolutePath()));
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_ERROR, new Intent());
        }
        finish();
    }

    /** The picture with the strokes drawn over it. */
    public static class DoodleView extends View {
        final Bitmap image;
        final Path strokes = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DoodleView(Context context, Bitmap image, int color, float size) {
            super(context);
            this.image = image;
            paint.setColor(color);
            paint.setStrokeWidth(size);
            paint.setStyle(Paint.Style.STROKE);
            setBackgroundColor(Color.WHITE);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                strokes.moveTo(event.getX(), event.getY());
            } else {
                strokes.lineTo(event.getX(), event.getY());
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (image != null) {
                canvas.drawBitmap(image, null, new android.graphics.Rect(0, 0, getWidth(), getHeight()), null);
            }
            canvas.drawPath(strokes, paint);
        }

        Bitmap render() {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            draw(canvas);
            return bitmap;
        }
    }
}
