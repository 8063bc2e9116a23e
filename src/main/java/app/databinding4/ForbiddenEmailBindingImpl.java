/*
 * Binds the forbidden email layout. It observes no data, so its only job is to attach one click
 * listener to the close button, which forwards taps to the view model's clearSelection. dirtyFlags
 * records whether the view model was replaced or a full pass was requested. Only the full pass,
 * started by invalidateAll in the constructor, touches a view.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanix.feature_auth.ui.viewmodel.ForbiddenEmailViewModel;

import auth.BindingVariables;
import auth.ViewIds;
import ui.listeners.ClickListener;

public class ForbiddenEmailBindingImpl extends ForbiddenEmailBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 0 and 1 are not listed: the constructor reads them as the root layout and the close
     * button.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.subtitleText, 2);
        sViewsWithIds.put(ViewIds.iconImage, 3);
        sViewsWithIds.put(ViewIds.titleText, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickListener;
    // bits of the bindings still to be executed
    private long dirtyFlags = -1L;

    public ForbiddenEmailBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ForbiddenEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
        // 0 observed sources, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the marker tag on the close button, the one view this binding updates.
        this.closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((ForbiddenEmailViewModel) variable);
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
            // Sets only 0x2, the single bit executeBindings checks.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no LiveData registered, no field change can require a rebind.
        return false;
    }

    public void setViewModel(ForbiddenEmailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets 0x1 and requests a rebind. No view depends on the view model, so the resulting
            // pass changes nothing on screen, while onClicked picks up the new value at the next
            // tap.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so concurrent changes are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener is attached only on full invalidation because it never changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(this.clickListener);
        }
    }
    @Override
    public final void onClicked(int sourceId, View view) {
        // localize variables for thread safety
        ForbiddenEmailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.clearSelection();
        }
    }
}
