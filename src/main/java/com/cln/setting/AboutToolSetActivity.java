/*
 * Sets the header title and the back action, then shows the app's versionName from the package
 * manager with a leading "V".
 */
package com.cln.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiali.suishoudrawer.R;

/**
 * About: header with back, the app's name and version.
 */
public class AboutToolSetActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_tool_set);
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.setting_about);
        findViewById(R.id.backIv).setOnClickListener(v -> finish());
        // Looks up the app's own package; if the checked exception comes, the version text stays
        // as the layout left it.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_version)).setText("V" + version);
        } catch (PackageManager.NameNotFoundException e) {
            // our own package is always installed
        }
    }
}
