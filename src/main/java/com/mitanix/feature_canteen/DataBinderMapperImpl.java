/*
 * Resolves the canteen module's two binding layouts, detail and list. The static table turns each
 * outside id from CanteenBindingIds into local index 1 or 2. getDataBinder then checks the root
 * view's tag against that layout's tag and builds its binding. getLayoutId maps a tag back to the
 * outside id, and collectDependencies lists other modules' mappers to be searched alongside this
 * one.
 */
package com.mitanix.feature_canteen;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Starts at 1 because 0 is what SparseIntArray.get returns for an id that was never put.
   */
  private static final int LAYOUT_CANTEENDETAILFRAGMENT = 1;

  private static final int LAYOUT_CANTEENLISTFRAGMENT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(access.constants.CanteenBindingIds.canteenDetail, LAYOUT_CANTEENDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(access.constants.CanteenBindingIds.canteenList, LAYOUT_CANTEENLISTFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mitanix.base.DataBinderMapperImpl());
    result.add(new com.mitanix.baseapp.DataBinderMapperImpl());
    result.add(new com.mitanix.component_canteen.DataBinderMapperImpl());
    result.add(new com.mitanix.component_gallery.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id outside the two-entry table gives 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, canteenList gives 2, and only the tag layout/canteen_list_fragment_0 builds
      // CanteenListBindingImpl. The detail tag on that id throws IllegalArgumentException instead.
      switch(localizedLayoutId) {
        case  LAYOUT_CANTEENDETAILFRAGMENT: {
          if ("layout/canteen_detail_fragment_0".equals(tag)) {
            return new app.canteen.CanteenDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for canteen_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CANTEENLISTFRAGMENT: {
          if ("layout/canteen_list_fragment_0".equals(tag)) {
            return new app.canteen.CanteenListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for canteen_list_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. With a tag present, the method still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Calling equals on the literal handles a null tag, which matches neither string and returns
    // 0.
    if ("layout/canteen_detail_fragment_0".equals(tag)) {
      return access.constants.CanteenBindingIds.canteenDetail;
    }
    return "layout/canteen_list_fragment_0".equals(tag) ? access.constants.CanteenBindingIds.canteenList : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
