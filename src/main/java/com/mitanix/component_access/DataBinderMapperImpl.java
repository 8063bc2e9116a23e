/*
 * Maps this module's data-binding layouts to their generated binding classes. The static table
 * turns a layout id from BR into a local case number from 1 to 11. getDataBinder then checks the
 * root view's tag against the expected "layout/<name>_0" string and constructs the matching
 * binding, and getLayoutId maps a tag back to the layout id. collectDependencies lists four other
 * mappers. The View[] overload checks the tag but returns null for every layout.
 */
package com.mitanix.component_access;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.res2.BR;

import app.ui.binding.AccessCardDetailDialogBindingImpl;
import app.ui.binding.AccessCardIssuingDialogBindingImpl;
import app.ui.binding.LicensePlateDialogBindingImpl;
import app.ui.binding.LicensePlateDialogBindingImpl2;
import app.ui.binding.ParkingCustomReleaseBindingImpl;
import app.ui.binding.ParkingReservationBinding2;
import app.ui.binding.ParkingReservationFinishedBindingImpl;
import app.ui.binding.ParkingUserReservationListBinding;
import app.ui.binding.SettingsCardDialogBinding;
import app.ui.binding.SingleBadgeDialogBinding;
import app.ui.binding.UpdatedAppDialogFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for an id not in the table,
   * and getDataBinder treats 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACCESSCARDDIALOGFRAGMENT = 1;

  private static final int LAYOUT_ADDLICENSEPLATEDIALOGFRAGMENT = 2;

  private static final int LAYOUT_ISSUECARDDIALOGFRAGMENT = 3;

  private static final int LAYOUT_LICENSEPLATEDIALOGFRAGMENT = 4;

  private static final int LAYOUT_PARKINGCUSTOMRELEASEFRAGMENT = 5;

  private static final int LAYOUT_PARKINGRESERVATIONFINISHEDFRAGMENT = 6;

  private static final int LAYOUT_PARKINGRESERVATIONFRAGMENT = 7;

  private static final int LAYOUT_PARKINGUSERRESERVATIONLISTFRAGMENT = 8;

  private static final int LAYOUT_SETTINGSCARDDIALOGFRAGMENT = 9;

  private static final int LAYOUT_SINGLEBADGEDIALOGFRAGMENT = 10;

  private static final int LAYOUT_UPDATEDAPPDIALOGFRAGMENT = 11;

  /**
   * Capacity 11 matches the eleven entries put in the static block; keys are BR layout ids and
   * values are the local constants.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(11);

  static {
    // A key put twice keeps only its last value, so each BR id here must be distinct for every
    // case to be reachable.
    layoutIdLookup.put(BR.access_card_dialog_fragment, LAYOUT_ACCESSCARDDIALOGFRAGMENT);
    layoutIdLookup.put(BR.add_license_plate_dialog_fragment, LAYOUT_ADDLICENSEPLATEDIALOGFRAGMENT);
    layoutIdLookup.put(BR.issue_card_dialog_fragment, LAYOUT_ISSUECARDDIALOGFRAGMENT);
    layoutIdLookup.put(BR.license_plate_dialog_fragment, LAYOUT_LICENSEPLATEDIALOGFRAGMENT);
    layoutIdLookup.put(BR.parking_custom_release_fragment, LAYOUT_PARKINGCUSTOMRELEASEFRAGMENT);
    layoutIdLookup.put(BR.parking_reservation_finished_fragment, LAYOUT_PARKINGRESERVATIONFINISHEDFRAGMENT);
    layoutIdLookup.put(BR.parking_reservation_fragment, LAYOUT_PARKINGRESERVATIONFRAGMENT);
    layoutIdLookup.put(BR.parking_user_reservation_list_fragment, LAYOUT_PARKINGUSERRESERVATIONLISTFRAGMENT);
    layoutIdLookup.put(BR.settings_card_dialog_fragment, LAYOUT_SETTINGSCARDDIALOGFRAGMENT);
    layoutIdLookup.put(BR.single_badge_dialog_fragment, LAYOUT_SINGLEBADGEDIALOGFRAGMENT);
    layoutIdLookup.put(BR.updated_app_dialog_fragment, LAYOUT_UPDATEDAPPDIALOGFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
      // Capacity 4 matches the four mappers added: the library's base adapters mapper, then three
      // module mappers.
      final int size = 4;
      ArrayList result = new ArrayList(size);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.mitanix.base.DataBinderMapperImpl());
      result.add(new com.mitanix.baseapp.DataBinderMapperImpl());
      result.add(new com.mitanix.component_settings.DataBinderMapperImpl());
      return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: BR.parking_reservation_fragment looks up 7. With tag
    // "layout/parking_reservation_fragment_0", case 7 returns a ParkingReservationBinding2; any
    // other tag throws IllegalArgumentException naming the tag received. An id not in the table
    // gives 0 and falls through to null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A handled layout whose root view has no tag fails with RuntimeException instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag; equals is called on the literal, so a tag that is not a
      // String compares false and reaches the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCESSCARDDIALOGFRAGMENT: {
          if ("layout/access_card_dialog_fragment_0".equals(tag)) {
            return new AccessCardDetailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for access_card_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDLICENSEPLATEDIALOGFRAGMENT: {
          // The add-license-plate layout builds LicensePlateDialogBindingImpl, while the
          // license-plate layout in case 4 builds LicensePlateDialogBindingImpl2, so these two
          // cases must not be swapped.
          if ("layout/add_license_plate_dialog_fragment_0".equals(tag)) {
            return new LicensePlateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_license_plate_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ISSUECARDDIALOGFRAGMENT: {
          if ("layout/issue_card_dialog_fragment_0".equals(tag)) {
            return new AccessCardIssuingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for issue_card_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LICENSEPLATEDIALOGFRAGMENT: {
          if ("layout/license_plate_dialog_fragment_0".equals(tag)) {
            return new LicensePlateDialogBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for license_plate_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PARKINGCUSTOMRELEASEFRAGMENT: {
          if ("layout/parking_custom_release_fragment_0".equals(tag)) {
            return new ParkingCustomReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for parking_custom_release_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PARKINGRESERVATIONFINISHEDFRAGMENT: {
          if ("layout/parking_reservation_finished_fragment_0".equals(tag)) {
            return new ParkingReservationFinishedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for parking_reservation_finished_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PARKINGRESERVATIONFRAGMENT: {
          if ("layout/parking_reservation_fragment_0".equals(tag)) {
            return new ParkingReservationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for parking_reservation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PARKINGUSERRESERVATIONLISTFRAGMENT: {
          if ("layout/parking_user_reservation_list_fragment_0".equals(tag)) {
            return new ParkingUserReservationListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for parking_user_reservation_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSCARDDIALOGFRAGMENT: {
          if ("layout/settings_card_dialog_fragment_0".equals(tag)) {
            return new SettingsCardDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_card_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEBADGEDIALOGFRAGMENT: {
          if ("layout/single_badge_dialog_fragment_0".equals(tag)) {
            return new SingleBadgeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for single_badge_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEDAPPDIALOGFRAGMENT: {
          if ("layout/updated_app_dialog_fragment_0".equals(tag)) {
            return new UpdatedAppDialogFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for updated_app_dialog_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] view, int layoutId) {
    // A null or empty array returns null before any lookup; for a handled id only view[0]'s tag is
    // checked, and the result is null whether or not that tag is present.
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
    // No binding-variable names are mapped, so every id gives null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Each known tag maps back to the BR id that keys the same layout in the table, so getLayoutId
    // followed by getDataBinder reaches the matching case; an unknown tag, including a suffix
    // other than _0, returns 0.
    if (tag == null) {
      return 0;
    }
    if ("layout/access_card_dialog_fragment_0".equals(tag)) {
      return BR.access_card_dialog_fragment;
    }
    if ("layout/add_license_plate_dialog_fragment_0".equals(tag)) {
      return BR.add_license_plate_dialog_fragment;
    }
    if ("layout/issue_card_dialog_fragment_0".equals(tag)) {
      return BR.issue_card_dialog_fragment;
    }
    if ("layout/license_plate_dialog_fragment_0".equals(tag)) {
      return BR.license_plate_dialog_fragment;
    }
    if ("layout/parking_custom_release_fragment_0".equals(tag)) {
      return BR.parking_custom_release_fragment;
    }
    if ("layout/parking_reservation_finished_fragment_0".equals(tag)) {
      return BR.parking_reservation_finished_fragment;
    }
    if ("layout/parking_reservation_fragment_0".equals(tag)) {
      return BR.parking_reservation_fragment;
    }
    if ("layout/parking_user_reservation_list_fragment_0".equals(tag)) {
      return BR.parking_user_reservation_list_fragment;
    }
    if ("layout/settings_card_dialog_fragment_0".equals(tag)) {
      return BR.settings_card_dialog_fragment;
    }
    if ("layout/single_badge_dialog_fragment_0".equals(tag)) {
      return BR.single_badge_dialog_fragment;
    }
    if ("layout/updated_app_dialog_fragment_0".equals(tag)) {
      return BR.updated_app_dialog_fragment;
    }
    return 0;
  }
}
