/*
 * Runs after the media scanner has processed a saved drawing: it broadcasts a scan request for the
 * returned URI, then shows a success banner, in the app's success colour, over the activity that
 * owns the save listener.
 */
package drawactivity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.base.toolslibrary.activity.draw.DrawActivity;
import com.tapadoo.alerter.Alerter;
import com.jiali.suishoudrawer.R;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        this.owner.activity.sendBroadcast(intent);
        int color = this.owner.activity.getResources().getColor(R.color.success);
        // The banner reports the path given to the constructor, not the scannedPath argument.
        Alerter.create(this.owner.activity).setTitle("保存成功").setText("已保存到" + this.path)
                .setBackgroundColorInt(color).show();
    }

    public MediaScanListener(DrawActivity.SaveClickListener owner, String path) {
        this.owner = owner;
        this.path = path;
    }

	public final String path;
	public final DrawActivity.SaveClickListener owner;
}
