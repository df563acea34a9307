/*
 * Test helpers around ColoringServer. startServer copies the served files into a temporary
 * directory and records that directory and the server URL in system properties. serverDown renames
 * the category file in that directory to make requests fail. disconnect removes the active
 * network, and waitFor pumps the main looper while answers arrive on other threads. serverDown
 * needs startServer to have run first in the same JVM.
 */
package storage;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import coloringserver.ColoringServer;

/** The colouring server stand-in for the tests, and waiting for its answers on the main looper. */
public final class ColoringTesting {
    /**
     * Only static helpers; the class is never instantiated.
     */
    private ColoringTesting() {
    }

    /**
     * Once per JVM: serves a copy of stubs/coloring-server on a free port and points the app's
     * setting at it. Call before the app's classes are used.
     */
    public static void startServer() throws IOException {
        // The property doubles as a once-per-JVM guard: a second call, or a URL set from outside,
        // starts no server.
        if (System.getProperty("coloring.server") != null) {
            return;
        }
        File dir = Files.createTempDirectory("coloring-server").toFile();
        // The source is resolved against the working directory's parent; if its images folder is
        // missing, listFiles returns null and the loop throws NullPointerException.
        File source = new File(System.getProperty("user.dir"), "../stubs/coloring-server");
        new File(dir, "images").mkdirs();
        Files.copy(new File(source, "categories.txt").toPath(), new File(dir, "categories.txt").toPath());
        for (File image : new File(source, "images").listFiles()) {
            Files.copy(image.toPath(), new File(dir, "images/" + image.getName()).toPath());
        }
        // serverDown finds the served copy again through this property.
        System.setProperty("coloring.server.dir", dir.getPath());
        // Port 0 lets the server take a free port; url() gives the address the app's setting then
        // names.
        System.setProperty("coloring.server", new ColoringServer(dir, 0).url());
    }

    /** Down: the server fails every category request (true), or answers again (false). */
    public static void serverDown(boolean down) throws IOException {
        File dir = new File(System.getProperty("coloring.server.dir"));
        File on = new File(dir, "categories.txt"), off = new File(dir, "categories.off");
        if (down) {
            // Calling down twice in a row moves a file that is no longer there and throws
            // NoSuchFileException; the same happens for up twice.
            Files.move(on.toPath(), off.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } else {
            Files.move(off.toPath(), on.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    public static void disconnect() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network info makes the app see no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds (the server's answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The main looper is idled before each check, so posted answers are handled; 500 tries
        // with 20 ms sleeps give roughly 10 seconds, plus the idle time, before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
