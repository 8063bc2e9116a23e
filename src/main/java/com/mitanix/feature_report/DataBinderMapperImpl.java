/*
 * Maps the report feature's two layouts to their binding classes. getDataBinder turns a layout id
 * into a local index through the static table, validates the root view's tag and builds the
 * binding. getLayoutId goes from a tag back to a layout id. Unknown ids and tags give null and 0,
 * and are left to the mappers that collectDependencies returns.
 */
package com.mitanix.feature_report;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.report.databinding.CreateReportBindingImpl;
import app.report.databinding.CreateReportSuccessBindingImpl;

import reportresources.Layout;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Starts at 1 so it cannot collide with the 0 that SparseIntArray.get returns for unknown layout
   * ids.
   */
  private static final int LAYOUT_CREATEREPORTFRAGMENT = 1;

  private static final int LAYOUT_CREATEREPORTSUCCESSFRAGMENT = 2;

  // Maps layout resource ids to the local indices used by getDataBinder.
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(Layout.create_report_fragment, LAYOUT_CREATEREPORTFRAGMENT);
    layoutIds.put(Layout.create_report_success_fragment, LAYOUT_CREATEREPORTSUCCESSFRAGMENT);
  }

  @Override
  public List collectDependencies() {
    ArrayList result = new ArrayList(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mitanix.base.DataBinderMapperImpl());
    result.add(new com.mitanix.baseapp.DataBinderMapperImpl());
    result.add(new com.mitanix.component_gallery.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: Layout.create_report_success_fragment maps to index 2, and a view tagged
    // layout/create_report_success_fragment_0 yields a CreateReportSuccessBindingImpl. The same
    // view passed with Layout.create_report_fragment reaches case 1 and throws.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CREATEREPORTFRAGMENT: {
          if("layout/create_report_fragment_0".equals(tag)) {
            return new CreateReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for create_report_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEREPORTSUCCESSFRAGMENT: {
          if("layout/create_report_success_fragment_0".equals(tag)) {
            return new CreateReportSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for create_report_success_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns null on every path; it only throws when a known layout's first view has no tag.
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
    // A null tag fails both equals calls and returns 0, as does any tag from another module.
    if ("layout/create_report_fragment_0".equals(tag)) {
      return Layout.create_report_fragment;
    }
    if ("layout/create_report_success_fragment_0".equals(tag)) {
      return Layout.create_report_success_fragment;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
