/*
 * Data binding for a list row with a header image, two linear layouts and title and content text.
 * The views are found once by ID and passed to the base class, and a dirty flag tracks whether a
 * binding pass is pending.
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

public class PlantItemBinding extends PlantItemBindingBase {
  /**
   * Maps each view ID to its slot in the array that mapBindings fills; slot 0 is the root
   * ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1 and becomes 1 in the constructor; any nonzero value tells callers that a pass is
   * still owed.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.linear_root, 1);
    sViewsWithIds.put(R.id.headIv, 2);
    sViewsWithIds.put(R.id.ll, 3);
    sViewsWithIds.put(R.id.plantTitleTv, 4);
    sViewsWithIds.put(R.id.plantContentTv, 5);
  }

  public PlantItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapViews(bindingComponent, root));
  }

  private static Object[] mapViews(DataBindingComponent bindingComponent, View root) {
    // Six slots cover the root plus five IDs; for example, R.id.plantTitleTv maps to slot 4, which
    // is cast to TextView and passed as the title below.
    return ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
  }

  private PlantItemBinding(DataBindingComponent bindingComponent, View root, Object[] _indexedValues) {
    super(bindingComponent, root, 0
        , (ImageView) _indexedValues[2]
        , (LinearLayout) _indexedValues[1]
        , (LinearLayout) _indexedValues[3]
        , (TextView) _indexedValues[5]
        , (TextView) _indexedValues[4]
        );
    ((ConstraintLayout) _indexedValues[0]).setTag(null);
    // Tags the root with this binding so later code can get it back from the view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      dirtyFlags = 1L;
    }
    // Asks for a pass that runs executeBindings, clearing the flag that was just set.
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No variables are bound, so a pass just marks the binding as clean.
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Guarded by the same lock as every write, so the answer reflects the latest pass on any
      // thread.
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
}
