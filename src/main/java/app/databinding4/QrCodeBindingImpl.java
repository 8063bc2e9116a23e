/*
 * Binds the QR code layout. It maps the app bar, toolbar and Compose container by id and takes the
 * coordinator layout as the root. It observes no data and attaches no listeners. Setting the view
 * model only stores the reference for other code to read, and executeBindings just clears the
 * pending flags.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.mitanix.feature_auth.ui.viewmodel.QrCodeViewModel;

import auth.BindingVariables;
import auth.ViewIds;

public class QrCodeBindingImpl extends QrCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is not listed: the constructor reads it as the coordinator layout, the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.appBar, 1);
        sViewsWithIds.put(ViewIds.toolbar, 2);
        sViewsWithIds.put(ViewIds.composeContainer, 3);
    }
    // bits of the bindings still to be executed
    private long dirtyFlags = -1L;

    public QrCodeBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        // 4 is the bindings array size, slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QrCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (ComposeView) bindings[3]
            , (Toolbar) bindings[2]
            );
        // The root gets a fixed string tag instead of having its tag cleared as the other bindings
        // do.
        this.coordinatorLayout.setTag("web_view_dialog");
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only the viewModel id; any other id returns false.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((QrCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No sources are registered, so no field change can require a rebind.
        return false;
    }

    public void setViewModel(QrCodeViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, because no
        // view here depends on it.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on any input, so the pass only clears the flags and
            // hasPendingBindings then reports false.
            this.dirtyFlags = 0;
        }
    }
}
