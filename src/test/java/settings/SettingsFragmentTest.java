/*
 * Checks that the settings rows start the right activities. Privacy and agreement open
 * PolicyToolsSetActivity with a title and a URL, and about and feedback open their own screens.
 * checkRows clicks each row in turn and reads the activity it started, both on the settings
 * activity and on SecondSettingsFragment hosted in a plain FragmentActivity. The policy URLs are
 * static fields that are set before the clicks so the intents carry the test values.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cln.setting.AboutToolSetActivity;
import com.cln.setting.FeedBackSettingActivity;
import com.cln.setting.PolicyToolsSetActivity;
import com.cln.setting.SettSetActivity;
import com.jiali.suishoudrawer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * getNextStartedActivity removes the intent it returns from the queue, so each click must be
     * read before the next one; a row that starts nothing gives null, and the caller then fails.
     */
    private static Intent click(FragmentActivity host, int row) {
        host.findViewById(row).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    private static void checkRows(FragmentActivity host) {
        PolicyUrls.PRIVACY_URL = "http://127.0.0.1/privacy.html";
        PolicyUrls.USER_AGREEMENT_URL = "http://127.0.0.1/user.html";
        Intent privacy = click(host, R.id.setting_privacy);
        assertEquals("隐私政策", privacy.getStringExtra("TITLE"));
        // Building the page from the privacy intent shows that it loads the URL passed in the
        // intent, not a fixed one.
        PolicyToolsSetActivity page = Robolectric.buildActivity(PolicyToolsSetActivity.class, privacy).setup().get();
        assertEquals("http://127.0.0.1/privacy.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        Intent agreement = click(host, R.id.setting_agreement);
        assertEquals(PolicyToolsSetActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("TITLE"));
        // The agreement URL travels as the CONTENT extra, which is what the policy page loads.
        assertEquals("http://127.0.0.1/user.html", agreement.getStringExtra("CONTENT"));
        assertEquals(AboutToolSetActivity.class.getName(), click(host, R.id.setting_about).getComponent().getClassName());
        assertEquals(FeedBackSettingActivity.class.getName(), click(host, R.id.setting_feedback).getComponent().getClassName());
    }

    @Test
    public void settingsScreenRowsOpenPolicyAboutAndFeedback() {
        checkRows(Robolectric.buildActivity(SettSetActivity.class).setup().get());
    }

    @Test
    public void tabThreeShowsTheSameRows() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tab = new SecondSettingsFragment();
        // commitNow() adds the fragment's views to the activity at once, so the row ids are found
        // in the activity's view tree.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        checkRows(host);
    }
}
