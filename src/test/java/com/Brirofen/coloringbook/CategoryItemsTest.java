/*
 * Runs the category browser against a local test server started before each test. Rows and their
 * horizontal picture strips load asynchronously, so helpers wait for view holders to exist before
 * touching them. Tests cover the category list and strip sizes, downloading a picture and then
 * browsing offline, opening a picture in the painter, the more link, and the retry dialog shown
 * when the server or network is down. Server-down state is always reset in a finally block so
 * later tests reach the server again.
 */
package com.Brirofen.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static storage.ColoringTesting.disconnect;
import static storage.ColoringTesting.serverDown;
import static storage.ColoringTesting.waitFor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coloring_book.activity.Activity_View_More;
import com.example.coloring_book.activity.PaintActivity;
import com.jiali.suishoudrawer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import storage.ColoringTesting;
import storage.CreationStorage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryItemsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        // Started afresh before every test, so each activity loads categories from the same server
        // data.
        ColoringTesting.startServer();
    }

    /**
     * The code extra is what a category card on the home screen sends, here passed directly.
     */
    private CategoryItems open(int code) {
        return Robolectric.buildActivity(CategoryItems.class, new Intent(context, CategoryItems.class).putExtra("code", code)).setup().get();
    }

    private View row(CategoryItems activity, int position) throws Exception {
        // Rows bind only after the asynchronous load, so this blocks until a holder exists at that
        // adapter position.
        waitFor(() -> activity.list.findViewHolderForAdapterPosition(position) != null);
        return activity.list.findViewHolderForAdapterPosition(position).itemView;
    }

    private RecyclerView strip(CategoryItems activity, int position) throws Exception {
        // Each row holds its own nested RecyclerView, rec_cat, and its first cell is awaited
        // separately because the strip fills after the row binds.
        RecyclerView strip = row(activity, position).findViewById(R.id.rec_cat);
        waitFor(() -> strip.findViewHolderForAdapterPosition(0) != null);
        return strip;
    }

    @Test
    public void browserListsServerCategoriesWithCappedStrips() throws Exception {
        CategoryItems activity = open(1);
        View first = row(activity, 0);
        // Six categories are listed whatever the starting code.
        assertEquals(6, activity.list.getAdapter().getItemCount());
        assertEquals("Animals", ((TextView) first.findViewById(R.id.tv_cat)).getText().toString());
        // the server has 25 pictures in category 1; a strip shows maxImages of them
        assertEquals(CreationStorage.maxImages, strip(activity, 0).getAdapter().getItemCount());
        // the card's code picks the category the list starts at
        CategoryItems third = open(3);
        assertEquals("Vehicles", ((TextView) row(third, 2).findViewById(R.id.tv_cat)).getText().toString());
        // A category with only 3 pictures shows all 3, since the cap applies only above maxImages.
        assertEquals(3, strip(third, 2).getAdapter().getItemCount());
    }

    @Test
    public void downloadSavesBothFilesAndEntriesThenOfflineShowsThem() throws Exception {
        RecyclerView strip = strip(open(1), 0);
        View cell = strip.findViewHolderForAdapterPosition(0).itemView;
        cell.findViewById(R.id.img_download).performClick();
        // The download writes the same file name into both the initial and the current folders.
        assertTrue(new File(CreationStorage.getInitialDir(context), "1_1.png").isFile());
        assertTrue(new File(CreationStorage.getCurrentDir(context), "1_1.png").isFile());
        // The saved entries are stored under the category id "1" in Offline_Pref; only the
        // presence of the file name in that string is checked.
        String saved = context.getSharedPreferences("Offline_Pref", Context.MODE_PRIVATE).getString("1", "");
        assertTrue(saved, saved.contains("1_1.png"));

        disconnect();
        // With the network and the server both unavailable, the browser must fall back to the
        // downloaded entries.
        serverDown(true);
        try {
            CategoryItems offline = open(1);
            RecyclerView offlineStrip = strip(offline, 0);
            // Offline, only the one category with a download is listed, and its strip holds only
            // the one saved picture.
            assertEquals(1, offline.list.getAdapter().getItemCount());
            assertEquals(1, offlineStrip.getAdapter().getItemCount());
            View offlineCell = offlineStrip.findViewHolderForAdapterPosition(0).itemView;
            // A picture that is already saved shows no download button.
            assertEquals(View.GONE, offlineCell.findViewById(R.id.img_download).getVisibility());
        } finally {
            serverDown(false);
        }
    }

    @Test
    public void tappingAnImageOpensItInThePaintingScreen() throws Exception {
        CategoryItems activity = open(1);
        // Position 1 in category 1's strip is the picture named "1_2.png", passed to the painter
        // as the "pos" extra.
        strip(activity, 0).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The painter is started only after the image bytes are ready, so the test polls for the
        // started intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaintActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1_2.png", intent.getStringExtra("pos"));
        byte[] png = intent.getByteArrayExtra("bmp");
        // The bitmap travels as encoded bytes in "bmp"; decoding them must give a 96-pixel-wide
        // image.
        assertEquals(96, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
    }

    @Test
    public void moreOpensTheCategoryGrid() throws Exception {
        CategoryItems activity = open(1);
        row(activity, 1).findViewById(R.id.tv_more).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_View_More.class.getName(), intent.getComponent().getClassName());
        // Row 1 is category id "2", "Flowers", and the more link passes both as string extras.
        assertEquals("2", intent.getStringExtra("cat_id"));
        assertEquals("Flowers", intent.getStringExtra("cat_name"));
    }

    @Test
    public void serverDownShowsRetryAndRetryLoads() throws Exception {
        serverDown(true);
        CategoryItems activity;
        try {
            activity = open(1);
            // The server is down only while the first load fails and the dialog appears; it is
            // back up before retry is pressed, so the retry must succeed.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            serverDown(false);
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        row(activity, 0);
        assertEquals(6, activity.list.getAdapter().getItemCount());
    }

    @Test
    public void noConnectionAndNothingDownloadedShowsRetryDialog() throws Exception {
        // With no connection and no saved entries the retry dialog appears even though the server
        // is running.
        disconnect();
        CategoryItems activity = open(1);
        row(activity, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The wifi settings screen is started asynchronously after the negative button, so its
        // intent is polled for.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
