/*
 * Drives the launcher activity from start to finish under Robolectric. The activity is started
 * from the package's launch intent, and the main looper is idled so that fragment transactions
 * commit. The tests then switch bottom-navigation tabs, click the home tiles and the centre
 * button, and read which intents were started. Results from the started screens are fed back with
 * receiveResult, so the picker, editor and permission-dialog paths run through the activity's own
 * result handling and toasts. The shown helper finds the single visible fragment in the content
 * container that all tabs share.
 */
package cn.hzw.doodledemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.home.HomeFragment;

import cn.hzw.doodle.DoodleActivity;
import cn.hzw.doodle.DoodleParams;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.jiali.suishoudrawer.R;
import com.youth.banner.Banner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import settings.SecondSettingsFragment;
import tab.TabTwoFragment;

@RunWith(RobolectricTestRunner.class)
public class ScanMenuActivityTest {

    /**
     * Also proves that the manifest's launcher entry is this activity. setup runs create, start,
     * resume and layout, and the idle afterwards commits the first fragment transaction.
     */
    private ScanMenuActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ScanMenuActivity.class.getName(), launcher.getComponent().getClassName());
        ScanMenuActivity activity = Robolectric.buildActivity(ScanMenuActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * More than one fragment can sit in the shared container, so the assertion fails if two are
     * visible at once; returns null when none is visible.
     */
    private static Fragment shown(ScanMenuActivity activity) {
        Fragment visible = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.main_content_layout && !fragment.isHidden()) {
                assertEquals("one tab shown at a time", null, visible);
                visible = fragment;
            }
        }
        return visible;
    }

    @Test
    public void startsOnHomeWithBannerAndTilesAndEachTabShowsItsFragment() {
        ScanMenuActivity activity = launch();
        Fragment home = shown(activity);
        assertTrue(home instanceof HomeFragment);
        Banner banner = home.requireView().findViewById(R.id.bn_banner);
        // getRealCount leaves out the extra pages a looping banner adds, so 4 is the number of
        // banner images.
        assertEquals(4, banner.getRealCount());
        for (int id : new int[]{R.id.gentu_Iv, R.id.xingzhuang_Iv, R.id.wode_zuopin, R.id.ll_coloring,
                R.id.ll_works, R.id.ll_drawing, R.id.ll_live_drawing, R.id.ll_image_choose}) {
            // Every home tile must already have a click listener before any tab is switched.
            assertTrue(home.requireView().findViewById(id).hasOnClickListeners());
        }

        // Selecting a nav item goes through the same listener a tap would; the idle lets the
        // fragment transaction commit before shown reads the fragments.
        activity.viewBinding.navView.setSelectedItemId(R.id.navigation_tab_2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof TabTwoFragment);
        activity.viewBinding.navView.setSelectedItemId(R.id.navigation_tab_3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof SecondSettingsFragment);
        activity.viewBinding.navView.setSelectedItemId(R.id.navigation_tab_1);
        shadowOf(Looper.getMainLooper()).idle();
        // Comparing the fragment instance shows the earlier home fragment is shown again rather
        // than a new one.
        assertEquals("the tab shows its first fragment again", home, shown(activity));
    }

    @Test
    public void toolsTabOpensEachOfItsScreens() throws Exception {
        ScanMenuActivity activity = launch();
        activity.viewBinding.navView.setSelectedItemId(R.id.navigation_tab_2);
        shadowOf(Looper.getMainLooper()).idle();
        // The tools tab's root view is the ListView itself.
        ListView list = (ListView) shown(activity).requireView();
        assertEquals(TabTwoFragment.ENTRIES.length, list.getCount());
        for (int i = 0; i < list.getCount(); i++) {
            // performItemClick with row i's child view and position fires the list's item listener
            // as a tap would. The started intent is taken straight afterwards, so each check sees
            // only that row's intent.
            list.performItemClick(list.getChildAt(i), i, i);
            Intent started = shadowOf(activity).getNextStartedActivity();
            String[] entry = TabTwoFragment.ENTRIES[i];
            assertEquals(entry[1], started.getComponent().getClassName());
            // getActivityInfo throws if the component isn't declared in the manifest, so this
            // checks that the entry is registered, not just named.
            assertNotNull(activity.getPackageManager().getActivityInfo(started.getComponent(), 0));
            // Building the screen with the intent it was sent catches a screen that finishes
            // itself at once on the extras it receives.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(entry[1]).asSubclass(Activity.class), started).setup().get();
            assertFalse(entry[0], screen.isFinishing());
        }
    }

    @Test
    public void centreButtonPicksAPictureIntoTheEditorAndToastsTheSavedPath() throws Exception {
        // A small PNG is written into the public pictures directory first, so the picker has one
        // picture to list.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File picture = new File(pictures, "cat.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ScanMenuActivity activity = launch();
        // The centre floating button starts the picker for a result with request code 100.
        activity.viewBinding.fabAddScan.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);

        // The picker is run with the intent it was given. The first child of its content is the
        // row list, and clicking position 0 picks the picture written above and sets the picker's
        // result.
        Activity picker = Robolectric.buildActivity(ImageSelector.PickerActivity.class, pick.intent).setup().get();
        ListView rows = (ListView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        rows.performItemClick(null, 0, 0);
        // Hands the picker's result code and intent back to the launcher, which then starts the
        // editor with request code 101.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, edit.requestCode);
        DoodleParams params = (DoodleParams) edit.intent.getSerializableExtra(DoodleActivity.KEY_PARAMS);
        assertEquals(picture.getAbsolutePath(), params.mImagePath);
        // The editor is opened with a red paint, unit size 6, full screen and scalable items.
        assertEquals(0xFFFF0000, params.mPaintColor);
        assertEquals(6f, params.mPaintUnitSize, 0f);
        assertTrue(params.mIsFullScreen && params.mSupportScaleItem);

        DoodleActivity editor = Robolectric.buildActivity(DoodleActivity.class, edit.intent).setup().get();
        String saveText = "保存";
        android.view.ViewGroup column = (android.view.ViewGroup) ((android.view.ViewGroup)
                editor.findViewById(android.R.id.content)).getChildAt(0);
        // The editor's save button is the first child of its first column; its label is checked
        // before it is clicked.
        View save = column.getChildAt(0);
        assertEquals(saveText, ((android.widget.TextView) save).getText().toString());
        save.performClick();
        // Saving sets the editor's result intent with the image path. That intent goes back to the
        // launcher with RESULT_OK, which toasts the saved path.
        Intent saved = shadowOf(editor).getResultIntent();
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, saved);
        String path = saved.getStringExtra("key_image_path");
        assertTrue(new File(path).isFile());
        assertEquals("图片保存到: " + path, ShadowToast.getTextOfLatestToast());

        // An error result carrying an empty intent leads to the error toast instead.
        shadowOf(activity).receiveResult(edit.intent, DoodleActivity.RESULT_ERROR, new Intent());
        assertEquals("error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeTilesOpenTheirScreensAndRefusedPermissionsAreListed() {
        // With storage and camera already granted, the tiles act at once, without any permission
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ScanMenuActivity activity = launch();
        View home = shown(activity).requireView();
        home.findViewById(R.id.ll_image_choose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        assertEquals(ImageSelector.PickerActivity.class.getName(), pick.intent.getComponent().getClassName());

        // Pairs each tile id with the activity class name its click is expected to start; the
        // names are compared as strings.
        Object[][] tiles = {
                {R.id.ll_live_drawing, "cn.hzw.doodledemo.draw.DrawingListActivity"},
                {R.id.gentu_Iv, "cn.hzw.doodledemo.draw.DrawingListActivity"},
                {R.id.xingzhuang_Iv, "cn.hzw.doodledemo.guide.DoodleGuideActivity"},
                {R.id.wode_zuopin, "cn.hzw.doodledemo.saved.ui.WallpaperSavedListActivity"},
                {R.id.ll_coloring, "com.Brirofen.coloringbook.CategoriesActi"},
                {R.id.ll_works, "com.example.coloring_book.activity.CreationActivity"},
                {R.id.ll_drawing, "com.base.toolslibrary.activity.draw.DrawActivity"},
        };
        for (Object[] tile : tiles) {
            home.findViewById((Integer) tile[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each tile's check sees only
            // its own.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertNotNull((String) tile[1], started);
            assertEquals(tile[1], started.getComponent().getClassName());
        }

        // Drops intents left over from the granted runs, so the refused run starts from an empty
        // queue.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        com.jiali.suishoudrawer.AppLauncher.addPermissionGroups(activity);
        home.findViewById(R.id.ll_image_choose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.permissionx.guolindev.dialog.RationaleDialog reason =
                (com.permissionx.guolindev.dialog.RationaleDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Accepting the rationale makes the activity request the permissions; the request is then
        // answered by hand below.
        reason.getPositiveButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Every requested permission is answered with -1, the value of
        // PackageManager.PERMISSION_DENIED.
        int[] refused = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(refused, -1);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        // After the refusal a second dialog appears. Its negative button gives up, which leads to
        // the toast listing the refused permissions, with camera first.
        shadowOf(Looper.getMainLooper()).idle();
        ((com.permissionx.guolindev.dialog.RationaleDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getNegativeButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("这些权限被拒绝: [android.permission.CAMERA"));
        // Drains the started-activity queue. Any intent left must have no explicit component,
        // which rules out the picker.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertEquals("no picker when refused", null, next.getComponent());
        }
    }
}
