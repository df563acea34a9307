/*
 * Gathers the app's label, its icon as a base64 PNG data URI, and the stored infos map into one
 * JSON object. It then sends that object as a string over the form's bridge under
 * UMP_configureFormWithAppAssets. It reads context, storedInfos and form from the AppInfoHolder
 * given at construction.
 */
package consent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/** Collects information about the current app. */
public final class AppInfoCollectorTask implements Runnable {

  public final AppInfoHolder request;

  public AppInfoCollectorTask(AppInfoHolder request) {
    this.request = request;
  }

  @Override
  public final void run() {
    Context context = request.context;
    final JSONObject appInfo = new JSONObject();
    try {
      String appName = context.getPackageManager().getApplicationLabel(context.getApplicationInfo())
                           .toString();
      appInfo.put("app_name", appName);

      Drawable drawable = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
      String imageEncoded;
      // With no drawable, app_icon is put as null, which removes the key from the JSONObject
      // rather than storing a JSON null.
      if (drawable == null) {
        imageEncoded = null;
      } else {
        // Render the icon as a PNG data URI which can then be embedded in a webpage.
        Bitmap bitmap = Bitmap.createBitmap(
            drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds match the bitmap, so the icon fills it at its intrinsic width and height.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        imageEncoded = "data:image/png;base64,"
            + Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
      }
      appInfo.put("app_icon", imageEncoded);

      appInfo.put("stored_infos_map", request.storedInfos.getAll());
    } catch (JSONException ignored) {
    }

    // This is sent even when a JSONException stopped collection early, and then carries only the
    // keys added before the failure.
    request.form.bridge.send("UMP_configureFormWithAppAssets", appInfo.toString());
  }
}
