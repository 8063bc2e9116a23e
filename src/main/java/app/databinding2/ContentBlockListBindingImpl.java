/*
 * Binds a list-screen layout that has no data expressions. The constructor collects two tagged
 * views and clears their tags, and the dirty-flag cycle runs but writes nothing to any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanix.baseapp.ui.view.view.OfflineScreenView;
import com.mitanix.feature_dashboard.ui.viewmodel.ContentBlockListViewModel;

import databinding.BR;

public class ContentBlockListBindingImpl extends ContentBlockListBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Index 1 of the two-slot binding array; with no include table and no id table, only tagged
     * views fill that array.
     */
    private final LinearLayout mboundView1;

    public ContentBlockListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContentBlockListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no slot is observed, so onFieldChange has nothing to
        // route and returns false.
        super(bindingComponent, root, 0
            , (OfflineScreenView) bindings[0]
            );
        this.btnShowMoreFail.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setModel((ContentBlockListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a dirty bit or requesting a rebind, because no view reads
     * it.
     */
    public void setModel(ContentBlockListViewModel Model) {
        this.viewModel = Model;
    }

    /**
     * invalidateAll sets 0x2 and this pass only clears the flags, so hasPendingBindings turns
     * false after the first pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    /**
     * Assigns 0x2 to mark the single pass that the constructor schedules.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
