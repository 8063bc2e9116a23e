/*
 * Maps the dashboard module's nine binding layouts, covering fragments and list or widget items,
 * to their generated binding classes. A static table turns each outside id from
 * DashboardBindingIds into a local index from 1 to 9. getDataBinder switches on that index,
 * accepts only the one matching root tag and constructs the binding. getLayoutId goes from tag
 * string back to outside id through a chain of equality checks. collectDependencies adds six other
 * mappers to be searched alongside this one.
 */
package com.mitanix.feature_dashboard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices run from 1 to 9 in declaration order. 0 stays free as the absent result of
   * SparseIntArray.get.
   */
  private static final int LAYOUT_CONTENTBLOCKDETAILFRAGMENT = 1;

  private static final int LAYOUT_CONTENTBLOCKLISTFRAGMENT = 2;

  private static final int LAYOUT_DASHBOARDFRAGMENT = 3;

  private static final int LAYOUT_ITEMPOLL = 4;

  private static final int LAYOUT_ITEMWIDGETPUBLICTRANSPORT = 5;

  private static final int LAYOUT_MAINBOARDFRAGMENT = 6;

  private static final int LAYOUT_PROFILEMAINBOARDFRAGMENT = 7;

  private static final int LAYOUT_WIDGETITEMABOUTAPP = 8;

  private static final int LAYOUT_WIDGETITEMABOUTDOCUMENTS = 9;

  /**
   * Capacity 7 is a size hint; the static block puts nine entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Some keys are named differently from their layout: aboutAppItem maps to
    // LAYOUT_WIDGETITEMABOUTAPP and itemWidgetPublicTransport to LAYOUT_ITEMWIDGETPUBLICTRANSPORT.
    // Adding a layout means pairing its key and index here, adding a switch case in getDataBinder
    // and adding its tag in getLayoutId.
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.DashboardBindingIds.contentBlockDetail, LAYOUT_CONTENTBLOCKDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.DashboardBindingIds.contentBlockList, LAYOUT_CONTENTBLOCKLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.DashboardBindingIds.dashboard, LAYOUT_DASHBOARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.DashboardBindingIds.itemPoll, LAYOUT_ITEMPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.DashboardBindingIds.itemWidgetPublicTransport, LAYOUT_ITEMWIDGETPUBLICTRANSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.DashboardBindingIds.mainboard, LAYOUT_MAINBOARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.DashboardBindingIds.profileMainboard, LAYOUT_PROFILEMAINBOARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.DashboardBindingIds.aboutAppItem, LAYOUT_WIDGETITEMABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.DashboardBindingIds.aboutDocumentsItem, LAYOUT_WIDGETITEMABOUTDOCUMENTS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds new instances on every call, in the order added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mitanix.base.DataBinderMapperImpl());
    result.add(new com.mitanix.baseapp.DataBinderMapperImpl());
    result.add(new com.mitanix.component_gallery.DataBinderMapperImpl());
    result.add(new com.mitanix.component_settings.DataBinderMapperImpl());
    result.add(new com.mitanix.feature_poll.DataBinderMapperImpl());
    // The other modules' mappers (component_about, component_access, component_booking, component_canteen, component_dashboard, component_event, component_forum, component_invite, component_metrics, component_neighbours, component_poll, component_reservation, component_transport, component_what_now, feature_about) still wait in pending/ or exist nowhere; the root mapper loads each by name once it is built.
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids give 0, skip the branch and return null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for ids this mapper owns. A tagless root fails with RuntimeException
      // before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, aboutDocumentsItem gives 9, and the tag layout/widget_item_about_documents_0
      // yields AboutDocumentsItemBinding. Any other tag on that id, such as
      // layout/widget_item_about_app_0, throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_CONTENTBLOCKDETAILFRAGMENT: {
          if ("layout/content_block_detail_fragment_0".equals(tag)) {
            return new app.databinding2.ContentBlockDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_block_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTBLOCKLISTFRAGMENT: {
          if ("layout/content_block_list_fragment_0".equals(tag)) {
            return new app.databinding2.ContentBlockListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_block_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDFRAGMENT: {
          if ("layout/dashboard_fragment_0".equals(tag)) {
            return new app.databinding2.DashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOLL: {
          if ("layout/item_poll_0".equals(tag)) {
            return new app.databinding2.PollItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poll is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWIDGETPUBLICTRANSPORT: {
          if ("layout/item_widget_public_transport_0".equals(tag)) {
            return new app.databinding2.PublicTransportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_widget_public_transport is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINBOARDFRAGMENT: {
          if ("layout/mainboard_fragment_0".equals(tag)) {
            return new app.databinding2.MainboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainboard_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEMAINBOARDFRAGMENT: {
          if ("layout/profile_mainboard_fragment_0".equals(tag)) {
            return new app.databinding2.ProfileMainboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_mainboard_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETITEMABOUTAPP: {
          if ("layout/widget_item_about_app_0".equals(tag)) {
            // Unlike the first seven cases, this one and the next construct a class not ending in
            // Impl.
            return new app.databinding2.AboutAppItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_item_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETITEMABOUTDOCUMENTS: {
          if ("layout/widget_item_about_documents_0".equals(tag)) {
            return new app.databinding2.AboutDocumentsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_item_about_documents is invalid. Received: " + tag);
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
      // Only the first view's tag is checked. When it has one, the method returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Tags are tested one at a time in an order unlike the table's. Each literal is distinct, so
    // the order never changes the result. A null tag matches none and ends at 0.
    if ("layout/content_block_detail_fragment_0".equals(tag)) {
      return resources.DashboardBindingIds.contentBlockDetail;
    }
    if ("layout/dashboard_fragment_0".equals(tag)) {
      return resources.DashboardBindingIds.dashboard;
    }
    if ("layout/item_poll_0".equals(tag)) {
      return resources.DashboardBindingIds.itemPoll;
    }
    if ("layout/item_widget_public_transport_0".equals(tag)) {
      return resources.DashboardBindingIds.itemWidgetPublicTransport;
    }
    if ("layout/mainboard_fragment_0".equals(tag)) {
      return resources.DashboardBindingIds.mainboard;
    }
    if ("layout/profile_mainboard_fragment_0".equals(tag)) {
      return resources.DashboardBindingIds.profileMainboard;
    }
    if ("layout/widget_item_about_app_0".equals(tag)) {
      return resources.DashboardBindingIds.aboutAppItem;
    }
    if ("layout/widget_item_about_documents_0".equals(tag)) {
      return resources.DashboardBindingIds.aboutDocumentsItem;
    }
    // content_block_list is tested last. Any tag not equal to one of the nine literals returns 0.
    return "layout/content_block_list_fragment_0".equals(tag) ? resources.DashboardBindingIds.contentBlockList : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, since this mapper keeps no BR id names.
    return null;
  }
}
