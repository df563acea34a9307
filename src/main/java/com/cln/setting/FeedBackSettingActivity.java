/*
 * Collects feedback text and passes it to a mail app the user picks, with a back action in the
 * header.
 */
package com.cln.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.jiali.suishoudrawer.R;

/**
 * Feedback: header with back, a text box and a send button that hands the text to a mail app.
 */
public class FeedBackSettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_setting);
        ((android.widget.TextView) findViewById(R.id.title_tv)).setText(R.string.setting_feedback);
        findViewById(R.id.backIv).setOnClickListener(v -> finish());
        EditText text = findViewById(R.id.feedback_text);
        findViewById(R.id.feedback_send).setOnClickListener(v -> {
            // ACTION_SENDTO with a bare mailto: URI keeps the choice to email apps and leaves the
            // recipient empty; the body is the box's text at the moment of the tap.
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.setting_feedback));
            mail.putExtra(Intent.EXTRA_TEXT, text.getText().toString());
            // The chooser lets the user pick the mail app each time.
            startActivity(Intent.createChooser(mail, getString(R.string.feedback_send)));
        });
    }
}
