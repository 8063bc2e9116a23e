/*
 * Holds the inflated document row and its title and description views for data binding. With no
 * variables, a rebind does nothing but reset the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the about-documents widget row (a document's name and description); the layout has no variables.
 */
public class AboutDocumentsItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the title's view id to slot 1 and the description's to slot 2. Slot 0 is the root card,
     * so three slots are mapped in all.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(resources.ViewIds.txtTitle, 1);
        sViewsWithIds.put(resources.ViewIds.txtDescription, 2);
    }

    public final TextView txtTitle;

    public final TextView txtDescription;

    // views
    private final com.google.android.material.card.MaterialCardView mboundView0;

    /**
     * Reads each view from the slot given above, so the casts depend on those indices staying in
     * step.
     */
    private AboutDocumentsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.txtTitle = (TextView) bindings[1];
        this.txtDescription = (TextView) bindings[2];
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once the fields are assigned: it flags the binding dirty and requests a
        // rebind.
        invalidateAll();
    }
    public AboutDocumentsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings resets the flags; no child bindings
            // exist to be asked.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Writes under the binding's lock, matching the locked read in hasPendingBindings and the
        // reset in executeBindings.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The reset is the whole rebind; hasPendingBindings then stays false until invalidateAll
        // runs again.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
