/*
 * Binds the reservation finished layout so that tapping the close button calls finishReservation
 * on the current ParkingReservationFinishedViewModel. The constructor maps the view tree, creates
 * one click listener that reports back to this binding, and invalidates all bindings; the pass
 * that follows attaches that listener to the close button. The view model is looked up only when a
 * click arrives, so setting a new one needs no rebinding of the button.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.listeners.ClickListener;
import databinding.BR;
import res.ViewIds;

public class ParkingReservationFinishedBindingImpl extends ParkingReservationFinishedBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * One listener kept for the binding's whole life; clicks reach onClicked through it.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;
    // Tracks which fields changed to trigger rebinding
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root CoordinatorLayout and slot 1 the close button, and neither is in this
        // table.
        sViewsWithIds.put(ViewIds.appBarLayout, 2);
        sViewsWithIds.put(ViewIds.toolbar, 3);
        sViewsWithIds.put(ViewIds.container, 4);
        sViewsWithIds.put(ViewIds.contentLayout, 5);
        sViewsWithIds.put(ViewIds.secondaryLabel, 6);
        sViewsWithIds.put(ViewIds.imageView, 7);
        sViewsWithIds.put(ViewIds.primaryLabel, 8);
        sViewsWithIds.put(ViewIds.cardView, 9);
    }

    public ParkingReservationFinishedBindingImpl(@NonNull DataBindingComponent bindingComponent, @Nullable View root) {
        // Ten slots for indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ParkingReservationFinishedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (com.google.android.material.appbar.AppBarLayout) bindings[2]
              , (com.google.android.material.button.MaterialButton) bindings[1]
              , (com.google.android.material.card.MaterialCardView) bindings[9]
              , (android.widget.ImageView) bindings[7]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
              , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
              , (androidx.core.widget.NestedScrollView) bindings[4]
              , (androidx.appcompat.widget.Toolbar) bindings[3]
              , (android.widget.TextView) bindings[8]
              , (android.widget.TextView) bindings[6]
              );
        // Clears the close button's tag; executeBindings then attaches its listener.
        this.closeButton.setTag(null);
        this.coordinatorLayout.setTag("invitation_success_dialog");
        setRootTag(root);
        // Assigned before invalidateAll, so the rebind that call requests finds the listener
        // already set. Source id 1 is the only one used, and onClicked does not check it.
        mClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = false;
        if (BR.viewModel == variableId) {
            setViewModel((com.mitanix.component_access.ui.viewmodel.ParkingReservationFinishedViewModel) variable);
            handled = true;
        }
        return handled;
    }

    public void setViewModel(@Nullable com.mitanix.component_access.ui.viewmodel.ParkingReservationFinishedViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 records the view model change. executeBindings does not act on it, because the
            // listener reads the view model at click time.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int BR_index, Object object, int fieldId) {
        // No observed fields, so this is always false.
        return false;
    }

    @Override
    public final void onClicked(int sourceId, android.view.View callbackView) {
        // Delegates click callback to the associated method in the viewmodel
        com.mitanix.component_access.ui.viewmodel.ParkingReservationFinishedViewModel viewModel = this.mViewModel;
        // With no view model set, a click does nothing.
        if (viewModel != null) {
             viewModel.finishReservation();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so bits set during the pass wait for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 2, set by invalidateAll, attaches the listener; a setViewModel call alone (bit
        // 1) leaves the button untouched. Example: after construction the flags are 2, so the
        // first pass attaches the listener. A later setViewModel makes them 1, and that pass skips
        // this step.
        if ((dirtyFlags & 2) != 0) {
            this.closeButton.setOnClickListener(this.mClickCallback);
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
            // Bit 2 makes the next pass attach the click listener again.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

}
