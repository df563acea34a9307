/*
 * Checks three settings screens. The policy page takes its title and URL from the "TITLE" and
 * "CONTENT" extras, shows the title and loads the URL into its WebView. The about page shows a
 * fixed version. The feedback page hands the typed text to a mail intent.
 */
package com.cln.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.jiali.suishoudrawer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {

    @Test
    public void policyPageShowsTitleLoadsUrlAndBackCloses() {
        Intent intent = new Intent().putExtra("TITLE", "隐私政策").putExtra("CONTENT", "http://127.0.0.1/p.html");
        PolicyToolsSetActivity page = Robolectric.buildActivity(PolicyToolsSetActivity.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        // The WebView shadow only records the URL passed to loadUrl; nothing is fetched.
        assertEquals("http://127.0.0.1/p.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        page.findViewById(R.id.backIv).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndFeedbackHandsTextToMail() {
        AboutToolSetActivity about = Robolectric.buildActivity(AboutToolSetActivity.class).setup().get();
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());

        FeedBackSettingActivity feedback = Robolectric.buildActivity(FeedBackSettingActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("画笔太细");
        feedback.findViewById(R.id.feedback_send).performClick();
        // The intent started here wraps the mail intent in EXTRA_INTENT, so the mail intent is
        // read out of that extra.
        Intent mail = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mailto: URI carries no address; the typed text travels in EXTRA_TEXT.
        assertEquals("mailto:", mail.getDataString());
        assertEquals("画笔太细", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
