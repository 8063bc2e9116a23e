/*
 * Finds the data binding class for each guest invitation layout and lists the mappers of the
 * modules it depends on. Each layout's binding id is first turned into a private number through a
 * SparseIntArray, and then the root view's tag must name that layout before a binding is built. An
 * unknown layout gives a null binder and an unknown tag gives layout id 0.
 */
package com.mitanix.feature_invite;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.invite.databinding.AddGuestBinding;
import app.invite.databinding.InviteGuestFinishedBindingImpl;
import app.invite.databinding.InviteGuestFragmentBindingImpl;
import app.invite.ids.InviteBindingIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the guest invitation screens' layouts to their binding classes (the invite screen and the
 * add-guest screen join it as their bindings come in).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * These numbers start at 1 because SparseIntArray returns 0 for an id it does not hold, so 0 can
   * only mean an unknown layout.
   */
  private static final int LAYOUT_INVITEGUESTFINISHEDFRAGMENT = 1;

  private static final int LAYOUT_INVITEGUESTFRAGMENT = 2;

  private static final int LAYOUT_ADDGUESTFRAGMENT = 3;

  /**
   * Sized for the three layouts put in below; it is filled once, when the class loads.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(InviteBindingIds.fragmentInviteGuestFinished, LAYOUT_INVITEGUESTFINISHEDFRAGMENT);
    layoutIds.put(InviteBindingIds.fragmentInviteGuest, LAYOUT_INVITEGUESTFRAGMENT);
    layoutIds.put(InviteBindingIds.fragmentAddGuest, LAYOUT_ADDGUESTFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers are handed back so binding also covers the layouts of the modules listed here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mitanix.base.DataBinderMapperImpl());
    result.add(new com.mitanix.baseapp.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout id reads 0 here, matches none of the three cases, and ends at null.
    if (layoutIds.get(layoutId) == LAYOUT_INVITEGUESTFINISHEDFRAGMENT) {
      final Object tag = view.getTag();
      // An untagged root is refused for this layout with a RuntimeException; a tag naming another
      // layout gets an IllegalArgumentException below.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/invite_guest_finished_fragment_0".equals(tag)) {
        return new InviteGuestFinishedBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for invite_guest_finished_fragment is invalid. Received: " + tag);
    }
    if (layoutIds.get(layoutId) == LAYOUT_INVITEGUESTFRAGMENT) {
      final Object tag = view.getTag();
      if ("layout/invite_guest_fragment_0".equals(tag)) {
        return new InviteGuestFragmentBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for invite_guest_fragment is invalid. Received: " + tag);
    }
    if (layoutIds.get(layoutId) == LAYOUT_ADDGUESTFRAGMENT) {
      final Object tag = view.getTag();
      if ("layout/add_guest_fragment_0".equals(tag)) {
        return new AddGuestBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for add_guest_fragment is invalid. Received: " + tag);
    }
    // Reached only by layout ids not put into layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Tags are matched exactly; for example, layout/add_guest_fragment_0 gives
    // InviteBindingIds.fragmentAddGuest.
    if ("layout/invite_guest_fragment_0".equals(tag)) {
      return InviteBindingIds.fragmentInviteGuest;
    }
    if ("layout/add_guest_fragment_0".equals(tag)) {
      return InviteBindingIds.fragmentAddGuest;
    }
    // A tag that names no invitation layout, or a null tag, returns 0.
    return "layout/invite_guest_finished_fragment_0".equals(tag) ? InviteBindingIds.fragmentInviteGuestFinished : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
