/*
 * Maps the tutorial feature's two layouts to their binding classes. getDataBinder converts a
 * layout id to a local index via the static table, checks the root view's tag and builds
 * NewTutorialBindingImpl or TutorialBindingImpl. getLayoutId turns a tag back into a layout id.
 * Ids and tags it does not know give null or 0 and are left to the mappers from
 * collectDependencies.
 */
package com.mitanix.feature_tutorial;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import tutorialresources.Layout;

import ui.binding.tutorial.NewTutorialBindingImpl;
import ui.binding.tutorial.TutorialBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for an unknown key.
   */
  private static final int LAYOUT_NEWTUTORIALFRAGMENT = 1;

  /**
   * The swp_tutorial_fragment layout is bound by TutorialBindingImpl, as the second case in
   * getDataBinder shows.
   */
  private static final int LAYOUT_SWPTUTORIALFRAGMENT = 2;

  // Maps layout resource ids to the local indices used by getDataBinder.
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(Layout.new_tutorial_fragment, LAYOUT_NEWTUTORIALFRAGMENT);
    layoutIds.put(Layout.swp_tutorial_fragment, LAYOUT_SWPTUTORIALFRAGMENT);
  }

  @Override
  public List collectDependencies() {
    ArrayList result = new ArrayList(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mitanix.base.DataBinderMapperImpl());
    result.add(new com.mitanix.baseapp.DataBinderMapperImpl());
    result.add(new com.mitanix.component_settings.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: Layout.swp_tutorial_fragment gives 2, so a view tagged
    // layout/swp_tutorial_fragment_0 becomes a TutorialBindingImpl, while a view tagged for the
    // new tutorial layout throws.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NEWTUTORIALFRAGMENT: {
          if("layout/new_tutorial_fragment_0".equals(tag)) {
            return new NewTutorialBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_tutorial_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SWPTUTORIALFRAGMENT: {
          if("layout/swp_tutorial_fragment_0".equals(tag)) {
            return new TutorialBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for swp_tutorial_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Every path returns null; only a known layout whose first view has no tag throws.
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
  public int getLayoutId(String tag) {
    if ("layout/new_tutorial_fragment_0".equals(tag)) {
      return Layout.new_tutorial_fragment;
    }
    // A null or unmatched tag makes both equals calls false and returns 0.
    return "layout/swp_tutorial_fragment_0".equals(tag) ? Layout.swp_tutorial_fragment : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
