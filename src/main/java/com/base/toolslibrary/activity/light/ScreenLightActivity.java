/*
 * Finds the lamp image, lamp text, close layout and lamp layout and keeps them in public fields.
 * Each clickable view gets a listener built with this activity, so the listeners drive the screen
 * through these fields and lampOn.
 */
package com.base.toolslibrary.activity.light;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jiali.suishoudrawer.R;

import base.BaseActivity;
import listeners.ScreenLightCloseClickListener;
import listeners.ScreenLightOnClickListener;
import listeners.ScreenLightToggleClickListener;

/**
 * Screen light: the lamp turns the screen white (hiding the controls behind a text); tapping the
 * text brings the controls back; the lamp then turns the screen black again.
 */
public class ScreenLightActivity extends BaseActivity {
    public ImageView lampImage;
    public View closeLayout;
    public TextView lampText;
    public View lampLayout;
    /**
     * Starts false and is never set in this class; it is the on/off state shared with the
     * listeners that hold this activity.
     */
    public boolean lampOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_light);
        lampImage = findViewById(R.id.lampImage);
        closeLayout = findViewById(R.id.closeLayout);
        lampText = findViewById(R.id.lampText);
        lampLayout = findViewById(R.id.lampLayout);
        lampImage.setOnClickListener(new ScreenLightToggleClickListener(this, 0));
        lampText.setOnClickListener(new ScreenLightOnClickListener(this));
        closeLayout.setOnClickListener(new ScreenLightCloseClickListener(this));
    }
}
