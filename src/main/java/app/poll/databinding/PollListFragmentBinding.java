/*
 * Data binding for the poll list screen with no bound expressions. It maps two tagged views, the
 * root coordinator and an inner linear layout, and accepts a view model variable. Beyond that it
 * only tracks whether a rebind is pending; executeBindings clears the dirty bits and updates no
 * views.
 */
package app.poll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.BR;

import com.mitanix.feature_poll.ui.viewmodel.PollListViewModel;

public class PollListFragmentBinding extends PollListBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tables mean no included layouts and no id-only views, so mapBindings finds both
        // views by their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout listContainer;

    /**
     * Bit 0x2 marks a full invalidation; starts at -1 until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private PollListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange never receives a slot to
        // handle.
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            );
        this.coordinatorLayout.setTag(null);
        // Slot 1 is the inner layout; its tag is cleared like the root's once it is mapped.
        this.listContainer = (LinearLayout) bindings[1];
        this.listContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public PollListFragmentBinding(DataBindingComponent _bindingComponent, View _root) {
        // Two slots: the root at 0 and the linear layout at 1.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the whole binding dirty so hasPendingBindings reports true until
                // executeBindings runs.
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
            if (BR.viewModel == variableId) {
                setPollListViewModel((PollListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Only stores the model; it sets no dirty bit and requests no rebind.
     */
    public void setPollListViewModel(PollListViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with no observed fields, every change returns false and triggers no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing the bits makes hasPendingBindings false until the next invalidateAll.
                mDirtyFlags = 0;
        }
    }
}
