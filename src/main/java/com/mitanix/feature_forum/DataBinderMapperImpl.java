/*
 * Turns the forum module's layout ids into their data binding classes and root view tags back into
 * layout ids. Four layouts are known; for any other, the binder is null and the layout id is 0. A
 * root view whose tag does not name the requested layout throws IllegalArgumentException before
 * any binding is built.
 */
package com.mitanix.feature_forum;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.OfflineScreenBindingImpl;
import app.forum.databinding.CreateEditForumItemBindingImpl;
import app.forum.databinding.ForumDetailFragmentBinding;
import com.mitanix.swp.R;
import databinding.NeighbourListsBinding;

/**
 * The binders of the forum list screens' layouts (as the data binding compiler writes them).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id this module does not know returns null without its tag being read.
        String name = layoutName(layoutId);
        if (name == null) {
            return null;
        }
        Object tag = view.getTag();
        // The tag must be layout/, the layout's name, then _0. A list screen's view passed with
        // the detail layout's id, for example, is rejected.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.fragment_forum_lists) {
            return new NeighbourListsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_create_edit_forum_item) {
            return new CreateEditForumItemBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_forum_detail) {
            return new ForumDetailFragmentBinding(bindingComponent, view);
        }
        // The three layouts tested above have their own classes; the one remaining known layout,
        // fragment_forum_list, is bound here.
        return new OfflineScreenBindingImpl(bindingComponent, view);
    }

    private static String layoutName(int layoutId) {
        if (layoutId == R.layout.fragment_forum_lists) {
            return "fragment_forum_lists";
        }
        if (layoutId == R.layout.fragment_forum_list) {
            return "fragment_forum_list";
        }
        if (layoutId == R.layout.fragment_create_edit_forum_item) {
            return "fragment_create_edit_forum_item";
        }
        if (layoutId == R.layout.fragment_forum_detail) {
            return "fragment_forum_detail";
        }
        // Null sends getDataBinder straight to its null result.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_forum_lists_0".equals(tag)) {
            return R.layout.fragment_forum_lists;
        }
        if ("layout/fragment_create_edit_forum_item_0".equals(tag)) {
            return R.layout.fragment_create_edit_forum_item;
        }
        if ("layout/fragment_forum_detail_0".equals(tag)) {
            return R.layout.fragment_forum_detail;
        }
        // Tags are compared exactly, so any other text, or no tag at all, returns 0.
        return "layout/fragment_forum_list_0".equals(tag) ? R.layout.fragment_forum_list : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
