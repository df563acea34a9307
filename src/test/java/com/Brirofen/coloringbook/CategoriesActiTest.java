/*
 * Checks the category home screen: its card labels, the notification-permission request, the start
 * of the browser for a tapped card, and the consent form flow. Each test opens the activity and
 * waits for the consent status, which is updated on another thread, to settle at 1 before
 * asserting. The second test then forces status 2 into the "consent" preferences, reruns the check
 * and dismisses the form it shows.
 */
package com.Brirofen.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static storage.ColoringTesting.waitFor;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jiali.suishoudrawer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import consent.AppComponent;
import consent.NetworkStateSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoriesActiTest {

    /**
     * Returns only once the status reaches 1; waitFor polls the condition, so a status that never
     * settles fails here and not in a later assertion.
     */
    private CategoriesActi open() throws Exception {
        CategoriesActi activity = Robolectric.buildActivity(CategoriesActi.class).setup().get();
        // the consent update runs on its own thread and answers "not required" (no consent server)
        waitFor(() -> activity.consentInfo.getConsentStatus() == 1);
        return activity;
    }

    @Test
    public void aCardOpensTheBrowserWithItsCode() throws Exception {
        CategoriesActi activity = open();
        assertEquals("Flowers", ((TextView) activity.findViewById(R.id.text_card_name2)).getText().toString());
        assertNotNull(((TextView) activity.findViewById(R.id.text_card_name2)).getTypeface());
        // Only the first entry of the last permission request is checked, so other permissions may
        // be requested with it.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowDialog.getLatestDialog());   // consent is not required: no form

        activity.findViewById(R.id.c_4).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryItems.class.getName(), intent.getComponent().getClassName());
        // The card with id c_4 sends code 4, which CategoryItems uses to choose its starting
        // category.
        assertEquals(4, intent.getIntExtra("code", 0));
        // The browser is started with FLAG_ACTIVITY_NEW_TASK set; only that bit is tested.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void whileConsentIsRequiredTheFormShowsUntilTheUserAgrees() throws Exception {
        CategoriesActi activity = open();
        // commit writes synchronously, so the status 2 is in place before the check reads the
        // preferences.
        activity.getSharedPreferences("consent", Context.MODE_PRIVATE).edit().putInt("consent_status", 2).commit();
        AppComponent.get(activity).getCache().formData.set(new NetworkStateSource());
        // Calling the check directly reruns it with the status and form data just set, without
        // recreating the activity.
        activity.checkConsentAndShowForm();
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());

        ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertFalse(form.isShowing());
        assertEquals(3, activity.consentInfo.getConsentStatus());
        assertEquals(form, ShadowDialog.getLatestDialog());   // the check ran again and showed no new form
    }
}
