/*
 * Binds the tutorial layout to a TutorialViewModel and drives a single view, menuLayout, whose
 * visibility follows shouldShowTutorial. Three dirty bits feed executeBindings: setViewModel sets
 * bit 1, invalidateAll sets bit 2, and a change in the observed tutorial-features LiveData sets
 * bit 4 through onFieldChange. Each rebind reads and clears the flags under lock, re-registers the
 * LiveData from the current view model and re-evaluates the visibility.
 */
package ui.binding.tutorial;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.mitanix.baseapp.ui.view.view.SwpDiagonalMenuLayout;
import com.mitanix.baseapp.ui.view.view.dotsindicator.SwpWormDotsIndicator;
import com.mitanix.baseapp.ui.view.view.realtimeblurview.RealtimeBlurView;
import com.mitanix.feature_tutorial.ui.viewmodel.TutorialViewModel;

import app.ids2.SpanValues;
import app.ids2.TutorialViewIds;

public class TutorialBindingImpl extends TutorialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The binding's outer root at slot 0, distinct from the rootLayout ConstraintLayout that the
     * base class holds at slot 9.
     */
    @NonNull
    private final CoordinatorLayout rootLayout2;
    // Bit 1: view model changed, bit 2: full rebind requested, bit 4: tutorial features changed
    private long dirtyFlags = -1L;

    private TutorialBindingImpl(DataBindingComponent bindingComponent, View view , @NonNull Object[] bindings) {
        // Slot map: 0 outer root, 1 menu layout (found by tag), and 2 to 13 found by id per the
        // static table. The single local field matches the one LiveData registration.
        super(bindingComponent, view, 1, (RealtimeBlurView) bindings[3],
                (ConstraintLayout) bindings[9], (LinearLayout) bindings[8], (MaterialButton) bindings[13],
                (TextView) bindings[12], (MaterialButton) bindings[6],
                (SwpDiagonalMenuLayout) bindings[1], (SwpWormDotsIndicator) bindings[10],
                (ImageView) bindings[2], (LinearLayout) bindings[4], (TextView) bindings[7],
                (TextView) bindings[5], (ViewPager2) bindings[11]);
        
        this.menuLayout.setTag(null);
        
        this.rootLayout2 = (CoordinatorLayout) bindings[0];
        this.rootLayout2.setTag(null);
        
        setRootTag(view);
        invalidateAll();
    }

    public TutorialBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 14 slots cover indices 0 to 13.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }


    @Override
    public boolean setVariable(int variableId , @Nullable Object variable) {
        boolean variableSet = true;
        // The view-model variable id is SpanValues.spanCount; any other id returns false.
        if (SpanValues.spanCount  == variableId) {
            setViewModel((TutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId , @Nullable Object object, int fieldId) {
        // Slot 0 is the view model's tutorial features LiveData.
        if (localFieldId == 0 && fieldId == databinding.BR._all) {
            // Returning true lets the base class schedule a rebind; the bit itself only needs to
            // pass mask 7.
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable TutorialViewModel viewModel) {
        // A null view model is accepted; the next rebind then unregisters the LiveData and hides
        // the menu.
        super.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SpanValues.spanCount);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int visibility = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TutorialViewModel viewModel = super.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            // The menu follows the features as they arrive; with no view model, the tutorial
            // counts as inactive and the menu is hidden.
            updateLiveDataRegistration(0, viewModel != null ? viewModel.getTutorialFeatures() : null);
            // Visibility comes from shouldShowTutorial, not from the LiveData's value; the
            // LiveData only triggers the recheck. Example: the features emit, bit 4 is set, mask 7
            // passes, and if shouldShowTutorial now returns false the menu becomes GONE (8).
            boolean isActive = viewModel != null && viewModel.shouldShowTutorial();
            if ((dirtyFlags & 0x7L) != 0) {
                // Bits 8 and 16 are set only on the local copy and are never read afterwards.
                dirtyFlags |= isActive ? 0x10L : 0x8L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE.
            visibility = isActive ? 0 : 8;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the same mask as the computation, so visibility is never applied without first
            // being recomputed.
            this.menuLayout.setVisibility(visibility);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any dirty bit until the next executeBindings clears the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 passes mask 7, so a full rebind also recomputes the menu visibility.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views located by id; none of them receives a bound value.
        sViewsWithIds.put(TutorialViewIds.ILLUSTRATION, 2);
        sViewsWithIds.put(TutorialViewIds.BLUR_VIEW, 3);
        sViewsWithIds.put(TutorialViewIds.TOP_BAR, 4);
        sViewsWithIds.put(TutorialViewIds.STEP_TEXT, 5);
        sViewsWithIds.put(TutorialViewIds.NEXT_BUTTON, 6);
        sViewsWithIds.put(TutorialViewIds.DESCRIPTION_TEXT, 7);
        sViewsWithIds.put(TutorialViewIds.BOTTOM_BAR, 8);
        sViewsWithIds.put(TutorialViewIds.ROOT_LAYOUT, 9);
        sViewsWithIds.put(TutorialViewIds.DOTS_INDICATOR, 10);
        sViewsWithIds.put(TutorialViewIds.PAGER, 11);
        sViewsWithIds.put(TutorialViewIds.TUTORIAL_TITLE_TEXT, 12);
        sViewsWithIds.put(TutorialViewIds.SKIP_BUTTON, 13);
    }
}
