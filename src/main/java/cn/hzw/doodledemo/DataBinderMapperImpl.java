/*
 * Resolves data-binding objects for this module's two layouts: getDataBinder maps a layout id
 * through layoutIds to a local id, checks the root view's tag against the tag expected for that
 * layout, and builds PlantBinding or PlantItemBinding. An unknown layout yields null, and
 * collectDependencies hands back the mappers of other modules to look in. The overload for several
 * root views checks only that the first view has a tag, then returns null.
 */
package cn.hzw.doodledemo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jiali.suishoudrawer.R;

import app.binding.PlantBinding;
import app.binding.PlantItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout ids to local binding ids; get returns 0 for any other layout.
   */
  public static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(2);
    layoutIds.put(R.layout.plant, 1);
    layoutIds.put(R.layout.plant_item, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four mappers are added, matching the initial capacity of 4.
    ArrayList<DataBinderMapper> newDeps = new ArrayList<DataBinderMapper>(4);
    newDeps.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    newDeps.add(new com.base.toolslibrary.DataBinderMapperImpl());
    newDeps.add(new com.cln.setting.DataBinderMapperImpl());
    newDeps.add(new com.examples.coloringbookadminpanel.DataBinderMapperImpl());
    return newDeps;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unlisted layout id gives 0, so the method skips the tag check and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // A known layout's root carries the tag its layout file gives it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == 1 && "layout/plant_0".equals(tag)) {
        return new PlantBinding(bindingComponent, view);
      }
      if (localizedLayoutId == 2 && "layout/plant_item_0".equals(tag)) {
        return new PlantItemBinding(bindingComponent, view);
      }
      // Reached when a known layout's tag does not match, for example a plant layout (local id 1)
      // whose root tag is "layout/plant_item_0".
      throw new IllegalArgumentException("The tag for layout " + localizedLayoutId + " is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; a missing tag throws even though no binding is
      // built for several views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
