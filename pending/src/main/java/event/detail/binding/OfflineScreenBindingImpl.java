/*
 * Binds a layout whose only bound view is an OfflineScreenView and which has no variables or
 * observed fields. Its one piece of state is a single dirty bit, read and written under the
 * object's lock: v() sets it, u() reports whether it is set, and l() clears it. The constructor
 * maps the root into a one-slot array, stores the view, and ends by calling v(), so the first
 * check reports pending work.
 */
package event.detail.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanix.baseapp.ui.view.view.OfflineScreenView;

public class OfflineScreenBindingImpl extends OfflineScreenBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, with every bit set, so u() reports pending work from construction onward.
     */
    private long mDirtyFlags = -1;

    public OfflineScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array from the root. With no includes and no id map, slot 0
        // is the OfflineScreenView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private OfflineScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (OfflineScreenView) bindings[0]);
        // The view's tag is cleared once the view has been captured into the field.
        this.offlineScreenView.setTag(null);
        I(root);
        v();
    }

    @Override
    public boolean u() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void v() {
        synchronized (this) {
            // Only bit 1 is used. It is set under the lock before E() is called.
            this.mDirtyFlags = 1;
        }
        E();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    @Override
    protected void l() {
        synchronized (this) {
            // Clearing the bit is the whole pass, because this layout has no values to apply.
            this.mDirtyFlags = 0;
        }
    }
}
