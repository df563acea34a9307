/*
 * Launches every activity declared in the app's manifest whose class lies in this test's package,
 * each with an empty intent. Each screen must show its simple class name in the first child of the
 * first child of its content view. The count at the end requires exactly 20 such screens.
 */
package com.ixterio.shou.xia.bbjdms18;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void eachDeclaredScreenOpensItsLayout() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        int opened = 0;
        // GET_ACTIVITIES is needed, or the activities array is not filled in.
        for (ActivityInfo info : pm.getPackageInfo("com.jiali.suishoudrawer", PackageManager.GET_ACTIVITIES).activities) {
            // The prefix match keeps only screens of this package.
            if (!info.name.startsWith(getClass().getPackage().getName())) {
                continue;
            }
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, new Intent()).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The casts assume every such layout is a group whose first child is a text view.
            TextView label = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
            assertEquals(type.getSimpleName(), label.getText().toString());
            opened++;
        }
        // The count also catches a loop that skipped every activity and so checked nothing.
        assertEquals(20, opened);
    }
}
