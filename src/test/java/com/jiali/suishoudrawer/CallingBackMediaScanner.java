/*
 * Shadows the platform media scanner so scans finish as they do on a device. Robolectric's shadow
 * still records the paths; then, when a listener is given, a separate thread reports each path
 * back with a file URI.
 */
package com.jiali.suishoudrawer;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/**
 * The host's media scanner as a device has it: Robolectric's own records the paths and never calls
 * back; this one then calls the listener back on another thread with each file's URI.
 */
@Implements(MediaScannerConnection.class)
public class CallingBackMediaScanner extends ShadowMediaScannerConnection {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        // A null listener is passed so the parent shadow only records the paths and never calls
        // back itself.
        ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, null);
        if (callback != null) {
            // The callbacks arrive on another thread, after scanFile has returned, and the thread
            // is never joined; code under test must hand the result back to the main thread
            // itself.
            new Thread(() -> {
                for (String path : paths) {
                    callback.onScanCompleted(path, Uri.fromFile(new File(path)));
                }
            }, "media-scanner").start();
        }
    }
}
