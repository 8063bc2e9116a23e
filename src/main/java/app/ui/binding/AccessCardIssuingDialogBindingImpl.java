/*
 * Binds the access card issuing dialog layout to an IssueCardDialogViewModel and picks two icon
 * drawables from the view model's isAllowed result. The constructor maps the inflated view tree
 * into a slot array and passes the views to the base class by slot index. It then calls
 * invalidateAll so that the first rebind sets both icons. setViewModel and invalidateAll each set
 * a bit in mDirtyFlags under the object's lock and request a rebind; executeBindings takes and
 * clears those bits and updates the icons only when one of them is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.res2.ViewIds;
import com.mitanix.swp.R;
import databinding.BR;

public class AccessCardIssuingDialogBindingImpl extends IssueCardDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final ConstraintLayout mRootView;
    // Tracks which fields changed to trigger rebinding
    private long mDirtyFlags = -1L;

    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0, 1 and 2 are not in this
        // table, and slot 0 is read as the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 3);
        sViewsWithIds.put(ViewIds.contentLayout, 4);
        sViewsWithIds.put(ViewIds.imageView3, 5);
        sViewsWithIds.put(ViewIds.imageView5, 6);
        sViewsWithIds.put(ViewIds.frameLayout, 7);
        sViewsWithIds.put(ViewIds.viewPager, 8);
        sViewsWithIds.put(ViewIds.innerLayout, 9);
        sViewsWithIds.put(ViewIds.imageView1, 10);
        sViewsWithIds.put(ViewIds.imageView2, 11);
        sViewsWithIds.put(ViewIds.imageView9, 12);
        sViewsWithIds.put(ViewIds.imageView6, 13);
        sViewsWithIds.put(ViewIds.imageView7, 14);
        sViewsWithIds.put(ViewIds.composeView, 15);
        sViewsWithIds.put(ViewIds.titleText, 16);
        sViewsWithIds.put(ViewIds.descriptionText, 17);
        sViewsWithIds.put(ViewIds.progressBar, 18);
        sViewsWithIds.put(ViewIds.imgDownloadCardCheck, 19);
    }

    public AccessCardIssuingDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @Nullable View root) {
        // 20 is the number of slots, one more than the highest index used (19).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * The slot indices decide which view each base-class field receives, so every cast must match
     * the position of the matching base constructor parameter. A wrong index gives a
     * ClassCastException or the wrong view. Zero is passed as the local field count because this
     * binding observes nothing.
     */
    private AccessCardIssuingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.compose.ui.platform.ComposeView) bindings[15]
              , (android.widget.ImageView) bindings[10]
              , (android.widget.ImageView) bindings[11]
              , (android.widget.ImageView) bindings[5]
              , (android.widget.ImageView) bindings[1]
              , (android.widget.ImageView) bindings[6]
              , (android.widget.ImageView) bindings[13]
              , (android.widget.ImageView) bindings[14]
              , (android.widget.ImageView) bindings[2]
              , (android.widget.ImageView) bindings[12]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
              , (android.widget.FrameLayout) bindings[7]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
              , (com.mitanix.component_access.ui.view.SegmentedProgressBar) bindings[18]
              , (androidx.appcompat.widget.Toolbar) bindings[3]
              , (android.widget.TextView) bindings[17]
              , (android.widget.TextView) bindings[16]
              , (androidx.viewpager2.widget.ViewPager2) bindings[8]
              , (android.widget.ImageView) bindings[19]
              );
        // Clears the tags of the two image views that executeBindings writes drawables into.
        this.imageView4.setTag(null);
        this.imageView8.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag("access_card_issuing_dialog");
        // Links this binding to its root view.
        setRootTag(root);
        // Sets dirty bit 2, so the first pass loads both icons even before a view model is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is handled; any other id returns false. A value of another type for
        // that id fails the cast with a ClassCastException.
        boolean handled = false;
        if (BR.viewModel == variableId) {
            setViewModel((com.mitanix.component_access.ui.viewmodel.IssueCardDialogViewModel) variable);
            handled = true;
        }
        return handled;
    }

    public void setViewModel(@Nullable com.mitanix.component_access.ui.viewmodel.IssueCardDialogViewModel viewModel) {
        // The view model is stored before the dirty bit is set, so the rebind reads the new view
        // model.
        this.issueCardViewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks the view model as changed; executeBindings tests it through the mask 3.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int BR_index, Object object, int fieldId) {
        // Always false, because this binding registers no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a bit set by another thread during
        // the pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses the same view model.
        com.mitanix.component_access.ui.viewmodel.IssueCardDialogViewModel viewModel = this.issueCardViewModel;
        android.graphics.drawable.Drawable iconName2Drawable = null;
        boolean date2IsString = false;
        android.graphics.drawable.Drawable iconName3Drawable = null;

        // Mask 3 covers bit 1 from setViewModel and bit 2 from invalidateAll. Example: if
        // isAllowed returns true, imageView8 gets access_card_hands_yellow and imageView4 gets
        // access_card_refresh. If it returns false, or no view model is set, they get
        // access_card_car_green and access_card_object_green.
        if ((dirtyFlags & 3) != 0) {
            // A null view model counts as not allowed.
            date2IsString = viewModel != null ? viewModel.isAllowed() : false;
            if ((dirtyFlags & 3) != 0) {
                if(date2IsString) {
                    dirtyFlags |= 40;
                } else {
                    dirtyFlags |= 20;
                }
            }
            // Each drawable is resolved from the context of the view it is set on.
            iconName2Drawable = ContextCompat.getDrawable(this.imageView8.getContext(),date2IsString? R.drawable.access_card_hands_yellow: R.drawable.access_card_car_green);
            iconName3Drawable = ContextCompat.getDrawable(this.imageView4.getContext(),date2IsString? R.drawable.access_card_refresh: R.drawable.access_card_object_green);
        }
        if ((dirtyFlags & 3) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView4, iconName3Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.imageView8, iconName2Drawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setViewModel or invalidateAll call until executeBindings clears the
            // flags.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all other bits with 2, which executeBindings treats like a view model
            // change and uses to reload both icons.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
