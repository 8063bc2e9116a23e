/*
 * Binds a screen's tab strip and pager by finding them in the root view. With no observable fields
 * (the 0 passed to the superclass) and an empty executeBindings, rebinding does nothing.
 * setVariable accepts BR.viewModel by returning true, refuses every other id, and does not store
 * the value.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mitanix.swp.R;

/**
 * The binding of a tabbed list screen (layout/fragment_neighbour_lists, as the data binding compiler
 * writes it): the tab strip and the pager of its lists; the viewModel variable is only held.
 */
public class NeighbourListsBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public NeighbourListsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
        // Clears the root's tag before setRootTag marks it with this binding, so the view can be
        // traced back to it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return variableId == BR.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
