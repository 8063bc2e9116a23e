/*
 * Data binding for a notification settings layout that resolves a scroll view root, a constraint
 * layout and a linear layout, and accepts a NotificationConfigViewModel. The model is stored but
 * not bound to any view, so a bind pass only clears the dirty flags. invalidateAll still schedules
 * a rebind, and the only thing that rebind does is clear the flags.
 */
package app.profile.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanix.feature_profile.ui.viewmodel.NotificationConfigViewModel;

import profile.BindingVariables;
import profile.ViewIds;

public class NotificationConfigBinding extends AbstractNotificationConfigBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdsToIndex = new SparseIntArray();

    static {
        // Slot 0 is not in the map; it holds the scroll view root, which mapBindings locates by
        // its tag.
        viewIdsToIndex.put(ViewIds.rootLayout, 1);
        viewIdsToIndex.put(ViewIds.configContentLayout, 2);
    }
    // views
    public final androidx.core.widget.NestedScrollView scrollView;

    private long mDirtyFlags = -1L;
    public NotificationConfigBinding(DataBindingComponent bindingComponent, View root) {
        // Allocates three slots: 0 for the root scroll view and 1 and 2 for the views mapped by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdsToIndex));
    }
    private NotificationConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Taken from slot 0 after the super call, and its tag is cleared as soon as the view is
        // resolved.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so nothing is ever reported as
        // changed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only the model variable is known to this layout; any other id returns false.
        boolean variableSet = true;
        if (BindingVariables.model == variableId) {
            setModel((NotificationConfigViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // the model is not bound to any view, so no rebind is requested
    public void setModel(NotificationConfigViewModel Model) {

        this.model = Model;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a bind pass only resets the flags so that
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start as all ones, and invalidateAll resets them to 0x2, so they only
            // reach zero after a bind pass has run.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flags to a nonzero value so that hasPendingBindings reports true until the
            // scheduled bind clears them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
