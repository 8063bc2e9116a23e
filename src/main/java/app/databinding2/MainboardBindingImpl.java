/*
 * Concrete binding for the dashboard layout. The public constructor has mapBindings walk the
 * inflated view tree into a four-slot array, using sViewsWithIds to place views by id, and the
 * private constructor casts those slots into the parent's fields. It then registers this binding
 * on the root and calls invalidateAll, which marks the binding dirty and requests a rebind;
 * executeBindings later resets the flags to 0. setVariable accepts only the viewModel id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanix.feature_dashboard.ui.viewmodel.MainboardViewModel;

public class MainboardBindingImpl extends MainboardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot in the bindings array that the view with that id lands in; slot 0
        // holds the root coordinator layout.
        sViewsWithIds.put(res.ViewIds.swipeRefresh, 1);
        sViewsWithIds.put(res.Ids.mainboardList, 2);
        sViewsWithIds.put(res.Ids.emptyText, 3);
    }

    private MainboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that mapBindings used to find the root, now that the reference is held in
        // a field.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public MainboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it to 0.
                dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (databinding.BR.viewModel == variableId) {
            setModel((MainboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(MainboardViewModel Model) {
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
