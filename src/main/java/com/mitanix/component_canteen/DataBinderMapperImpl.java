package com.mitanix.component_canteen;

import layout.ids.CanteenLayoutConstants;

import app.dashboard.databinding.DashboardLayoutBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * This class knows all the binders in the app, as well as all of its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Capacity 1 fits the single layout registered below.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        // Value 1 is only a local index for the switch below; it must stay above 0 to pass the
        // presence check.
        layoutIds.put(CanteenLayoutConstants.canteen_lunch_menu_view, 1);
    }

    /**
     * Finds the layout ID and then returns the associated binding class.
     *
     * @param view
     * The {@link View} for which a binding needs to be returned.
     * @param layoutId
     * The layout ID for a layout found in the {@code view} hierarchy.
     * @return The binding for the given {@code view}, or {@code null} if the {@code view} has no
     * associated binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unregistered layoutId reads as 0 and falls through to return null.
        if (layoutIds.get(layoutId) > 0) {
            // The tag names the layout variant that was inflated, and it alone picks the binding
            // class.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // The same lookup is repeated to get the local index for the switch.
                int localizedLayoutId = layoutIds.get(layoutId);
                switch(localizedLayoutId) {
                    case  1: {
                        // Only the "_0" variant tag is accepted; any other non-null tag throws
                        // rather than returning null.
                        if ("layout/canteen_lunch_menu_view_0".equals(tag)) {
                            // The lunch menu layout binds through DashboardLayoutBindingImpl.
                            return new DashboardLayoutBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for canteen_lunch_menu_view is invalid. Received: " + tag);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Finds the layout ID from the tag value in the {@code View[]} and then returns the associated
     * binding class.
     *
     * @param views
     * The array of {@link View} objects whose tag values will indicate the layout binding
     * that was used for the views.
     * @param layoutId
     * The layout ID for layouts found in the {@code views} hierarchies.
     * @return The binding for the given List of {@code view}, or {@code null} if the
     * {@code view} has no associated binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Only the first view's tag is checked; the other views are never read.
        if (views != null && views.length != 0) {
            if (layoutIds.get(layoutId) > 0) {
                if (views[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        // No case builds a multi-view binding here, so a registered layout with a tagged first
        // view still yields null.
        return null;
    }

    /**
     * Returns the list of direct dependencies.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added below.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(4);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.mitanix.base.DataBinderMapperImpl());
        dependencies.add(new com.mitanix.baseapp.DataBinderMapperImpl());
        // This module relies on the gallery mapper, so gallery layouts resolve through it.
        dependencies.add(new com.mitanix.component_gallery.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/canteen_lunch_menu_view_0".equals(tag)) {
            return CanteenLayoutConstants.canteen_lunch_menu_view;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
