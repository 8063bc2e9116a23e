/*
 * Binds a retailer list layout of two views, an OfflineScreenView and a LinearLayout, with no
 * observed fields and no expressions. setVariable and setViewModel only store the model.
 * executeBindings clears the pending flag and updates no views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import auth.BindingVariables;

import com.mitanix.baseapp.ui.view.view.OfflineScreenView;
import com.mitanix.feature_about.ui.viewmodel.RetailerListViewModel;

public class RetailerListBindingImpl extends AbstractRetailerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdValues = null;

    @NonNull
    private final LinearLayout container;

    private long dirtyFlags = -1L;

    public RetailerListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdValues));
    }

    private RetailerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the OfflineScreenView and slot 1 the LinearLayout; with 0 observed local
        // fields, onFieldChange has nothing to handle and always returns false.
        super(bindingComponent, root, 0, (OfflineScreenView) bindings[0]);

        this.offlineScreenView.setTag(null);

        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(@Nullable RetailerListViewModel viewModel) {
        // Stores the model without marking dirtyFlags or requesting a rebind.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; other ids return false, and a value that is not a
        // RetailerListViewModel fails the cast.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((RetailerListViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After this, hasPendingBindings stays true until the next executeBindings sets the
            // flags back to 0.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

}
