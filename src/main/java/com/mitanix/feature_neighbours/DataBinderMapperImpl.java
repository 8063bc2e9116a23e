/*
 * Connects the neighbour screens' layout resource ids to their data binding classes.
 * `getDataBinder` first names the layout with `layoutName`, then checks that the view's tag
 * matches that name, and only then builds the binding. `getLayoutId` goes the other way, from a
 * tag back to an id, using the same names. The multi-view and BR-id lookups always return null.
 */
package com.mitanix.feature_neighbours;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.NeighbourDetailBindingImpl;
import app.databinding.OfflineScreenBindingImpl;
import app.ui.card.ReservationCardBinding;
import com.mitanix.swp.R;
import databinding.NeighbourListsBinding;

/**
 * The binders of the neighbour screens' layouts (as the data binding compiler writes them).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id that is not one of the four known layouts returns null here, before the view's tag
        // is read.
        String name = layoutName(layoutId);
        if (name == null) {
            return null;
        }
        Object tag = view.getTag();
        // The tag must read exactly "layout/<name>_0", for example
        // "layout/fragment_neighbour_detail_0". A null tag or any other value throws.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.fragment_neighbour_lists) {
            return new NeighbourListsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_neighbour_detail) {
            return new NeighbourDetailBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_detail_action) {
            return new ReservationCardBinding(bindingComponent, view);
        }
        return new OfflineScreenBindingImpl(bindingComponent, view);
    }

    /**
     * Both lookup directions share this table, so a layout added in one place must be added here.
     * Any other id gives null.
     */
    private static String layoutName(int layoutId) {
        if (layoutId == R.layout.fragment_neighbour_lists) {
            return "fragment_neighbour_lists";
        }
        if (layoutId == R.layout.fragment_neighbour_list) {
            return "fragment_neighbour_list";
        }
        if (layoutId == R.layout.fragment_neighbour_detail) {
            return "fragment_neighbour_detail";
        }
        if (layoutId == R.layout.layout_detail_action) {
            return "layout_detail_action";
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No binding here spans several root views, so this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Each known tag is rebuilt and compared in turn. A null or unmatched tag falls through to
        // 0.
        for (int layoutId : new int[] {R.layout.fragment_neighbour_lists, R.layout.fragment_neighbour_list,
                R.layout.fragment_neighbour_detail, R.layout.layout_detail_action}) {
            if (("layout/" + layoutName(layoutId) + "_0").equals(tag)) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
