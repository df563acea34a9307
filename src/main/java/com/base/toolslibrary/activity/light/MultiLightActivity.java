/*
 * Sets up a colour-light screen of seven swatch images and a close button. Each one gets a
 * listener built with this activity, so the layout and image fields are public for those
 * listeners. selectColorView is the shared selection step: it walks the swatches array and marks
 * as selected only the entry that is the very view passed in. It clears every other entry.
 */
package com.base.toolslibrary.activity.light;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jiali.suishoudrawer.R;

import base.BaseActivity;
import listeners.MultiLightBlueClickListener;
import listeners.MultiLightCloseClickListener;
import listeners.MultiLightColorClickListener;
import listeners.MultiLightCyanClickListener;
import listeners.MultiLightGreenClickListener;
import listeners.MultiLightOrangeClickListener;
import listeners.MultiLightPurpleClickListener;
import listeners.MultiLightRedClickListener;

/**
 * Colour light: seven swatches paint the whole screen in their colour and carry the selected mark.
 */
public class MultiLightActivity extends BaseActivity {
    public View multiLayout;
    public ImageView redImage, orangeImage, yellowImage, greenImage, cyanImage, blueImage, purpleImage;
    /**
     * Built in onCreate in the same order as the images; selectColorView needs it set, since a
     * for-each over a null array throws.
     */
    private ImageView[] swatches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_light);
        multiLayout = findViewById(R.id.multiLayout);
        redImage = findViewById(R.id.redImage);
        orangeImage = findViewById(R.id.orangeImage);
        yellowImage = findViewById(R.id.yellowImage);
        greenImage = findViewById(R.id.greenImage);
        cyanImage = findViewById(R.id.cyanImage);
        blueImage = findViewById(R.id.blueImage);
        purpleImage = findViewById(R.id.purpleImage);
        swatches = new ImageView[]{redImage, orangeImage, yellowImage, greenImage, cyanImage, blueImage, purpleImage};
        redImage.setOnClickListener(new MultiLightRedClickListener(this, 0));
        orangeImage.setOnClickListener(new MultiLightOrangeClickListener(this, 0));
        yellowImage.setOnClickListener(new MultiLightColorClickListener(this, 0));
        greenImage.setOnClickListener(new MultiLightGreenClickListener(this, 0));
        cyanImage.setOnClickListener(new MultiLightCyanClickListener(this, 0));
        blueImage.setOnClickListener(new MultiLightBlueClickListener(this, 0));
        purpleImage.setOnClickListener(new MultiLightPurpleClickListener(this, 0));
        findViewById(R.id.multiClose).setOnClickListener(new MultiLightCloseClickListener(this, 0));
    }

    public void selectColorView(View view) {
        for (ImageView swatch : swatches) {
            // Compares by reference, so a view outside the array clears every swatch. Passing
            // blueImage, for example, leaves only the sixth entry selected.
            swatch.setSelected(swatch == view);
        }
    }
}
