/*
 * Turns a layout id and its inflated root view into the matching ViewDataBinding, and a root
 * view's tag back into its layout id. For each of the two known layouts, getDataBinder checks that
 * the root view carries the expected tag before building the binding. Any other layout id gives
 * null, as do the overload for several root views and convertBrIdToString.
 */
package com.mitanix.baseapp;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanix.baseapp.databinding.InternetConnectionErrorBinding;
import com.mitanix.swp.R;

/**
 * The binders of the base module's layouts (as the data binding compiler writes them).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // If the layout id matches but the tag does not, this throws IllegalArgumentException
        // instead of falling through to null, so a mismatched root view is reported at once.
        if (layoutId == R.layout.dialog_internet_connection_error) {
            Object tag = view.getTag();
            if ("layout/dialog_internet_connection_error_0".equals(tag)) {
                return new InternetConnectionErrorBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_internet_connection_error is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.layout_detail_action) {
            Object tag = view.getTag();
            if ("layout/layout_detail_action_0".equals(tag)) {
                // layout_detail_action is bound with ReservationCardBinding from app.ui.card.
                return new app.ui.card.ReservationCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_detail_action is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/layout_detail_action_0".equals(tag)) {
            return R.layout.layout_detail_action;
        }
        // An unknown tag maps to 0, which is never a valid resource id.
        return "layout/dialog_internet_connection_error_0".equals(tag) ? R.layout.dialog_internet_connection_error : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
