/*
 * Resolves the poll feature's data-binding layouts. A static table maps each layout id to a local
 * index. getDataBinder uses that index to pick and build the binding class once the root view's
 * tag matches the expected layout tag, and getLayoutId maps a tag back to its layout id. Layouts
 * not in the table yield null or 0, and collectDependencies returns the other mappers to consult
 * for them.
 */
package com.mitanix.feature_poll;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.poll.databinding.PollDetailFragmentBinding;
import app.poll.databinding.PollListFragmentBinding;

import pollresources.PollBR;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not from this module.
   */
  private static final int LAYOUT_POLLDETAILFRAGMENT = 1;

  private static final int LAYOUT_POLLLISTFRAGMENT = 2;

  // Maps layout resource ids to the local indices used by getDataBinder.
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(PollBR.pollDetail, LAYOUT_POLLDETAILFRAGMENT);
    layoutIds.put(PollBR.pollList, LAYOUT_POLLLISTFRAGMENT);
  }

  @Override
  public List collectDependencies() {
    ArrayList result = new ArrayList(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mitanix.base.DataBinderMapperImpl());
    result.add(new com.mitanix.baseapp.DataBinderMapperImpl());
    result.add(new com.mitanix.component_gallery.DataBinderMapperImpl());
    // com.mitanix.component_poll.DataBinderMapperImpl exists nowhere (its poll item layout is bound by the feature_dashboard mapper).
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: layoutId PollBR.pollList gives index 2 and reaches the poll_list_fragment case. An
    // unlisted id gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_POLLDETAILFRAGMENT: {
          // The tag must match exactly; a root view carrying another layout's tag throws rather
          // than being bound with this class.
          if("layout/poll_detail_fragment_0".equals(tag)) {
            return new PollDetailFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for poll_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_POLLLISTFRAGMENT: {
          if("layout/poll_list_fragment_0".equals(tag)) {
            return new PollListFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for poll_list_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Every path below ends in null, so this overload never builds a binding; it can only throw
    // for a known layout whose first view lacks a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // No multi-view layouts here; only the first view's tag is validated.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/poll_detail_fragment_0".equals(tag)) {
      return PollBR.pollDetail;
    }
    return "layout/poll_list_fragment_0".equals(tag) ? PollBR.pollList : 0;
  }
}
