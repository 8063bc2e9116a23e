/*
 * Provides a web-view dialog binding that locates four views and holds a WebViewViewModel without
 * binding any values to them. The dirty flags only track whether a pass is pending: invalidateAll
 * sets a bit and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import auth.BindingVariables;
import auth.ViewIds;

public class WebViewDialogBindingImpl extends WebViewDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Bit 2: full rebind requested
    private long dirtyFlags = -1L;

    @SuppressWarnings("deprecation")
    private WebViewDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // Slot 0 is the coordinator, found by tag; the app bar, toolbar and Compose view in slots
        // 1 to 3 are found by id.
        super(bindingComponent, view, 0, (AppBarLayout) bindings[1], (ComposeView) bindings[3], (CoordinatorLayout) bindings[0], (Toolbar) bindings[2]);
        // The coordinator's tag is replaced with the string web_view_dialog instead of being
        // cleared.
        this.coordinator.setTag("web_view_dialog");
        setRootTag(view);

        invalidateAll();
    }

    public WebViewDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.VIEW_MODEL == variableId) {
            setViewModel((com.mitanix.feature_auth.ui.viewmodel.WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Only stores the reference; no dirty bit, property notification or rebind follows, since no
     * view depends on it.
     */
    public void setViewModel(@Nullable com.mitanix.feature_auth.ui.viewmodel.WebViewViewModel ViewModel) {
        super.viewModel = ViewModel;
    }

    /**
     * Nothing is bound; the method only marks the binding clean.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
        // Bit 2 is the only bit this class sets after construction.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.APP_BAR, 1);
        sViewsWithIds.put(ViewIds.TOOLBAR, 2);
        sViewsWithIds.put(ViewIds.COMPOSE_VIEW, 3);
    }
}
