/*
 * Binds a product list layout, made of an offline screen view and a linear root layout, to a
 * ProductListViewModel, but it observes nothing and writes nothing to the views. setViewModel only
 * stores the reference in the base class field, and executeBindings just clears the dirty bits, so
 * the binding exposes the two views and holds the view model.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanix.baseapp.ui.view.view.OfflineScreenView;
import com.mitanix.feature_reservation.ui.viewmodel.ProductListViewModel;


public class ProductListBinding extends ProductListBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;

    private long dirtyFlags = -1;

    private final LinearLayout rootLayout;
    public ProductListBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots with no id map and no includes: slot 0 is the offline screen and slot 1 the
        // linear layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }
    private ProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, 
                root,
                0,
                (OfflineScreenView) bindings[0]
        );
        this.offlineScreen.setTag(null);
        // The linear layout is kept only in this class and is not exposed by the base class.
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation; executeBindings clears it without acting on it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No dirty bit is set and no rebind is requested, so setting a view model changes no views.
     */
    public void setViewModel(ProductListViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
