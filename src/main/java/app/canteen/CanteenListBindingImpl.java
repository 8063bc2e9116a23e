/*
 * Binds the canteen list layout, which has only a root coordinator and a list container and no
 * bound expressions. setViewModel just stores the model, and executeBindings only clears the dirty
 * flags, so a rebind writes nothing to the views.
 */
package app.canteen;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import access.constants.IntLimits;

import com.mitanix.feature_canteen.ui.viewmodel.CanteenListViewModel;

public class CanteenListBindingImpl extends CanteenListBindingBase {
    /**
     * Both are null, so mapBindings fills a 2-slot array with no includes and no id-only views:
     * slot 0 holds the root and slot 1 the container.
     */
    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout listContainer;
    private long dirtyFlags;

    private CanteenListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 tells the base there are no observed local fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, view, 0, (CoordinatorLayout) bindings[0]);

        coordinatorLayout.setTag(null);
        this.listContainer = (LinearLayout) bindings[1];
        this.listContainer.setTag(null);
        setRootTag(view);
        dirtyFlags = -1L;
        invalidateAll();
    }

    public CanteenListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 2, includedViews, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == IntLimits.maxCount) {
            setViewModel((CanteenListViewModel) value);
            return true;
        }
        return false;
    }

    /**
     * Sets no dirty bit and requests no rebind; the model is only kept in the field.
     */
    public void setViewModel(CanteenListViewModel model) {
        this.canteenListViewModel = model;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
}
