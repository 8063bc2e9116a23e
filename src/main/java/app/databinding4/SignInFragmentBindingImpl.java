/*
 * Binds the sign-in screen's outer layout, which nests the form as an included layout inside the
 * card view, and forwards the view model and lifecycle owner down to that nested binding. The
 * constructor maps the root's views into a nine-slot array, hands the typed slots to the parent
 * class, then schedules a first full pass. executeBindings consumes the dirty bits, pushes the
 * view model to the child and flushes the child at once.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.mitanix.feature_auth.ui.viewmodel.SignInViewModel;

public class SignInFragmentBindingImpl extends AbstractSignInFragmentBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    private final MaterialCardView cardView;

    private final SignInFragmentContentBinding contentBinding;

    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; it starts with every bit set,
     * but the constructor's invalidateAll narrows it to 2.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot 1 (the card view) holds an include of the content layout, whose binding lands in
        // slot 2 of the mapped array.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(1, new String[] {"sign_in_fragment_content"}, new int[] {2}, new int[] {auth.BindingIds.signInFragmentContent});
        // Views found by id go to slots 3 to 8; slot 0 is the root coordinator layout.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(auth.ViewIds.headerImage, 3);
        viewsWithIds.put(auth.ViewIds.appBar, 4);
        viewsWithIds.put(auth.ViewIds.collapsingToolbar, 5);
        viewsWithIds.put(auth.ViewIds.toolbar, 6);
        viewsWithIds.put(auth.ViewIds.logoImage, 7);
        viewsWithIds.put(auth.ViewIds.scrollView, 8);
    }

    public SignInFragmentBindingImpl(
        @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @androidx.annotation.NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private SignInFragmentBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Zero observable slots: this binding watches no LiveData itself, so onFieldChange always
        // reports no change.
        super(bindingComponent, root, 0,
            (AppBarLayout) bindings[4],
            (CollapsingToolbarLayout) bindings[5],
            (NestedScrollView) bindings[8],
            (ImageView) bindings[3],
            (ImageView) bindings[7],
            (CoordinatorLayout) bindings[0],
            (Toolbar) bindings[6]);
        // Clears the tags mapBindings read to locate these views, since the array is already
        // built.
        this.coordinatorLayout.setTag(null);
        this.cardView = (MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.contentBinding = (SignInFragmentContentBinding) bindings[2];
        setContainedBinding(this.contentBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child registers its own LiveData, so it needs the same owner to receive their
        // updates.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested form also counts, so the whole screen reads as dirty until
        // both bindings are bound.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Invalidates the child too, so a full rebind refreshes every view of the form, not only
        // the outer ones.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object value) {
        if (auth.BindingVariables.viewModel == variableId) {
            setViewModel((SignInViewModel) value);
        }
        else {
            return false;
        }
        return true;
    }

    public void setViewModel(@androidx.annotation.Nullable SignInViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(auth.BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SignInViewModel viewModel = this.viewModel;
        // Mask 3 covers a new view model or a full invalidation; a null view model is passed down
        // as well, clearing the child's.
        if (((dirtyFlags & 3) != 0)) {
            contentBinding.setViewModel(viewModel);
        }
        // Runs the child's pending bindings now instead of waiting for its own scheduled pass.
        ViewDataBinding.executeBindingsOn(contentBinding);
    }
}
