/*
 * Concrete binding for the dashboard layout that finds its views and tracks nothing else. The
 * static table maps each view id to a slot in the array that mapBindings fills. The private
 * constructor casts slots 1 through 6 into the base-class fields and slot 0 into the root
 * LinearLayout. With no variables or observable fields, executeBindings only clears the dirty
 * flags that invalidateAll sets.
 */
package app.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dashboard.resources.ViewIds;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class DashboardLayoutBindingImpl extends DashboardLayoutBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Slot numbers here must match the casts in the private constructor; slot 0 is reserved for
     * the root, so the array has 7 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(ViewIds.container, 1);
        sViewsWithIds.put(ViewIds.image, 2);
        sViewsWithIds.put(ViewIds.recyclerView, 3);
        sViewsWithIds.put(ViewIds.title, 4);
        sViewsWithIds.put(ViewIds.primaryButton, 5);
        sViewsWithIds.put(ViewIds.secondaryButton, 6);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    private DashboardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
                , (Button) bindings[5]
                , (Button) bindings[6]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[3]
                , (FrameLayout) bindings[1]
                , (TextView) bindings[4]
        );
        // Starts fully dirty; the invalidateAll call below then sets the flags to 1 and requests a
        // rebind.
        this.mDirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Tags the root view with this binding so the binding can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public DashboardLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock pairs with invalidateAll and hasPendingBindings, which read and
        // write the flags under the same monitor.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
