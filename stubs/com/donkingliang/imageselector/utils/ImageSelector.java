/*
 * Stand-in for the ImageSelector image picker library (not served by any registry here): a plain list of the
 * image files in the device's shared Pictures folder; the chosen path comes back in SELECT_RESULT.
 */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

public final class ImageSelector {

    public static final String SELECT_RESULT = "select_result";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static final class ImageSelectorBuilder {
        boolean useCamera;
        boolean single;
        boolean canPreview;

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public ImageSelectorBuilder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        /**
         * The useCamera, single and canPreview flags are ignored here; the ImageSelector library
         * uses them to offer the camera, limit the choice to one image and allow a preview.
         */
        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, PickerActivity.class), requestCode);
        }
    }

    /** The picker screen: one row per image file; a tap returns it. */
    public static final class PickerActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            final ArrayList<String> paths = new ArrayList<>();
            // Lists only the files directly in the Pictures folder, whereas the library gathers
            // the device's images through MediaStore.
            File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.getName().matches("(?i).+\\.(png|jpe?g|webp|bmp)")) {
                        paths.add(file.getAbsolutePath());
                    }
                }
            }
            ListView list = new ListView(this);
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
            list.setOnItemClickListener((parent, view, position, id) -> {
                ArrayList<String> result = new ArrayList<>();
                result.add(paths.get(position));
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(SELECT_RESULT, result));
                finish();
            });
            setContentView(list);
        }
    }
}
