/*
 * Concrete binding for the profile dashboard layout. The public constructor has mapBindings fill
 * an eleven-slot array from the inflated tree. sViewsWithIds places eight views by id in slots 3
 * to 10, and slots 0 to 2 hold the root coordinator layout and two views found by their binding
 * tags. The private constructor casts the slots into fields, clears the lookup tags, registers
 * itself on the root and calls invalidateAll to schedule a first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanix.feature_dashboard.ui.viewmodel.ProfileMainboardViewModel;

public class ProfileMainboardBindingImpl extends ProfileMainboardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids come from two resource classes; mapBindings only uses the slot number. For
        // example, the profileCard id lands in slot 8, which the constructor casts to cardView.
        sViewsWithIds.put(com.mitanix.swp.R.id.headerView, 3);
        sViewsWithIds.put(res.ViewIds.appBar, 4);
        sViewsWithIds.put(res.ViewIds.collapsingToolbar, 5);
        sViewsWithIds.put(res.ViewIds.toolbar, 6);
        sViewsWithIds.put(res.ViewIds.frameLayout, 7);
        sViewsWithIds.put(com.mitanix.swp.R.id.profileCard, 8);
        sViewsWithIds.put(res.ViewIds.viewPager, 9);
        sViewsWithIds.put(com.mitanix.swp.R.id.diagonalLayout, 10);
    }
    // views
    private final FrameLayout rootLayout;

    private ProfileMainboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.mitanix.baseapp.ui.view.view.SwpDiagonalLayout) bindings[10]
            , (android.view.View) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        // These two views and rootLayout carry the tags that mapBindings used to locate them;
        // clearing the tags leaves those views' tags free for other uses.
        this.constraintLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        // Slot 2 is the only slot kept here rather than in the parent; slot 1 went to
        // constraintLayout and slot 0 to coordinatorLayout.
        this.rootLayout = (android.widget.FrameLayout) bindings[2];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public ProfileMainboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (databinding.BR.viewModel == variableId) {
            setModel((ProfileMainboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(ProfileMainboardViewModel Model) {
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the dirty value under the same lock as hasPendingBindings, so after a rebind it
        // reports false until the next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
