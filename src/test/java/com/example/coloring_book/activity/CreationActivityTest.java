/*
 * Covers saved creations. The test saves bitmaps into the creation folder through CreationStorage.
 * CreationActivity lists them in a grid, and tapping one opens ActivityFullscreenCreation at the
 * tapped position. Back from that pager starts the list screen again. With nothing saved, the list
 * shows a toast and the pager gets no adapter.
 */
package com.example.coloring_book.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jiali.suishoudrawer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.gallery.CreationAdapter;
import storage.ColoringTesting;
import storage.CreationStorage;

@RunWith(RobolectricTestRunner.class)
// LEGACY: the host's BitmapFactory.decodeFile needs --add-opens java.base/java.io in NATIVE mode
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CreationActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        ColoringTesting.startServer();   // before the app reads its server setting
    }

    private void saveCreations() {
        // The 8x8 content does not matter; only the saved files are counted and ordered.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The list puts creation_2000.png before creation_1000.png.
        CreationStorage.saveBitmap("creation_1000.png", CreationStorage.getCreationDir(context), bitmap);
        CreationStorage.saveBitmap("creation_2000.png", CreationStorage.getCreationDir(context), bitmap);
    }

    @Test
    public void myCreationsListsNewestFirstAndOpensThePagerAtTheTappedOne() {
        saveCreations();
        CreationActivity activity = Robolectric.buildActivity(CreationActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rec_my_creation);
        // Lets the grid bind its rows so that position 1, creation_1000.png, can be clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CreationAdapter) grid.getAdapter()).paths.get(0).endsWith("creation_2000.png"));
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The start is recorded on the application rather than on the activity, so the
        // application's shadow is queried.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityFullscreenCreation.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("position", -1));

        ActivityFullscreenCreation pager = Robolectric.buildActivity(ActivityFullscreenCreation.class, intent).setup().get();
        ViewPager viewPager = pager.findViewById(R.id.pager_creation);
        // The pager opens at the "position" extra from the tapped row.
        assertEquals(1, viewPager.getCurrentItem());
        assertEquals(2, viewPager.getAdapter().getCount());
        viewPager.setCurrentItem(0);
        // pager.position follows page changes made after launch.
        assertEquals(0, pager.position);

        // Back starts CreationActivity again and finishes the pager.
        pager.onBackPressed();
        assertEquals(CreationActivity.class.getName(),
                shadowOf(pager).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pager.isFinishing());
    }

    @Test
    public void withNoCreationsTheListSaysSoAndThePagerStaysEmpty() {
        // Nothing is saved in this test, so the list has no files to show.
        Robolectric.buildActivity(CreationActivity.class).setup();
        assertEquals(context.getString(R.string.No_creation_found), ShadowToast.getTextOfLatestToast());
        // Without extras the pager never gets an adapter.
        ActivityFullscreenCreation pager = Robolectric.buildActivity(ActivityFullscreenCreation.class).setup().get();
        assertNull(((ViewPager) pager.findViewById(R.id.pager_creation)).getAdapter());
    }
}
