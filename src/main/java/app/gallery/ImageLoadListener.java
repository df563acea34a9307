/*
 * Glide callback for one ImageAdapter cell; it keeps only that cell's holder and ignores the
 * adapter argument.
 */
package app.gallery;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * onResourceReady hides the row's progress bar. onLoadFailed leaves it showing. Both return false.
 */
public class ImageLoadListener implements RequestListener<Drawable> {
  public final ImageAdapter.ImageViewHolder holder;

  public ImageLoadListener(ImageAdapter adapter, ImageAdapter.ImageViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
    // Returning false lets Glide go on to apply the error or the loaded image to the target
    // itself.
    return false;
  }

  @Override
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
    holder.progressBar.setVisibility(View.GONE);
    return false;
  }
}
