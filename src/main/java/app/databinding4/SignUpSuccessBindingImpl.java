/*
 * Binds a sign-up success layout to a SignUpSuccessViewModel. setViewModel and invalidateAll only
 * record dirty bits and request a rebind; executeBindings later reads and clears those bits under
 * the binding's lock. It then picks the large icon's drawable and the status icon's visibility
 * from hasPendingInit. The continue button's click goes through a ClickListener back into
 * onClicked, which calls onContinue.
 */
package app.databinding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mitanix.feature_auth.ui.viewmodel.SignUpSuccessViewModel;

import ui.listeners.ClickListener;
import auth.BindingVariables;
import auth.DrawableIds;
import auth.ViewIds;

public class SignUpSuccessBindingImpl extends AbstractSignUpSuccessFragmentBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView statusIcon;
    @Nullable
    private final View.OnClickListener callback;
    // Bit 1: view model changed, bit 2: full rebind requested
    private long dirtyFlags = -1L;

    /**
     * Slots follow the indices mapBindings assigned: 0 root, 1 large icon, 2 status icon, 3
     * button, and 4 and 5 the texts found by id, so these casts must match the static table.
     * invalidateAll at the end schedules the first full bind.
     */
    private SignUpSuccessBindingImpl(DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialButton) bindings[3], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);
        this.continueButton.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[2];
        this.statusIcon.setTag(null);
        setRootTag(view);
        this.callback = new ClickListener(this, 1);
        invalidateAll();
    }

    public SignUpSuccessBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than the view-model id returns false and changes nothing.
        boolean handled;
        if (BindingVariables.VIEW_MODEL == variableId) {
            setViewModel((SignUpSuccessViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * ORs in bit 1 instead of replacing the flags, so a pending full rebind survives; a null view
     * model is accepted.
     */
    public void setViewModel(@Nullable SignUpSuccessViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int clickedWidgetId, @Nullable View view) {
        // The index is ignored and the view model is read at click time, so a click with none set
        // does nothing.
        SignUpSuccessViewModel signUpSuccessViewModel = super.viewModel;
        if (signUpSuccessViewModel != null) {
            signUpSuccessViewModel.onContinue();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SignUpSuccessViewModel viewModel = super.viewModel;
        int flagValue = 0;
        Drawable iconDrawable = null;
        // Mask 3 matches either bit. Example: after setViewModel alone the flags are 1, so the
        // icon and visibility are recomputed but the click listener below is not re-attached;
        // after invalidateAll they are 2 and both run.
        if ((dirtyFlags & 3L) != 0L) {
            boolean pending = viewModel != null && viewModel.hasPendingInit();
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= pending ? 40L : 20L;
            }
            if (pending) {
                // 8 is View.GONE: the status icon hides while init is pending and stays visible
                // (0) otherwise, also when there is no view model.
                flagValue = 8;
            }
            iconDrawable = pending
                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), DrawableIds.ICON_ACTIVE)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), DrawableIds.ICON_INACTIVE);
        }
        if ((2L & dirtyFlags) != 0L) {
            this.continueButton.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconDrawable);
            this.statusIcon.setVisibility(flagValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, which drops bit 1; bit 2 alone still passes both masks
            // that executeBindings tests.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        // Views listed here are found by id rather than tag and get the given slots; they receive
        // no bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.MESSAGE_TEXT, 4);
        sViewsWithIds.put(ViewIds.TITLE_TEXT, 5);
    }
}
