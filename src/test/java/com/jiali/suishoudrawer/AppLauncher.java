/*
 * Launches one activity of the app under Robolectric and reports what it shows. It first starts
 * the content server and the colouring server, writes the content server's port into the app's
 * preferences, and gives the host the permission groups, camera and sound lengths the app asks
 * for. It then resolves the activity from -Dapp.screen or the manifest's launcher and drives it
 * through setup. After the main looper settles, it walks the window's views to print their texts
 * and can draw the decor view into a PNG. Everything happens inside the single launch() method, so
 * the servers and settings must be in place before the activity is built.
 */
package com.jiali.suishoudrawer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app under Robolectric (its host): the manifest's launcher, or the activity named by
 * -Dapp.screen, with the stand-in servers running; prints the visible texts and writes a PNG of the
 * window to -Dapp.screenshot.
 * Not a test (surefire's name patterns skip it): RunApp runs it, see the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = CallingBackMediaScanner.class)
public class AppLauncher {
    /** The length of the placeholder sounds in res/raw. */
    static final int SOUND_MS = 250;

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the content server stand-in, on a free port that the app's setting then names
        int contentPort = contentserver.ContentServer.start(0).getAddress().getPort();
        // commit() writes the address before returning, unlike apply(), so the activity built
        // below already reads the new port when it is created.
        context.getSharedPreferences("content_server", 0).edit()
                .putString("address", "http://127.0.0.1:" + contentPort + "/").commit();
        // the colouring server stand-in (the app's setting coloring.server)
        storage.ColoringTesting.startServer();
        // what the host lacks: the device's permission groups, a media scanner that calls back (see
        // @Config), one camera with a flash, and the length of each placeholder sound
        addPermissionGroups(context);
        addFlashCamera(context);
        // Every data source reports a 250 ms duration and a preparation delay of 0, so sounds are
        // prepared at once and end after SOUND_MS.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0));
        // An empty or absent property means the manifest's launcher; otherwise it must be a fully
        // qualified activity class name, which setClassName pairs with the app's own package.
        String screen = System.getProperty("app.screen", "");
        Intent launch = screen.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, screen);
        // A name that does not load throws ClassNotFoundException, and one that is not an Activity
        // throws ClassCastException; either ends the run as a failed test.
        Class<? extends Activity> activityClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("launching " + activityClass.getName());
        // setup() takes the activity through create, start, post-create, resume and visible;
        // leaving the try block closes the controller, which destroys the activity once the output
        // is written.
        try (ActivityController<? extends Activity> controller =
                     Robolectric.buildActivity(activityClass, launch).setup()) {
            // Runs the messages that were posted during setup, so the printed texts and the
            // picture show the settled screen rather than the first frame.
            shadowOf(Looper.getMainLooper()).idle();
            View root = controller.get().getWindow().getDecorView();
            printVisibleTexts(root);
            String out = System.getProperty("app.screenshot");
            if (out != null) {
                // The decor view was laid out at the w360dp-h640dp-xhdpi qualifier, so a
                // full-window decor gives 720x1280 pixels (360 and 640 dp times 2 at xhdpi).
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (OutputStream stream = new FileOutputStream(out)) {
                    // PNG is lossless, so the quality argument of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                }
                System.out.println("screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + " -> " + out);
            }
        }
    }

    /** The device's permission groups that PermissionX's dialogs list; the host has none. */
    public static void addPermissionGroups(Context context) {
        // Both groups are registered with a placeholder label resource, so anything that looks a
        // group up finds it and can resolve its label.
        for (String group : new String[]{"android.permission-group.STORAGE", "android.permission-group.CAMERA"}) {
            PermissionGroupInfo info = new PermissionGroupInfo();
            info.name = group;
            info.labelRes = android.R.string.untitled;
            shadowOf(context.getPackageManager()).addPermissionGroupInfo(info);
        }
    }

    /** One camera, id "0", with a flash, as a phone has; the host has none. */
    public static void addFlashCamera(Context context) {
        // Only flash availability is set; every other characteristic keeps Robolectric's default.
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("0", camera);
    }

    /**
     * Prints a depth-first list of the non-empty texts of the views that are actually visible,
     * each prefixed with its view class's simple name.
     */
    static void printVisibleTexts(View view) {
        // isShown() alone would also list a ViewPager's off-screen pages
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            // Returning before the children means a hidden or off-screen group hides all of its
            // descendants' texts as well.
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // A TextView with null or empty text prints nothing, but its children (for example in
            // a subclass that is a ViewGroup) are still walked.
            if (text != null && text.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printVisibleTexts(group.getChildAt(i));
            }
        }
    }
}
