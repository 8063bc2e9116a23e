/*
 * Resolves the reservation feature's five data-binding layouts. A static SparseIntArray turns
 * layout ids into local indices 1 to 5. getDataBinder uses the index to choose a binding class
 * after checking that the root view carries the expected tag, and getLayoutId maps a tag back
 * through a string switch. Anything outside those five layouts yields null or 0, and
 * collectDependencies supplies the mappers to try instead.
 */
package com.mitanix.feature_reservation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import reservationresources.Layout;

import databinding.AdditionalInfoBindingImpl;
import databinding.EditReservationBindingImpl;
import databinding.ProductDetailBinding2;
import databinding.ProductListBinding;
import databinding.ReservationSuccessBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices begin at 1: SparseIntArray.get returns 0 for a missing key, which the > 0 test
   * in each getDataBinder treats as a layout outside this module.
   */
  private static final int LAYOUT_ADDITIONALINFOFRAGMENT = 1;

  private static final int LAYOUT_EDITRESERVATIONFRAGMENT = 2;

  private static final int LAYOUT_PRODUCTDETAILFRAGMENT = 3;

  private static final int LAYOUT_PRODUCTLISTFRAGMENT = 4;

  private static final int LAYOUT_RESERVATIONSUCCESSFRAGMENT = 5;

  // Maps layout resource ids to the local indices used by getDataBinder.
  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    // A layout must be entered here, in the getDataBinder switch and in getLayoutId; leaving out
    // this entry makes getDataBinder return null for it.
    layoutIds.put(Layout.additional_info_fragment, LAYOUT_ADDITIONALINFOFRAGMENT);
    layoutIds.put(Layout.edit_reservation_fragment, LAYOUT_EDITRESERVATIONFRAGMENT);
    layoutIds.put(Layout.product_detail_fragment, LAYOUT_PRODUCTDETAILFRAGMENT);
    layoutIds.put(Layout.product_list_fragment, LAYOUT_PRODUCTLISTFRAGMENT);
    layoutIds.put(Layout.reservation_success_fragment, LAYOUT_RESERVATIONSUCCESSFRAGMENT);
  }

  @Override
  public List collectDependencies() {
    ArrayList result = new ArrayList(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mitanix.base.DataBinderMapperImpl());
    result.add(new com.mitanix.baseapp.DataBinderMapperImpl());
    result.add(new com.mitanix.component_gallery.DataBinderMapperImpl());
    // com.mitanix.component_reservation.DataBinderMapperImpl is defined nowhere: that former module's one binding (app/ui/card) is not built.
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: Layout.product_detail_fragment gives index 3. With tag
    // layout/product_detail_fragment_0 the switch returns a ProductDetailBinding2; with any other
    // non-null tag it throws IllegalArgumentException.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws before the switch, so each case only has to compare against its expected
      // string.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADDITIONALINFOFRAGMENT: {
          if("layout/additional_info_fragment_0".equals(tag)) {
            return new AdditionalInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for additional_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITRESERVATIONFRAGMENT: {
          if("layout/edit_reservation_fragment_0".equals(tag)) {
            return new EditReservationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_reservation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTDETAILFRAGMENT: {
          if("layout/product_detail_fragment_0".equals(tag)) {
            return new ProductDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for product_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTLISTFRAGMENT: {
          if("layout/product_list_fragment_0".equals(tag)) {
            return new ProductListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for product_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESERVATIONSUCCESSFRAGMENT: {
          if("layout/reservation_success_fragment_0".equals(tag)) {
            return new ReservationSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for reservation_success_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null on every path; a known layout throws only if the first view has no tag.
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
    // A switch on a null String throws NullPointerException, so null is swapped for an empty
    // string, which matches no case and returns 0.
    switch (tag == null ? "" : tag) {
      case "layout/additional_info_fragment_0": return Layout.additional_info_fragment;
      case "layout/edit_reservation_fragment_0": return Layout.edit_reservation_fragment;
      case "layout/product_detail_fragment_0": return Layout.product_detail_fragment;
      case "layout/product_list_fragment_0": return Layout.product_list_fragment;
      case "layout/reservation_success_fragment_0": return Layout.reservation_success_fragment;
      // Tags of other modules' layouts land here too.
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id; no binding-variable names are supplied here.
    return null;
  }
}
