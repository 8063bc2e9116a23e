package com.mitanix.component_destination;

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
     * Empty table: every lookup misses and both getDataBinder methods return null without reading
     * any tag.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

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
        // A missing key reads as 0, so this branch is never taken while the table is empty.
        if (layoutIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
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
        // Null or empty arrays skip every check and return null.
        if (views != null && views.length != 0) {
            if (layoutIds.get(layoutId) > 0) {
                if (views[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    /**
     * Returns the list of direct dependencies.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three shared mappers; this module adds no others.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(3);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.mitanix.base.DataBinderMapperImpl());
        dependencies.add(new com.mitanix.baseapp.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
