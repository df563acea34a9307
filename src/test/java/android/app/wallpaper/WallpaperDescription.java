package android.app.wallpaper;

/**
 * Host shim, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 type in a
 * method signature, so on the SDK 35 host WallpaperManager fails to load (NoClassDefFoundError)
 * unless the name resolves. Nothing creates or uses it.
 */
public final class WallpaperDescription {
}
