/*
 * Resolves the profile feature's seven data-binding layouts. A static table maps each layout
 * resource id to a local index from 1 to 7. getDataBinder looks the index up, checks the root
 * view's tag against the layout's expected tag and constructs the matching binding class, while
 * getLayoutId performs the reverse lookup from tag to layout id. Ids or tags this module does not
 * know give null or 0, and collectDependencies names the other mappers that cover them.
 */
package com.mitanix.feature_profile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.profile.binding.EditMyProfileBindingImpl;
import app.profile.binding.MyInvitationListBindingImpl;
import app.profile.binding.MyProfileBinding;
import app.profile.binding.ReservationListBinding;
import app.profile.binding.NotificationConfigBinding;
import app.profile.binding.ProfileBinding;
import app.profile.binding.SpecialOfferPermissionFragmentBinding;

import profileresources.Layout;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices begin at 1 since SparseIntArray.get returns 0 for absent keys; the check for > 0 in
   * getDataBinder relies on no index being 0.
   */
  private static final int LAYOUT_EDITMYPROFILEFRAGMENT = 1;

  private static final int LAYOUT_MYINVITATIONLISTFRAGMENT = 2;

  private static final int LAYOUT_MYPROFILEFRAGMENT = 3;

  private static final int LAYOUT_MYRESERVATIONLISTFRAGMENT = 4;

  private static final int LAYOUT_NOTIFICATIONCONFIGFRAGMENT = 5;

  private static final int LAYOUT_PROFILEFRAGMENT = 6;

  private static final int LAYOUT_SPECIALOFFERPERMISSIONFRAGMENT = 7;

  // Maps layout resource ids to the local indices used by getDataBinder.
  private static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    // Each layout must appear here and in both getDataBinder and getLayoutId; a layout missing
    // from this table makes getDataBinder return null even when its tag is valid.
    layoutIds.put(Layout.edit_my_profile_fragment, LAYOUT_EDITMYPROFILEFRAGMENT);
    layoutIds.put(Layout.fragment_my_invitation_list, LAYOUT_MYINVITATIONLISTFRAGMENT);
    layoutIds.put(Layout.my_profile_fragment, LAYOUT_MYPROFILEFRAGMENT);
    layoutIds.put(Layout.my_reservation_list_fragment, LAYOUT_MYRESERVATIONLISTFRAGMENT);
    layoutIds.put(Layout.notification_config_fragment, LAYOUT_NOTIFICATIONCONFIGFRAGMENT);
    layoutIds.put(Layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    layoutIds.put(Layout.special_offer_permission_fragment, LAYOUT_SPECIALOFFERPERMISSIONFRAGMENT);
  }

  @Override
  public List collectDependencies() {
    // The capacity of 7 is only an initial size; the list holds the four mappers added below.
    ArrayList result = new ArrayList(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mitanix.base.DataBinderMapperImpl());
    result.add(new com.mitanix.baseapp.DataBinderMapperImpl());
    // component_access, component_invite and component_reservation mappers: the root mapper loads each by name once it is built.
    result.add(new com.mitanix.component_settings.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: Layout.profile_fragment gives index 6, and the profile_fragment case checks the tag
    // and returns a ProfileBinding. An id not in the table yields 0 and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in the table, so views of unlisted layouts are not
      // inspected here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Case order does not follow index order; each case is matched by its constant, so
      // reordering them changes nothing.
      switch(localizedLayoutId) {
        case  LAYOUT_EDITMYPROFILEFRAGMENT: {
          // A tag naming a different layout throws IllegalArgumentException instead of building a
          // binding for a view inflated from another layout.
          if("layout/edit_my_profile_fragment_0".equals(tag)) {
            return new EditMyProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_my_profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPROFILEFRAGMENT: {
          if("layout/my_profile_fragment_0".equals(tag)) {
            return new MyProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for my_profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYINVITATIONLISTFRAGMENT: {
          if("layout/fragment_my_invitation_list_0".equals(tag)) {
            return new MyInvitationListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_invitation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MYRESERVATIONLISTFRAGMENT: {
          if("layout/my_reservation_list_fragment_0".equals(tag)) {
            return new ReservationListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for my_reservation_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONCONFIGFRAGMENT: {
          if("layout/notification_config_fragment_0".equals(tag)) {
            return new NotificationConfigBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notification_config_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENT: {
          if("layout/profile_fragment_0".equals(tag)) {
            return new ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIALOFFERPERMISSIONFRAGMENT: {
          if("layout/special_offer_permission_fragment_0".equals(tag)) {
            return new SpecialOfferPermissionFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for special_offer_permission_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Every path ends in null: unknown layouts and empty or null arrays return at once, and a
    // known layout only throws when the first view has no tag.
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
    // Tags are checked one by one; a null or unmatched tag fails every equals test and reaches the
    // final return of 0.
    if ("layout/edit_my_profile_fragment_0".equals(tag)) {
      return Layout.edit_my_profile_fragment;
    }
    if ("layout/my_profile_fragment_0".equals(tag)) {
      return Layout.my_profile_fragment;
    }
    if ("layout/fragment_my_invitation_list_0".equals(tag)) {
      return Layout.fragment_my_invitation_list;
    }
    if ("layout/my_reservation_list_fragment_0".equals(tag)) {
      return Layout.my_reservation_list_fragment;
    }
    if ("layout/notification_config_fragment_0".equals(tag)) {
      return Layout.notification_config_fragment;
    }
    if ("layout/profile_fragment_0".equals(tag)) {
      return Layout.profile_fragment;
    }
    if ("layout/special_offer_permission_fragment_0".equals(tag)) {
      return Layout.special_offer_permission_fragment;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id; this mapper supplies no names for binding-variable ids.
    return null;
  }
}
