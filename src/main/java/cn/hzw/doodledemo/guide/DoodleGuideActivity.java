/*
 * Guide screen whose start button opens DoodleActivity on a blank page with preset parameters,
 * then reports the editor's result in a toast.
 */
package cn.hzw.doodledemo.guide;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.hzw.doodle.DoodleActivity;
import cn.hzw.doodle.DoodleParams;

import com.jiali.suishoudrawer.R;

/**
 * Free drawing: a short guide whose button opens the doodle editor on a blank page.
 */
public class DoodleGuideActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doodle_guide);
        findViewById(R.id.guide_start).setOnClickListener(v -> {
            DoodleParams params = new DoodleParams();
            params.mIsFullScreen = true;
            params.mPaintUnitSize = 6.0f;
            params.mPaintColor = Color.RED;
            params.mSupportScaleItem = true;
            // Request code 101 is the one onActivityResult matches.
            DoodleActivity.startActivityForResult(this, params, 101);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data shows nothing; RESULT_OK shows the saved image path from
        // KEY_IMAGE_PATH, and any other result code that comes with data shows the error text.
        if (requestCode == 101 && data != null) {
            Toast.makeText(this, resultCode == RESULT_OK ? "图片保存到: " + data.getStringExtra(DoodleActivity.KEY_IMAGE_PATH) : "error", Toast.LENGTH_SHORT).show();
        }
    }
}
