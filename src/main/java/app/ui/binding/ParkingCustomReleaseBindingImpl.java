/*
 * Binds the parking custom release layout to a ParkingCustomReleaseViewModel and enables the
 * action button only while the view model's range-selected LiveData holds true. Three dirty bits
 * drive rebinding: bit 1 when the observed LiveData changes, bit 2 when a view model is set, and
 * bit 4 from invalidateAll. Each pass of executeBindings registers the current LiveData in local
 * field slot 0, so onFieldChange can turn its later changes into bit 1 and another pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mitanix.swp.R;
import databinding.BR;

public class ParkingCustomReleaseBindingImpl extends ParkingCustomReleaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Tracks which fields changed to trigger rebinding
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root OfflineScreenView and slot 1 the action button; only slots 2 and 3
        // are found by id.
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.composeContent, 3);
    }

    public ParkingCustomReleaseBindingImpl(@NonNull DataBindingComponent bindingComponent, @Nullable View root) {
        // Four slots for indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ParkingCustomReleaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the observed range-selected LiveData.
        super(bindingComponent, root, 1
              , (com.google.android.material.button.MaterialButton) bindings[1]
              , (androidx.compose.ui.platform.ComposeView) bindings[3]
              , (com.mitanix.baseapp.ui.view.view.OfflineScreenView) bindings[0]
              , (android.widget.LinearLayout) bindings[2]
              );
        // Clears the tags of the button and the root view; executeBindings later sets the button's
        // enabled state.
        this.actionButton.setTag(null);
        this.offlineView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = false;
        if (BR.viewModel == variableId) {
            setViewModel((com.mitanix.component_access.ui.viewmodel.ParkingCustomReleaseViewModel) variable);
            handled = true;
        }
        return handled;
    }

    public void setViewModel(@Nullable com.mitanix.component_access.ui.viewmodel.ParkingCustomReleaseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2, which executeBindings picks up through mask 7.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int BR_index, Object object, int fieldId) {
        // Slot 0 is the only observed field, the LiveData registered in executeBindings.
        switch (BR_index) {
            case 0:
                return onEnabledChanged((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onEnabledChanged(LiveData enabledLiveData, int    fieldId) {
        // Only a whole-value change (BR._all) marks the binding dirty; any other field id is
        // ignored and returns false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Returning true tells the base class that a rebind is needed.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanix.component_access.ui.viewmodel.ParkingCustomReleaseViewModel viewModel = this.mViewModel;
        boolean enabledRelease;

        if ((dirtyFlags & 7) != 0) {
            // With no view model, slot 0 is registered with null, which drops any LiveData
            // observed before.
            LiveData rangeSelected = viewModel != null ? viewModel.getRangeSelected() : null;
            // Swaps observation to the current LiveData, so a new view model's LiveData replaces
            // the old one.
            updateLiveDataRegistration(0, rangeSelected);
            // safeUnbox turns a missing LiveData or a null value into false. Example: a value of
            // Boolean.TRUE enables the button, while null or FALSE disables it.
            enabledRelease = ViewDataBinding.safeUnbox(rangeSelected != null ? (java.lang.Boolean) rangeSelected.getValue() : null);

        } else {
            enabledRelease = false;
        }
        if ((dirtyFlags & 7) != 0) {
            this.actionButton.setEnabled(enabledRelease);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 4, which lies inside mask 7. The first pass therefore
            // registers the LiveData and sets the button.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

}
