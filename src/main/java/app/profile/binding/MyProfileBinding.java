/*
 * Binds a profile layout to a MyProfileViewModel, and only one property is actually bound: the
 * profile card's corner radius. A readiness flag on the model picks the radius. Setting the model
 * or invalidating the binding sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock, then applies the radius when either bit
 * was set. No observable fields are registered, so a later change in the model's readiness is not
 * picked up until setModel or invalidateAll runs again.
 */
package app.profile.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanix.feature_profile.ui.viewmodel.MyProfileViewModel;

import profile.BindingVariables;
import profile.Dimens;
import profile.ViewIds;

public class MyProfileBinding extends MyProfileBindingBase {

    /**
     * No included layouts, so mapBindings resolves every view from this one layout.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to slots in the bindings array. Slots 0 and 1 are absent here; they are the
     * coordinator root and the profile card, which the constructor clears tags on, so mapBindings
     * finds them by tag instead of by id.
     */
    private static final SparseIntArray viewIdsToIndex = new SparseIntArray();

    static {
        viewIdsToIndex.put(ViewIds.appBar, 2);
        viewIdsToIndex.put(ViewIds.collapsingToolbar, 3);
        viewIdsToIndex.put(ViewIds.contentLayout, 4);
        viewIdsToIndex.put(ViewIds.editImage, 5);
        viewIdsToIndex.put(ViewIds.coverImage, 6);
        viewIdsToIndex.put(ViewIds.titleText, 7);
        viewIdsToIndex.put(ViewIds.toolbar, 8);
        viewIdsToIndex.put(ViewIds.contentFrame, 9);
        viewIdsToIndex.put(ViewIds.infoCard, 10);
        viewIdsToIndex.put(ViewIds.pager, 11);
        viewIdsToIndex.put(ViewIds.diagonalHeader, 12);
    }

    // bit 0: model, bit 1: invalidate all
    private long mDirtyFlags = -1L;
    public MyProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Builds a 13-element array covering slots 0 to 12, which the private constructor casts
        // into typed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIdsToIndex));
    }
    /**
     * Each cast must match the type of the view actually at that slot, or construction fails with
     * a ClassCastException.
     */
    private MyProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.mitanix.baseapp.ui.view.view.SwpDiagonalLayout) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            );
        // Clears the binding tags placed by the layout once the views are resolved, so the tags do
        // not stay on the views.
        this.profileCard.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with only the invalidate bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and no change can mark
        // the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for any id other than model, which tells a generic caller the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BindingVariables.model == variableId) {
            setModel((MyProfileViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted; the next bind then treats the model as not ready and uses the small
     * radius.
     */
    public void setModel(MyProfileViewModel Model) {

        this.viewModel = Model;
        synchronized(this) {
            // Bit 0 marks the model as changed; OR-ing keeps any invalidate bit that is already
            // pending.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing the field under the lock means a change that arrives
        // while views are updating sets fresh bits and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyProfileViewModel hostModel = viewModel;
        float profileCardRadius = 0.0f;

        // Mask 0x3 covers bit 0 (model) and bit 1 (invalidate all), so either setModel or
        // invalidateAll recomputes the radius.
        if ((dirtyFlags & 0x3L) != 0) {

                    boolean hostModelIsReady = false;
                    if (hostModel != null) {
                        // read host.model.isReady
                        hostModelIsReady = hostModel.isReady();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(hostModelIsReady) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                    // If isReady returns true, the card uses the radiusLarge dimension from the
                    // card's resources; if it returns false or the model is null, the card uses
                    // radiusSmall.
                    profileCardRadius = hostModelIsReady
                        ? profileCard.getResources().getDimension(Dimens.radiusLarge)
                        : profileCard.getResources().getDimension(Dimens.radiusSmall);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.profileCard.setRadius(profileCardRadius);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, including the all-ones starting value, counts as a pending bind.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, because the invalidate bit already falls inside every
            // mask that executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
