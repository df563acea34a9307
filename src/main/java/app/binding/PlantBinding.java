/*
 * Data binding for a layout with a header image, two linear layouts and title and content text.
 * The views are found once by ID and handed to the base class, and a dirty flag records whether a
 * binding pass is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jiali.suishoudrawer.R;

public class PlantBinding extends PlantBindingBase {
  /**
   * Maps each view ID to its slot in the array that mapBindings fills; slot 0 holds the root
   * ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1 and is set to 1 in the constructor; any nonzero value means a pass is still due.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.linear_root, 1);
    sViewsWithIds.put(R.id.headIv, 2);
    sViewsWithIds.put(R.id.ll, 3);
    sViewsWithIds.put(R.id.plantTitleTv, 4);
    sViewsWithIds.put(R.id.plantContentTv, 5);
  }

  public PlantBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapViews(bindingComponent, root));
  }

  private static Object[] mapViews(DataBindingComponent bindingComponent, View root) {
    // Six slots cover the five mapped IDs plus the root; for example, the view with R.id.headIv
    // lands in slot 2 and is cast to ImageView below.
    return ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
  }

  private PlantBinding(DataBindingComponent bindingComponent, View root, Object[] _indexedValues) {
    super(bindingComponent, root, 0
        , (ImageView) _indexedValues[2]
        , (LinearLayout) _indexedValues[1]
        , (LinearLayout) _indexedValues[3]
        , (TextView) _indexedValues[5]
        , (TextView) _indexedValues[4]
        );
    ((ConstraintLayout) _indexedValues[0]).setTag(null);
    // Attaches this binding to the root view under the dataBinding tag, so it can be found again
    // from the view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      dirtyFlags = 1L;
    }
    // Schedules executeBindings, which clears the flag set just above.
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no bound variables, so a pass only resets the dirty flag.
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flag under the same lock as the writes, so a value cleared on another thread is
      // seen here.
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
}
