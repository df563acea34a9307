/*
 * Builds folder paths under the app's private files directory, creating each folder on every
 * lookup, and does the picture I/O on them: it lists saved creations in name order, downloads a
 * bitmap from a URL and writes a bitmap as a PNG. The server constants are fixed when the class
 * loads, so setting the property afterwards has no effect on them.
 */
package storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Where the colouring book keeps its pictures: the downloaded line art (initial), its coloured
 * version (current) and the saved creations, each a folder under the app's files; and where the
 * colouring server is. The server's address is the setting "coloring.server" (a system property),
 * by default the given host.
 */
public class CreationStorage {
    /**
     * System.getProperty returns the second argument when the property is unset; the three URLs
     * below are built from this value.
     */
    public static final String SERVER = System.getProperty("coloring.server", "https://coloring.example");
    public static final String imageBaseUrl = SERVER + "/admin/images/";
    public static final String uploadsUrl = SERVER + "/admin/uploads/";
    public static final String apiUrl = SERVER + "/admin/api//";
    public static final int PAGE_SIZE = 20;
    public static final int maxImages = 10;

    public static String getInitialDir(Context context) {
        return dir(context, "initial");
    }

    public static String getCurrentDir(Context context) {
        return dir(context, "current");
    }

    public static String getCreationDir(Context context) {
        return dir(context, "creations");
    }

    /**
     * Calls mkdirs on every lookup and ignores its result, so a deleted folder is recreated. The
     * returned path ends in a slash so names can be appended; for example, the files directory
     * plus creations gives .../files/creations/.
     */
    private static String dir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir.getPath() + "/";
    }

    public static boolean fileExists(String name, String dir) {
        // Returns false both for a missing name and for a directory with that name.
        return new File(dir, name).isFile();
    }

    /** The saved creations, oldest first (their names are the save times). */
    public static List<String> getCreationPaths(Context context) {
        // list returns null when the folder cannot be read, so that case yields an empty list
        // rather than an exception.
        String[] names = new File(getCreationDir(context)).list();
        List<String> paths = new ArrayList<>();
        if (names != null) {
            // The sort compares strings, so 10.png comes before 9.png; only names of equal length
            // keep numeric order.
            Arrays.sort(names);
            for (String name : names) {
                paths.add(getCreationDir(context) + name);
            }
        }
        return paths;
    }

    /** Downloads and decodes a picture on the calling thread; null when that fails. */
    public static Bitmap downloadBitmap(String url) {
        // try-with-resources closes the stream even when decoding throws. decodeStream returns
        // null for data it cannot decode, and any exception also becomes null.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes the bitmap as PNG; a null bitmap (a failed download) writes nothing. */
    public static void saveBitmap(String name, String dir, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // A write failure is only printed; the caller gets no sign of it and may be left with
            // a partial file.
            e.printStackTrace();
        }
    }
}
