/*
 * Hosts SettingsFragment in sett_set_container.
 */
package com.cln.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jiali.suishoudrawer.R;

import settings.SettingsFragment;

/**
 * The settings screen: hosts SettingsFragment's rows.
 */
public class SettSetActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sett_set);
        // Only on first creation; after a recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.sett_set_container, new SettingsFragment()).commit();
        }
    }
}
