/*
 * Binds the invitation-finished layout so that a click on primaryButton calls close on the current
 * InviteGuestFinishedViewModel. A single click listener is built in the constructor and attached
 * during the first full binding pass. The view model itself is read only when a click arrives, not
 * during binding. setViewModel and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings copies and clears those bits under the lock.
 */
package app.invite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mitanix.feature_invite.ui.viewmodel.InviteGuestFinishedViewModel;

import app.invite.ids.DimensionIds;
import app.invite.ids.InviteGuestViewIds;
import ui.listeners.ClickListener;

public class InviteGuestFinishedBindingImpl extends AbstractInviteGuestFinishedBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 2 to 11. Slot 0 is the root coordinator layout and slot 1 is
        // primaryButton, both found through their binding tags.
        sViewsWithIds.put(InviteGuestViewIds.finishedAppBar, 2);
        sViewsWithIds.put(InviteGuestViewIds.finishedToolbar, 3);
        sViewsWithIds.put(InviteGuestViewIds.finishedScrollContainer, 4);
        sViewsWithIds.put(InviteGuestViewIds.finishedContentLayout, 5);
        sViewsWithIds.put(InviteGuestViewIds.finishedMessage, 6);
        sViewsWithIds.put(InviteGuestViewIds.finishedResultIcon, 7);
        sViewsWithIds.put(InviteGuestViewIds.finishedDoneButton, 8);
        sViewsWithIds.put(InviteGuestViewIds.finishedTitle, 9);
        sViewsWithIds.put(InviteGuestViewIds.finishedGuestList, 10);
        sViewsWithIds.put(InviteGuestViewIds.finishedResultCard, 11);
    }
    private final View.OnClickListener clickCallback;
    private long dirtyFlags = -1L;

    private InviteGuestFinishedBindingImpl(DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // Observes no fields (count 0); each view is cast from its slot in the twelve-slot array.
        super(bindingComponent, root, 0, (AppBarLayout)bindings[2], (MaterialButton)bindings[1], (MaterialCardView)bindings[11], (ImageView)bindings[7], (ConstraintLayout)bindings[5], (CoordinatorLayout)bindings[0], (NestedScrollView)bindings[4], (RecyclerView)bindings[10], (Toolbar)bindings[3], (MaterialButton)bindings[8], (TextView)bindings[9], (TextView)bindings[6]);
        primaryButton.setTag(null);
        // Replaces the root layout's binding tag with a fixed string, which stays on the view
        // after binding.
        rootLayout.setTag("invitation_success_dialog");
        setRootTag(root);
        // Created once and reused on every rebind. This binding is the callback target, and the id
        // 1 is passed in.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    public InviteGuestFinishedBindingImpl( DataBindingComponent bindingComponent,  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId,  Object variable) {
        boolean variableSet = true;
        if (DimensionIds.threeCode == variableId) {
            setViewModel(((InviteGuestFinishedViewModel) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(InviteGuestFinishedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 triggers a rebind, but executeBindings acts only on 0x2. A new model changes
            // no views and is picked up at the next click.
            dirtyFlags |= (long) 0x1;
        }
        notifyPropertyChanged(DimensionIds.threeCode);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int viewId,  View view) {
        // A local copy, so the null check and the close call use the same model even if
        // setViewModel runs in between.
        InviteGuestFinishedViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.close();
        }
    }

    @Override
    protected void executeBindings() {
        // flag 0x1: view model changed, 0x2: full rebind
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener is attached only on a full rebind, that is, the first pass after
        // construction or invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 is the only flag that makes executeBindings attach the click listener.
                this.dirtyFlags = 0x2;
        }
        requestRebind();
    }
}
