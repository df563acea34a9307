/*
 * Tests for the consent classes. The first checks that the consent status changes only when an
 * update reads storage, and that the AppComponent is shared between an activity and the
 * application. The second checks that a form loads with the app's assets and that a tap records
 * consent. The third checks that nested list windows share one backing array while checking their
 * own bounds. update() is the helper that runs a request to completion across the updater's
 * executor and the main looper.
 */
package consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentRequestParameters;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.MultiViewBinding;

@RunWith(RobolectricTestRunner.class)
public class ConsentStandInTest {

    /** Requests an update and waits for its success callback on the main thread. */
    static void update(ConsentFormManager info, Activity activity) throws InterruptedException {
        // A one-element array lets the success lambda record that it ran.
        boolean[] done = {false};
        info.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build(),
                () -> done[0] = true, error -> {});
        CountDownLatch drained = new CountDownLatch(1);
        // A countdown queued on the same executor behind the request; waiting for it, then idling
        // the main looper, lets the success callback run before done is checked.
        info.updater.executor.execute(drained::countDown);
        assertTrue(drained.await(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done[0]);
    }

    @Test
    public void consentStatusIsReadAfterAnUpdateAndObtainedConsentStays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppComponent component = AppComponent.get(activity);
        // The activity and the application resolve to one component, so the status read below is
        // the same state the activity's requests change.
        assertSame(component, AppComponent.get(app));
        ConsentFormManager info = component.getConsentFormManager();
        // The status is 0 before any update and becomes 1 after the first update, with no form
        // data cached.
        assertEquals(0, info.getConsentStatus());

        update(info, activity);
        assertEquals(1, info.getConsentStatus());
        assertNull(component.getCache().formData.get());

        // The value 3 is written straight into storage, and only after the next update does
        // getConsentStatus report 3; the status is therefore re-read from storage when an update
        // runs.
        info.storage.preferences.edit().putInt("consent_status", 3).commit();
        update(info, activity);
        assertEquals(3, info.getConsentStatus());
    }

    @Test
    public void formLoadsWithTheAppAssetsAndATapObtainsConsent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppComponent component = AppComponent.get(activity);
        ConsentCache loader = component.getCache();
        ConsentHelper builder = (ConsentHelper) loader.helpers.get();
        // formData is replaced before the graph is built, because MultiViewBinding takes it as a
        // constructor argument.
        builder.formData = new NetworkStateSource();
        MultiViewBinding graph = new MultiViewBinding(builder.component, builder.formData);
        ConsentFormImpl form = (ConsentFormImpl) ((DelegatingProvider) graph.delegatingProvider).get();
        ConsentForm[] loaded = {null};
        form.load(f -> loaded[0] = f, error -> {});
        assertSame(form, loaded[0]);
        // Loading sends exactly one message over the bridge, and the bridge's text starts with the
        // app's name.
        assertEquals(Arrays.asList("UMP_configureFormWithAppAssets"), form.bridge.messages);
        assertTrue(form.bridge.getText().toString().startsWith(activity.getString(com.jiali.suishoudrawer.R.string.app_name)));

        Object[] dismissed = {null};
        form.dismissListener.set(error -> dismissed[0] = "dismissed");
        // A click on the bridge view calls the dismiss listener and stores status 3 in the
        // component's consent storage.
        form.bridge.performClick();
        assertEquals("dismissed", dismissed[0]);
        assertEquals(3, ((ConsentStorage) component.storageProvider.get()).preferences.getInt("consent_status", 0));
    }

    /** An array-backed list to take windows of. */
    static final class ArrayList extends ImmutableListBase {
        /**
         * The array is shared, not copied; a window taken from this list reads from the same
         * array.
         */
        final Object[] items;

        ArrayList(Object... items) {
            this.items = items;
        }

        @Override public int getStart() { return 0; }
        @Override public int getEnd() { return items.length; }
        @Override public Object[] getBackingArray() { return items; }
        /**
         * The index is checked against the full array length, because this list is never offset
         * into its array.
         */
        @Override public Object get(int index) { return items[IndexChecks.checkIndex(index, items.length, "index")]; }
        @Override public int size() { return items.length; }
    }

    @Test
    public void listWindowsShareTheArrayAndCheckTheirOwnBounds() {
        ImmutableListBase source = new ArrayList("a", "b", "c", "d", "e", "f");
        // subList(1, 5) gives b..e with start 1 and end 5; subList(1, 3) of that gives c, d, with
        // start 1+1 = 2 and end 1+3 = 4.
        ImmutableListBase window = source.subList(1, 5).subList(1, 3);
        assertEquals(Arrays.asList("c", "d"), window);
        assertEquals(2, window.getStart());
        assertEquals(4, window.getEnd());
        assertSame(source.getBackingArray(), window.getBackingArray());
        // An iterator that starts at window index 1 yields only "d" and is then exhausted.
        Iterator<Object> it = window.listIterator(1);
        assertEquals("d", it.next());
        assertTrue(!it.hasNext());
        try {
            // Index 2 is inside the backing array (it would be "e") but past the window's size of
            // 2, so it must throw.
            window.get(2);
            throw new AssertionError("index past the window");
        } catch (IndexOutOfBoundsException expected) {
            assertNotNull(expected.getMessage());
        }
    }
}
