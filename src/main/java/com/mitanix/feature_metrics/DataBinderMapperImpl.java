/*
 * Finds the data binding class for the metrics detail layout and names the mappers of the modules
 * it depends on. The layout's binding id maps through a SparseIntArray to a private number, and
 * the root view's tag must then name metrics_detail_fragment. Any other layout gives a null
 * binder, and any other tag gives layout id 0.
 */
package com.mitanix.feature_metrics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import metrics.databinding.MetricsDetailBindingImpl;
import resources.MetricsBindingIds;

/**
 * Maps the metrics detail layout to its binding class and lists the mappers of the modules it
 * depends on (the gallery's app bar).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_METRICSDETAILFRAGMENT = 1;

  /**
   * An id missing from this array reads 0, which never equals LAYOUT_METRICSDETAILFRAGMENT, 1.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(MetricsBindingIds.layoutMetricsDetail, LAYOUT_METRICSDETAILFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These two mappers are returned alongside this one, so layouts from those modules are bound
    // as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mitanix.component_gallery.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A matching id whose view has another tag, or none, throws IllegalArgumentException instead
    // of returning null.
    if (layoutIds.get(layoutId) == LAYOUT_METRICSDETAILFRAGMENT) {
      final Object tag = view.getTag();
      if ("layout/metrics_detail_fragment_0".equals(tag)) {
        return new MetricsDetailBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for metrics_detail_fragment is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Only the one tag maps to a layout; every other tag, null included, gives 0.
    return "layout/metrics_detail_fragment_0".equals(tag) ? MetricsBindingIds.layoutMetricsDetail : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
