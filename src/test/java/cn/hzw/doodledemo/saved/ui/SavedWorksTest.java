package cn.hzw.doodledemo.saved.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import cn.hzw.doodledemo.ScanMenuActivity;

import com.jiali.suishoudrawer.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * WallpaperSavedListActivity.photoItems is read as a static list, so its contents come from
 * whichever list activity loaded last; each test rebuilds or resumes the list before reading it.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedWorksTest {

    /** The device's media store: one row per path added, records the rows deleted. */
    public static class MediaRows extends ContentProvider {
        /**
         * Paths the test has registered; a path's row id is its index plus one, so the first path
         * added gets id 1.
         */
        final List<String> paths = new ArrayList<>();
        /**
         * Every URI passed to delete, in call order; it stays empty when the app never asks the
         * provider to delete.
         */
        final List<Uri> deleted = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // A row is returned only when the first selection argument is a registered path, so an
            // unregistered file gives an empty cursor. The cursor is built on the caller's
            // projection and holds just the id value.
            if (paths.contains(args[0])) cursor.addRow(new Object[] {paths.indexOf(args[0]) + 1L});
            return cursor;
        }
        /**
         * Always reports one row deleted, whatever the URI, so the app's success path runs.
         */
        @Override public int delete(Uri uri, String where, String[] args) { deleted.add(uri); return 1; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    File older, newer;
    MediaRows media;
    ActivityController<WallpaperSavedListActivity> list;

    @Before
    public void saveTwoPictures() throws Exception {
        // The folder may not exist in a fresh Robolectric environment, so it is created before the
        // files are written.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The widths 10 and 30 are what later tell the two pictures apart once one becomes the
        // wallpaper. The times 1,000,000 and 2,000,000 make the jpg the newer file.
        older = picture(new File(dir, "doodle_1.png"), 10, 20, 1_000_000L);
        newer = picture(new File(dir, "board_2.jpg"), 30, 40, 2_000_000L);
        // A non-image file sits in the same folder; the grid count of 2 shows the list leaves it
        // out.
        assertTrue(new File(dir, "notes.txt").createNewFile());
        // Registered under MediaStore.AUTHORITY, so the app's media-store queries and deletes
        // reach MediaRows instead of a real provider.
        media = Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        // Built only after the files exist, so the list's first load already sees both pictures.
        list = Robolectric.buildActivity(WallpaperSavedListActivity.class).setup();
    }

    /** The launcher's home tab, its my-works tile tapped: the screen it starts. */
    static Intent myWorksTile() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity home = Robolectric.buildActivity(ScanMenuActivity.class, launcher).setup().get();
        // Lets the home screen's posted setup run before its tile is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.wode_zuopin).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WallpaperSavedListActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    static File picture(File file, int width, int height, long time) throws Exception {
        // The format follows the name's suffix: "doodle_1.png" is written as PNG, and anything
        // else as JPEG.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), file.getName().endsWith("png") ? "png" : "jpg", file);
        // Sets the time the list sorts by; without it both files would carry nearly the same
        // creation time.
        file.setLastModified(time);
        return file;
    }

    RecyclerView grid() {
        // Flushes pending adapter and layout work so the grid's children exist before they are
        // counted or clicked.
        shadowOf(Looper.getMainLooper()).idle();
        return list.get().findViewById(R.id.saved_grid);
    }

    /** Taps a grid row as the user does and starts the viewer the row asks for. */
    WallpaperViewSavedActivity openRow(int row) {
        // getChildAt counts laid-out child views, so the row index matches the adapter position
        // only while every row is on screen, which holds for two items.
        grid().getChildAt(row).performClick();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(WallpaperViewSavedActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(WallpaperViewSavedActivity.class, next).setup().get();
    }

    Bitmap wallpaper() {
        // Reads back whatever bitmap the app last gave the system wallpaper slot.
        return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void homeTileGridShowsTheSavedPicturesNewestFirstAndOpensTheTappedOne() {
        // Replaces the list from @Before with one started by the real tile intent, so any extras
        // that intent carries are used.
        list = Robolectric.buildActivity(WallpaperSavedListActivity.class, myWorksTile()).setup();
        assertEquals(2, grid().getChildCount());
        assertEquals(newer.getAbsolutePath(), WallpaperSavedListActivity.photoItems.get(0).path);
        // Row 1 is the older picture, so the viewer must open on page 1 of a two-page pager.
        WallpaperViewSavedActivity viewer = openRow(1);
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals(2, viewer.viewPager.getAdapter().getCount());
    }

    @Test
    public void setAsWallpaperSetsThePictureShown() {
        WallpaperViewSavedActivity viewer = openRow(1);
        viewer.findViewById(R.id.setas).performClick();
        // Width 10 is the older picture at row 1, the page the viewer opened on.
        assertEquals(10, wallpaper().getWidth());
        assertEquals("设置成功!", ShadowToast.getTextOfLatestToast());

        // swiped back to the first page, set-as takes that page's picture
        viewer.viewPager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        viewer.findViewById(R.id.setas).performClick();
        // Width 30 is the newer picture, so set-as follows the current page and not the row first
        // tapped.
        assertEquals(30, wallpaper().getWidth());
    }

    @Test
    public void deleteRemovesTheFileItsRowAndItsMediaRow() {
        // Registers only the older file, so the app's lookup yields id 1, and row 1 is the one
        // deleted.
        media.paths.add(older.getAbsolutePath());
        WallpaperViewSavedActivity viewer = openRow(1);
        viewer.findViewById(R.id.delete).performClick();

        assertFalse(older.exists());
        assertTrue(newer.exists());
        assertTrue(viewer.isFinishing());
        assertEquals(viewer.getString(R.string.Image_Deleted_Successfully), ShadowToast.getTextOfLatestToast());
        // The expected URI is EXTERNAL_CONTENT_URI with id 1 appended, which is the id MediaRows
        // gives the first registered path.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), media.deleted.get(0));

        // a late page image or the exit animation lays the closing viewer out again
        viewer.viewPager.requestLayout();
        // Pausing and resuming makes the list reload from disk, after which only the newer file
        // remains.
        list.pause().resume();
        assertEquals(1, grid().getChildCount());
        assertEquals(newer.getAbsolutePath(), WallpaperSavedListActivity.photoItems.get(0).path);
    }

    @Test
    public void deleteOfAPictureAlreadyGoneKeepsTheViewerAndTheList() {
        WallpaperViewSavedActivity viewer = openRow(0);
        // The file is removed behind the viewer's back, so the delete button meets a missing file.
        // The checks that follow expect no toast, no finish, no provider delete and an unchanged
        // list.
        assertTrue(newer.delete());
        viewer.findViewById(R.id.delete).performClick();

        assertFalse(viewer.isFinishing());
        assertEquals(2, WallpaperSavedListActivity.photoItems.size());
        assertNull(ShadowToast.getLatestToast());
        assertTrue(media.deleted.isEmpty());
    }

    @Test
    public void menuAndBackCloseTheViewer() {
        WallpaperViewSavedActivity viewer = openRow(0);
        viewer.findViewById(R.id.menu).performClick();
        assertTrue(viewer.isFinishing());

        viewer = openRow(0);
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
        // Back closes the viewer with fade_in as its enter transition.
        assertEquals(R.anim.fade_in, shadowOf(viewer).getPendingTransitionEnterAnimationResourceId());
    }
}
