/*
 * Data-binding mapper for this module's two layouts, app_activity and developer_mode_fragment. A
 * static table turns a layout resource id into a small local id. getDataBinder uses that id and
 * the root view's tag to choose the binding class, and getLayoutId goes the other way, from tag to
 * resource id. collectDependencies returns the mappers of the other modules and the library base
 * adapters, so the data-binding library can send lookups for their layouts to them.
 */
package com.mitanix.swp;

import app.ui.databinding.AppActivityBindingImpl;
import app.ui.databinding.DeveloperModeBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps the two R.layout ids to 1 and 2; any other id reads back as the SparseIntArray default
     * 0, which the methods below treat as a layout this mapper does not handle.
     */
    private static final SparseIntArray sparseLayoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(2);
        sparseLayoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.app_activity, 1);
        sparseIntArray.put(R.layout.developer_mode_fragment, 2);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // The modules whose mappers are built; the root mapper stand-in loads every module by name.
        ArrayList arrayList = new ArrayList(36);
        // The data-binding library's base adapters mapper is listed alongside the app modules'
        // mappers.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.base.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.baseapp.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.component_about.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.component_access.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.component_booking.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.component_canteen.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.component_dashboard.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.component_destination.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.component_event.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.component_forum.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.component_gallery.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.component_invite.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.component_settings.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.feature_about.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.feature_auth.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.feature_booking.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.feature_canteen.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.feature_dashboard.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.feature_event.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.feature_forum.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.feature_invite.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.feature_metrics.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.feature_neighbours.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.feature_poll.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.feature_profile.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.feature_report.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.feature_reservation.DataBinderMapperImpl());
        arrayList.add(new com.mitanix.feature_tutorial.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.developer_mode_fragment gives 2, while an unknown layout gives 0
        // and falls through to return null.
        int i2 = sparseLayoutIds.get(layoutId);
        if (i2 > 0) {
            Object tag = view.getTag();
            // For a layout this mapper handles, a missing tag is an error rather than a null
            // result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (i2 == 1) {
                // Only the tag ending in _0 is accepted; a view of this layout with any other tag
                // throws instead of returning null.
                if ("layout/app_activity_0".equals(tag)) {
                    return new AppActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity is invalid. Received: " + tag);
            }
            if (i2 == 2) {
                if ("layout/developer_mode_fragment_0".equals(tag)) {
                    return new DeveloperModeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for developer_mode_fragment is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null, empty or unknown-layout input gives null before any tag is read.
        if (views == null || views.length == 0 || sparseLayoutIds.get(layoutId) <= 0) {
            return null;
        }
        // No binding is built from several root views here: a tagged first view yields null and an
        // untagged one throws.
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        // Reverse lookup from tag to layout id; an unknown or null tag gives 0.
        if ("layout/app_activity_0".equals(tag)) {
            return R.layout.app_activity;
        }
        if ("layout/developer_mode_fragment_0".equals(tag)) {
            return R.layout.developer_mode_fragment;
        }
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // This mapper names no BR ids, so every id converts to null.
        return null;
    }
}
