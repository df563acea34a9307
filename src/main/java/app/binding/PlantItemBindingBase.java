/*
 * Base binding class for a row layout that keeps its header image, root linear layout and title
 * and content text views as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlantItemBindingBase extends ViewDataBinding {
  public final ImageView headIv;

  public final LinearLayout linearRoot;

  public final TextView plantContentTv;

  public final TextView plantTitleTv;

  /**
   * Views must arrive in this exact order; ll sits between linearRoot and plantContentTv, and the
   * content text comes before the title.
   */
  public PlantItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView headIv, LinearLayout linearRoot, LinearLayout ll, TextView plantContentTv,
        TextView plantTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headIv = headIv;
    this.linearRoot = linearRoot;
    this.plantContentTv = plantContentTv;
    this.plantTitleTv = plantTitleTv;
  }
}
