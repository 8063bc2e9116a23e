/*
 * Binds the updated-app dialog layout by finding its eight views once through mapBindings and
 * passing them to the base class. Index 0 is the root coordinator; the others come from the id
 * table. Setting the view model only stores it. executeBindings is empty, so a rebind changes no
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanix.component_access.ui.viewmodel.UpdatedAppViewModel;
import com.mitanix.swp.R;

import databinding.BR;

/**
 * The updated-app dialog's binding: every view is found by its id; no expression is bound.
 */
public class UpdatedAppDialogFragmentBinding extends UpdatedAppDialogBindingBase {

    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 7 must match the casts in
     * the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.primaryButton, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.messageText, 7);
    }

    public UpdatedAppDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0 plus the seven ids above, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private UpdatedAppDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, since nothing observable is watched. Each cast must use the
        // slot that sViewsWithIds gives that view.
        super(bindingComponent, root, 0,
                (com.google.android.material.appbar.AppBarLayout) bindings[1],
                (com.google.android.material.button.MaterialButton) bindings[2],
                (android.widget.ImageView) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0],
                (androidx.appcompat.widget.Toolbar) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7]);
        // Clears the tag the root coordinator carried from the layout, then setRootTag stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model id is accepted; any other id returns false, telling the caller it is
        // not a variable of this layout.
        if (BR.viewModel == variableId) {
            this.viewModel = (UpdatedAppViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty: no view has a binding expression, so nothing is applied.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as there are no dirty flags to track.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind; there are no flags to reset.
        requestRebind();
    }
}
