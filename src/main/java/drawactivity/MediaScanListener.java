package drawactivity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.base.toolslibrary.activity.draw.DrawActivity;
import com.jiali.suishoudrawer.R;

/**
 * After the saved image is scanned, rebroadcasts its URI and shows a success alert with the saved
 * path.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String string, Uri uri) {
        // uri is null when the scan failed, but the broadcast and the success alert still go out.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(uri);
        this.owner.activity.sendBroadcast(intent);
        fc.g_2 alerter = fc.g_2.a(this.owner.activity);
        fc.a_2 alert = alerter.a;
        // Each setter is skipped while alerter.a is null, but b() is always called.
        if (alert != null) {
            alert.setTitle("保存成功");
        }
        // For example, a path of /sdcard/a.png gives "已保存到/sdcard/a.png".
        String message = "已保存到" + this.path;
        alert = alerter.a;
        if (alert != null) {
            alert.setText(message);
        }
        int color = this.owner.activity.getResources().getColor(R.color.success);
        alert = alerter.a;
        if (alert != null) {
            alert.setAlertBackgroundColor(color);
        }
        alerter.b();
    }

    public MediaScanListener(DrawActivity.SaveCallback owner, String string) {
        this.owner = owner;
        this.path = string;
    }

	public final String path;
	public final DrawActivity.SaveCallback owner;
}
