/*
 * Concrete binding for the transport layout. The public constructor has mapBindings fill a
 * four-slot array from the inflated tree, and the private constructor casts each slot into its
 * field. It keeps the LinearLayout root locally, clears the root's lookup tag, registers this
 * binding on the root and calls invalidateAll, so hasPendingBindings reports true until
 * executeBindings runs. setVariable accepts only the viewModel id and otherwise returns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanix.component_transport.ui.viewmodel.PublicTransportViewModel;

public class PublicTransportBindingImpl extends PublicTransportBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots in the four-entry bindings array: the root takes slot 0, so message text, card and
        // list take 1, 2 and 3 in that order, matching the casts in the private constructor.
        sViewsWithIds.put(res.ViewIds.messageText, 1);
        sViewsWithIds.put(res.ViewIds.cardView, 2);
        sViewsWithIds.put(res.ViewIds.transportList, 3);
    }
    // views
    private final LinearLayout rootLayout;

    private PublicTransportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public PublicTransportBindingImpl(DataBindingComponent bindingComponent, View root) {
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The check is against the shared BR id, so the same id selects a different model type in
        // each binding class.
        if (databinding.BR.viewModel == variableId) {
            setModel((PublicTransportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(PublicTransportViewModel Model) {
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields; the localFieldCount passed to the
        // parent is 0.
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
