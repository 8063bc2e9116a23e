/*
 * Concrete license plate dialog binding that finds its ten views in the inflated layout and passes
 * them to LicensePlateDialogBinding2. The root at slot 0 is the CoordinatorLayout, and slots 1 to
 * 9 come from the id table built in the static block. It binds no expressions: setViewModel only
 * stores the view model, and executeBindings only clears the dirty flags that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.BR;
import res.ViewIds;

public class LicensePlateDialogBindingImpl2
        extends LicensePlateDialogBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is absent because it holds the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 1);
        sViewsWithIds.put(ViewIds.toolbar, 2);
        sViewsWithIds.put(ViewIds.contentLayout, 3);
        sViewsWithIds.put(ViewIds.secondaryCard, 4);
        sViewsWithIds.put(ViewIds.pager, 5);
        sViewsWithIds.put(ViewIds.dotsIndicator, 6);
        sViewsWithIds.put(ViewIds.primaryButton, 7);
        sViewsWithIds.put(ViewIds.primaryCard, 8);
        sViewsWithIds.put(ViewIds.secondaryButton, 9);
    }

    public LicensePlateDialogBindingImpl2(@NonNull DataBindingComponent bindingComponent, @Nullable View root) {
        // Ten slots cover indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LicensePlateDialogBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the position of the matching base constructor parameter. Swapping
        // two slots of the same type, such as 7 and 9 or 4 and 8, would silently exchange the two
        // buttons or the two cards.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (com.google.android.material.card.MaterialCardView) bindings[8]
                , (com.google.android.material.card.MaterialCardView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[5]
                , (com.mitanix.baseapp.ui.view.view.dotsindicator.SwpWormDotsIndicator) bindings[6]
        );
        // The root CoordinatorLayout is tagged with the layout's name before the binding is linked
        // to the root view.
        this.coordinatorLayout.setTag("license_plate_dialog");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = false;

        // Only BR.viewModel is handled; other ids return false. A value of another type fails the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.mitanix.component_access.ui.viewmodel.ParkingViewModel) variable);
            handled = true;
        }
        return handled;
    }

    public void setViewModel(@Nullable com.mitanix.component_access.ui.viewmodel.ParkingViewModel viewModel) {
        // No dirty bit is set and no rebind is requested, since executeBindings reads nothing from
        // the view model.
        mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(
            int BR_index,
            Object object,
            int fieldId) {
        // No fields are observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; after it, hasPendingBindings returns false.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 and requests a rebind, so hasPendingBindings stays true until that pass
            // runs.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

}
