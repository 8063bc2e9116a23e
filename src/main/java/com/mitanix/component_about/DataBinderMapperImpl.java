/*
 * Data-binding mapper for a module whose own layout table is empty, so it builds no bindings
 * itself and only lists three other mappers as dependencies. With no entries, SparseIntArray.get
 * returns 0 for every layout id, so both getDataBinder methods return null and their tag checks
 * never run.
 */
package com.mitanix.component_about;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
      final int size = 3;
      ArrayList result = new ArrayList(size);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.mitanix.base.DataBinderMapperImpl());
      result.add(new com.mitanix.baseapp.DataBinderMapperImpl());
      return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] view, int layoutId) {
    if(view == null || view.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding-variable names are mapped here, so every id gives null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Every tag gives 0, so no layout is recognised by this mapper.
    return 0;
  }
}
