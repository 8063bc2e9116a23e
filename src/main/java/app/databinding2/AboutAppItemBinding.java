/*
 * Holds the inflated about-app row and its two card views for data binding. The layout has no
 * variables, so binding only clears its dirty state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the about-app widget row (its two cards); the layout has no variables.
 */
public class AboutAppItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each card's view id to its slot in the bindings array. Slot 0 is the root, so
     * mapBindings is asked for three slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(resources.ViewIds.cardActionOne, 1);
        sViewsWithIds.put(resources.ViewIds.cardActionTwo, 2);
    }

    public final MaterialCardView cardActionOne;

    public final MaterialCardView cardActionTwo;

    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * Casts the slots by the indices set above; if an index changes there, it must change here too
     * or the casts fail.
     */
    private AboutAppItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardActionOne = (MaterialCardView) bindings[1];
        this.cardActionTwo = (MaterialCardView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first rebind, only after every view field is
        // set.
        invalidateAll();
    }
    public AboutAppItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags; there are no included
            // bindings to check.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Flags are read and written under the binding's lock, so a rebind on one thread and a
        // check on another see the same value.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Rejects every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only clears the flags, which makes
            // hasPendingBindings false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
