package com.mitanix.feature_about;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves the about screens' layouts (app.databinding3 bindings) to their binding classes, and
 * lists the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_GUIDELISTFRAGMENT = 1;

  private static final int LAYOUT_GALLERYLISTFRAGMENT = 2;

  private static final int LAYOUT_FRAGMENTGUIDEDETAIL = 3;

  private static final int LAYOUT_ABOUTBUILDINGFRAGMENT = 4;

  private static final int LAYOUT_RETAILERLISTFRAGMENT = 5;

  private static final int LAYOUT_AMENITIESFILTERFRAGMENT = 6;

  private static final int LAYOUT_ABOUTAPPFRAGMENT = 7;

  private static final int LAYOUT_RETAILERDETAILFRAGMENT = 8;

  private static final int LAYOUT_AMENITIESMAPFRAGMENT = 9;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(res.LayoutIds.guideList, LAYOUT_GUIDELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(res.LayoutIds.fragmentGalleryList, LAYOUT_GALLERYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(res.LayoutIds.fragmentGuideDetail, LAYOUT_FRAGMENTGUIDEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(res.LayoutIds.about_building, LAYOUT_ABOUTBUILDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(res.LayoutIds.retailerList, LAYOUT_RETAILERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(res.LayoutIds.about_filter, LAYOUT_AMENITIESFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(res.LayoutIds.fragmentAboutApp, LAYOUT_ABOUTAPPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(res.LayoutIds.retailerDetail, LAYOUT_RETAILERDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(res.LayoutIds.fragmentAmenitiesMap, LAYOUT_AMENITIESMAPFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mitanix.base.DataBinderMapperImpl());
    result.add(new com.mitanix.baseapp.DataBinderMapperImpl());
    result.add(new com.mitanix.component_about.DataBinderMapperImpl());
    result.add(new com.mitanix.component_gallery.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_GUIDELISTFRAGMENT: {
          if ("layout/guide_list_fragment_0".equals(tag)) {
            return new app.databinding3.GuideListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_list_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_GALLERYLISTFRAGMENT: {
          if ("layout/gallery_list_fragment_0".equals(tag)) {
            return new app.databinding3.GalleryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_list_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTGUIDEDETAIL: {
          if ("layout/fragment_guide_detail_0".equals(tag)) {
            return new app.databinding3.FragmentGuideDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_detail is invalid. Received: " + tag);
        }
        case LAYOUT_ABOUTBUILDINGFRAGMENT: {
          if ("layout/about_building_fragment_0".equals(tag)) {
            return new app.databinding3.BuildingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for about_building_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_RETAILERLISTFRAGMENT: {
          if ("layout/retailer_list_fragment_0".equals(tag)) {
            return new app.databinding3.RetailerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for retailer_list_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_AMENITIESFILTERFRAGMENT: {
          if ("layout/amenities_filter_fragment_0".equals(tag)) {
            return new app.databinding3.AmenitiesFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for amenities_filter_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_ABOUTAPPFRAGMENT: {
          if ("layout/about_app_fragment_0".equals(tag)) {
            return new app.databinding3.AboutAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for about_app_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_RETAILERDETAILFRAGMENT: {
          if ("layout/retailer_detail_fragment_0".equals(tag)) {
            return new app.databinding3.RetailerDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for retailer_detail_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_AMENITIESMAPFRAGMENT: {
          if ("layout/amenities_map_fragment_0".equals(tag)) {
            return new app.databinding3.AmenitiesMapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for amenities_map_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/guide_list_fragment_0".equals(tag)) {
      return res.LayoutIds.guideList;
    }
    if ("layout/gallery_list_fragment_0".equals(tag)) {
      return res.LayoutIds.fragmentGalleryList;
    }
    if ("layout/fragment_guide_detail_0".equals(tag)) {
      return res.LayoutIds.fragmentGuideDetail;
    }
    if ("layout/about_building_fragment_0".equals(tag)) {
      return res.LayoutIds.about_building;
    }
    if ("layout/retailer_list_fragment_0".equals(tag)) {
      return res.LayoutIds.retailerList;
    }
    if ("layout/amenities_filter_fragment_0".equals(tag)) {
      return res.LayoutIds.about_filter;
    }
    if ("layout/about_app_fragment_0".equals(tag)) {
      return res.LayoutIds.fragmentAboutApp;
    }
    if ("layout/retailer_detail_fragment_0".equals(tag)) {
      return res.LayoutIds.retailerDetail;
    }
    if ("layout/amenities_map_fragment_0".equals(tag)) {
      return res.LayoutIds.fragmentAmenitiesMap;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
