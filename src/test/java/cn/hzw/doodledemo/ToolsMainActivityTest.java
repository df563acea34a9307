/*
 * Exercises the tools screen directly. The activity is built with chosen runtime permissions
 * granted, tiles are clicked, and the intent each click starts is read. The click helper idles the
 * main looper between click and read, so work posted by the click runs first. Picker and editor
 * results come back both through receiveResult and through direct onActivityResult calls, covering
 * the normal, empty and error paths. The last test walks the refused-permission dialogs through to
 * the toast.
 */
package cn.hzw.doodledemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import cn.hzw.doodle.DoodleActivity;
import cn.hzw.doodle.DoodleParams;
import cn.hzw.doodledemo.draw.DrawingListActivity;
import cn.hzw.doodledemo.guide.DoodleGuideActivity;
import cn.hzw.doodledemo.saved.ui.WallpaperSavedListActivity;

import com.Brirofen.coloringbook.CategoriesActi;
import com.cln.setting.SettSetActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.jiali.suishoudrawer.AppLauncher;
import com.jiali.suishoudrawer.R;
import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import settings.PolicyUrls;

@RunWith(RobolectricTestRunner.class)
public class ToolsMainActivityTest {

    /**
     * Storage read and write, the permissions granted for the tile test.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Permissions are granted before the activity is built, so the check at click time already
     * sees them; with no arguments nothing is granted.
     */
    private ToolsMainActivity open(String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        return Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
    }

    /**
     * Returns the next started intent, or null if the click started nothing.
     */
    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void settingsButtonSetsPolicyUrlsAndOpensSettings() {
        // The static URLs are cleared first, so the assertions below prove that this settings
        // click set them.
        PolicyUrls.PRIVACY_URL = null;
        PolicyUrls.USER_AGREEMENT_URL = null;
        // Opened with no permissions granted; the settings button doesn't need any.
        Intent next = click(open(), R.id.btn_setting);
        assertEquals(SettSetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://docs.example/apps/agreement/privacy.html", PolicyUrls.PRIVACY_URL);
        assertEquals("http://docs.example/apps/agreement/user.html", PolicyUrls.USER_AGREEMENT_URL);
    }

    @Test
    public void grantedTilesOpenTheirScreens() {
        ToolsMainActivity activity = open(STORAGE);
        assertEquals(DrawingListActivity.class.getName(), click(activity, R.id.kaiqi_ll).getComponent().getClassName());
        assertEquals(WallpaperSavedListActivity.class.getName(), click(activity, R.id.wode_huaben_iv).getComponent().getClassName());
        assertEquals(CategoriesActi.class.getName(), click(activity, R.id.kuaisu_tianse_iv).getComponent().getClassName());
        assertEquals(DoodleGuideActivity.class.getName(), click(activity, R.id.ziyouhua_iv).getComponent().getClassName());
    }

    @Test
    public void yihuaPicksAnImageThenTheEditorSavesIt() {
        ToolsMainActivity activity = open(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Both picture tiles start the picker with request code 100. Each started request is
        // consumed, so the second tile's check sees only its own.
        for (int tile : new int[] {R.id.yihua_one, R.id.yihua_two}) {
            activity.findViewById(tile).performClick();
            ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(ImageSelector.PickerActivity.class.getName(), picker.intent.getComponent().getClassName());
            assertEquals(100, picker.requestCode);
        }
        // Two paths are returned, but the editor is opened with the first one only.
        ArrayList<String> picked = new ArrayList<>(Arrays.asList("/sdcard/Pictures/a.png", "/sdcard/Pictures/b.png"));
        // receiveResult finds the request by matching a started intent with filterEquals, which
        // ignores extras, so a plain intent to the picker class matches the pick request.
        shadowOf(activity).receiveResult(new Intent(activity, ImageSelector.PickerActivity.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, picked));
        ShadowActivity.IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, editor.requestCode);
        DoodleParams params = (DoodleParams) editor.intent.getSerializableExtra(DoodleActivity.KEY_PARAMS);
        assertEquals("/sdcard/Pictures/a.png", params.mImagePath);
        // Color.RED is 0xFFFF0000, the same paint colour the launcher's editor is opened with.
        assertEquals(android.graphics.Color.RED, params.mPaintColor);
        assertEquals(6f, params.mPaintUnitSize, 0f);
        assertTrue(params.mIsFullScreen && params.mSupportScaleItem);

        // The saved path is read from the KEY_IMAGE_PATH extra and shown in the toast.
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, new Intent().putExtra(DoodleActivity.KEY_IMAGE_PATH, "/sdcard/Pictures/d.png"));
        assertEquals("图片保存到: /sdcard/Pictures/d.png", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).receiveResult(editor.intent, DoodleActivity.RESULT_ERROR, new Intent());
        assertEquals("error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPickOrEditorResultDoesNothing() {
        ToolsMainActivity activity = open();
        // An empty selection, a null data intent, and an editor result without a path must each be
        // ignored: no activity is started and no toast is shown.
        activity.onActivityResult(100, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, new ArrayList<>()));
        activity.onActivityResult(100, Activity.RESULT_OK, null);
        activity.onActivityResult(101, Activity.RESULT_OK, new Intent());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void refusedPermissionsShowReasonThenSettingsDialogThenToast() {
        // With the groups registered, the rationale dialog's message is expected to name the
        // storage permission group.
        AppLauncher.addPermissionGroups(RuntimeEnvironment.getApplication());
        ToolsMainActivity activity = open();
        // Nothing is granted, so this tile's click shows the rationale dialog instead of opening
        // its screen.
        activity.findViewById(R.id.kaiqi_ll).performClick();
        ShadowLooper.idleMainLooper();
        RationaleDialog reason = (RationaleDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) reason.findViewById(R.id.messageText)).getText().toString().contains("存储权限"));
        reason.getPositiveButton().performClick();
        ShadowLooper.idleMainLooper();

        // The request is answered by hand with every permission denied, as if the system dialog
        // had been refused.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        ShadowLooper.idleMainLooper();

        // After the refusal a second dialog points the user to the system settings; its negative
        // button gives up.
        RationaleDialog settings = (RationaleDialog) ShadowDialog.getLatestDialog();
        assertEquals("您需要在“设置”中手动授予必要的权限", ((TextView) settings.findViewById(R.id.messageText)).getText().toString());
        settings.getNegativeButton().performClick();
        ShadowLooper.idleMainLooper();
        // Only the toast's prefix is checked, since which permission names it lists depends on the
        // requested group.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("这些权限被拒绝: [android.permission."));
    }
}
