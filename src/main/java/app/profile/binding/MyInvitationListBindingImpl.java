/*
 * Binds the invitation-list layout to a MyInvitationListViewModel without observing any data. The
 * only binding is a click listener on a private invite button, whose clicks call goBack on the
 * current view model. Dirty bit 0x1 marks a new view model and 0x2 a full invalidation; only 0x2
 * makes executeBindings attach the listener.
 */
package app.profile.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mitanix.feature_profile.ui.viewmodel.MyInvitationListViewModel;

import ui.listeners2.ClickListener;
import profile.BindingVariables;
import profile.ViewIds;

public class MyInvitationListBindingImpl extends MyInvitationListBindingBase implements ClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 1 in the mapped views; it has no public field in the base class, so it is held here.
     */
    private final MaterialButton inviteButton;
    private final View.OnClickListener mCallback2;
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recycler_view,3);
        sViewsWithIds.put(ViewIds.nested_scroll,4);
        sViewsWithIds.put(ViewIds.swipe_refresh,2);
    }

    public MyInvitationListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: 0 is the root and 1 the invite button, while 2 to 4 come
        // from the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MyInvitationListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.coordinatorLayout.setTag(null);
        this.inviteButton = (com.google.android.material.button.MaterialButton) bindings[1];
        this.inviteButton.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-invalidation bit is set, so the next bind reattaches the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Matches the variable id named model, not viewModel; any other id returns false.
        if (BindingVariables.model == variableId) {
            setViewModel((MyInvitationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MyInvitationListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks 0x1, which executeBindings does not test, so a new view model changes no view.
            // The shared listener reads this.viewModel at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.inviteButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.mitanix.feature_profile.ui.viewmodel.MyInvitationListViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // A click with no view model set does nothing.
            viewModel.goBack();
        }
    }
}
