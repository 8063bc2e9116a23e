package com.mitanix.feature_invite;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.invite.databinding.InviteGuestFinishedBindingImpl;
import app.invite.ids.InviteBindingIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the guest invitation screens' layouts to their binding classes (the invite screen and the
 * add-guest screen join it as their bindings come in).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_INVITEGUESTFINISHEDFRAGMENT = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(InviteBindingIds.fragmentInviteGuestFinished, LAYOUT_INVITEGUESTFINISHEDFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mitanix.base.DataBinderMapperImpl());
    result.add(new com.mitanix.baseapp.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (layoutIds.get(layoutId) == LAYOUT_INVITEGUESTFINISHEDFRAGMENT) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/invite_guest_finished_fragment_0".equals(tag)) {
        return new InviteGuestFinishedBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for invite_guest_finished_fragment is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/invite_guest_finished_fragment_0".equals(tag) ? InviteBindingIds.fragmentInviteGuestFinished : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
