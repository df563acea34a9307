package app.gallery;

import android.graphics.drawable.Drawable;
import android.view.View;

import l4.s_2;

/**
 * Method a hides the row's progress bar. Method b leaves it showing. Both return false.
 */
public class ImageLoadListener implements a5.g_2 {
  public final ImageAdapter.ImageViewHolder holder;

  public ImageLoadListener(ImageAdapter adapter, ImageAdapter.ImageViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public boolean b(s_2 e, Object model, b5.i_2 target, boolean isFirstResource) {
    return false;
  }

  @Override
  public boolean a(Object resource, Object model, b5.i_2 target, j4.a_2 dataSource, boolean isFirstResource) {
    Drawable resource1 = (Drawable) resource;
    holder.progressBar.setVisibility(View.GONE);
    return false;
  }
}
