/*
 * Turns the event module's layout ids into their data binding classes and, in the other direction,
 * root view tags into layout ids. A layout unknown here gives a null binder or layout id 0. Before
 * any binder is built, the root view's tag must name the layout that was asked for, or an
 * IllegalArgumentException is thrown.
 */
package com.mitanix.feature_event;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.OfflineScreenBindingImpl;
import com.mitanix.swp.R;
import databinding.NeighbourListsBinding;
import event.detail.binding.EventDetailBindingImpl;

/**
 * The binders of the event list and detail screens' layouts (as the data binding compiler writes them).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Only a layout that layoutName knows gets a binder; any other id returns null.
        String name = layoutName(layoutId);
        if (name == null) {
            return null;
        }
        Object tag = view.getTag();
        // Data binding tags a layout's root as layout/ plus the name plus _0, so a view inflated
        // from another layout is rejected here.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.fragment_event_lists) {
            return new NeighbourListsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_event_detail) {
            return new EventDetailBindingImpl(bindingComponent, view);
        }
        // Only a layout layoutName knows gets this far, so this last case covers
        // fragment_event_list.
        return new OfflineScreenBindingImpl(bindingComponent, view);
    }

    private static String layoutName(int layoutId) {
        if (layoutId == R.layout.fragment_event_lists) {
            return "fragment_event_lists";
        }
        if (layoutId == R.layout.fragment_event_list) {
            return "fragment_event_list";
        }
        if (layoutId == R.layout.fragment_event_detail) {
            return "fragment_event_detail";
        }
        // Null tells getDataBinder the id is not one of this module's layouts.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A layout with several roots is never bound here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_event_lists_0".equals(tag)) {
            return R.layout.fragment_event_lists;
        }
        if ("layout/fragment_event_detail_0".equals(tag)) {
            return R.layout.fragment_event_detail;
        }
        // Any other tag gives 0, meaning no layout of this module.
        return "layout/fragment_event_list_0".equals(tag) ? R.layout.fragment_event_list : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
