/*
 * Image-loader callback for a tapped remote picture. On success the bitmap is re-encoded as PNG
 * bytes, kept on the adapter and sent with the selected index to PaintActivity. On failure a
 * connection dialog is shown, with the adapter passed along.
 */
package app.gallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.example.coloring_book.activity.PaintActivity;
import com.jiali.suishoudrawer.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.ByteArrayOutputStream;

/** The tapped image, loaded from the server, opens in the painting screen; a failure offers a retry. */
public class RemoteImageListener extends SimpleImageLoadingListener {
    public final CategoryAdapter adapter;

    public RemoteImageListener(CategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the bytes.
        loadedImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
        adapter.imageBytes = stream.toByteArray();
        Intent intent = new Intent(adapter.activity, PaintActivity.class);
        intent.putExtra("pos", adapter.selectedImage);
        intent.putExtra("bmp", adapter.imageBytes);
        // CLEAR_TOP reuses a PaintActivity already in the back stack and closes the screens above
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adapter.activity.startActivity(intent);
        // Called right after startActivity so the card animations replace the default transition.
        adapter.activity.overridePendingTransition(R.anim.animate_card_enter, R.anim.animate_card_exit);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        utils.ConnectionDialogs.show(adapter.activity, adapter);
    }
}
