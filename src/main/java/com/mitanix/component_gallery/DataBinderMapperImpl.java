package com.mitanix.component_gallery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ids.LayoutIds;

import app.binding.GalleryDialogBindingImpl;
import app.binding.RecyclerBindingImpl;
import app.binding.ToolbarBindingImpl;

/**
 * This class knows all the binders in the app, as well as all of its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Capacity 3 matches the three layouts registered below.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        // Local indices 1 to 3 must stay distinct and above 0; each one selects a switch case
        // below.
        layoutIds.put(LayoutIds.appbar_collapsing_gallery_detail, 1);
        layoutIds.put(LayoutIds.fragment_gallery_dialog, 2);
        layoutIds.put(LayoutIds.layout_photos, 3);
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
        // An unregistered ID reads as 0 and returns null, so other mappers can try it.
        if (layoutIds.get(layoutId) > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // For example, the layout_photos ID maps to 3 and reaches the RecyclerBindingImpl
                // case.
                int localizedLayoutId = layoutIds.get(layoutId);
                switch(localizedLayoutId) {
                    case  1: {
                        if ("layout/appbar_collapsing_gallery_detail_0".equals(tag)) {
                            // The toolbar binding takes a View array, so the single view is
                            // wrapped in a one-element array.
                            return new ToolbarBindingImpl(bindingComponent, new View[]{view});
                        }
                        // A registered layout with an unexpected non-null tag throws instead of
                        // falling back to null.
                        throw new IllegalArgumentException("The tag for appbar_collapsing_gallery_detail is invalid. Received: " + tag);
                    }
                    case  2: {
                        if ("layout/fragment_gallery_dialog_0".equals(tag)) {
                            // The dialog layout binds to one root view.
                            return new GalleryDialogBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_gallery_dialog is invalid. Received: " + tag);
                    }
                    case  3: {
                        if ("layout/layout_photos_0".equals(tag)) {
                            // The photos layout binds to one root view.
                            return new RecyclerBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_photos is invalid. Received: " + tag);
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
        // The array form exists for layouts whose binding spans several root views.
        if (views != null && views.length != 0) {
            if (layoutIds.get(layoutId) > 0) {
                // The first view's tag stands for the whole array.
                final Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else {
                    int localizedLayoutId = layoutIds.get(layoutId);
                    // Only case 1 is handled here; layouts 2 and 3 with a tagged first view fall
                    // through to null.
                    switch(localizedLayoutId) {
                        case  1: {
                            if ("layout/appbar_collapsing_gallery_detail_0".equals(tag)) {
                                // The whole array is passed on unchanged, so ToolbarBindingImpl
                                // receives every root view.
                                return new ToolbarBindingImpl(bindingComponent, views);
                            }
                            throw new IllegalArgumentException("The tag for appbar_collapsing_gallery_detail is invalid. Received: " + tag);
                        }
                    }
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
        // Capacity 3 matches the three shared mappers.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(3);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.mitanix.base.DataBinderMapperImpl());
        dependencies.add(new com.mitanix.baseapp.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/appbar_collapsing_gallery_detail_0".equals(tag)) {
            return LayoutIds.appbar_collapsing_gallery_detail;
        }
        if ("layout/fragment_gallery_dialog_0".equals(tag)) {
            return LayoutIds.fragment_gallery_dialog;
        }
        return "layout/layout_photos_0".equals(tag) ? LayoutIds.layout_photos : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
