/*
 * Binds an amenities filter layout to an AmenitiesFilterViewModel by wiring three clickable views
 * to view model actions. The constructor maps the layout's views, hands them to the base class,
 * builds three position listeners and calls invalidateAll. invalidateAll sets the flag that makes
 * executeBindings attach those listeners. Clicks then reach onItemClick, which reads the current
 * view model and calls resetSelection, selectAll or applyFilters. Dirty flags are read and written
 * only under the object's lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.mitanix.feature_about.ui.viewmodel.AmenitiesFilterViewModel;
import app.click.PositionClickListener;

import auth.BindingVariables;
import res.ViewIds;

public class AmenitiesFilterBinding extends AmenitiesFilterBindingBase
        implements PositionClickListener.OnPositionClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 2, so the
     * first executeBindings attaches the click listeners.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final CoordinatorLayout mCoordinator;

    @Nullable
    private final View.OnClickListener mClickCallbackOne;
    @Nullable
    private final View.OnClickListener mClickCallbackTwo;
    @Nullable
    private final View.OnClickListener mClickCallbackThree;

    static {
        // Only the chip group is looked up by id, into slot 4; slots 0 to 3 are filled from tagged
        // views, and the constructor clears their tags.
        sViewsWithIds.put(ViewIds.chipGroup, 4);
    }

    private AmenitiesFilterBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[3],
                (ChipGroup) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.button.setTag(null);
        this.mCoordinator = (CoordinatorLayout) bindings[0];
        this.mCoordinator.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Ids 3, 1 and 2 are the cases onItemClick switches on. executeBindings puts listener one
        // (id 3, applyFilters) on button, two (id 1, resetSelection) on subtitle and three (id 2,
        // selectAll) on title.
        mClickCallbackOne = new PositionClickListener(this, 3);
        mClickCallbackTwo = new PositionClickListener(this, 1);
        mClickCallbackThree = new PositionClickListener(this, 2);
        invalidateAll();
    }

    public AmenitiesFilterBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root coordinator, 1 subtitle, 2 title, 3 button, 4 chip group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Any id other than viewModel returns false and stores nothing; a value of another type
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((AmenitiesFilterViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(@Nullable AmenitiesFilterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // executeBindings never tests bit 1, so a new view model does not re-attach listeners;
            // onItemClick reads this.viewModel when the click happens.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int what, View view) {
        // Ids outside 1 to 3 match no case and do nothing. In each case the view model is copied
        // to a local so the null check and the call use one reference, and a click with no view
        // model is ignored.
        switch (what) {
            case 1: {
                AmenitiesFilterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.resetSelection();
                }
                break;
            }
            case 2: {
                AmenitiesFilterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectAll();
                }
                break;
            }
            case 3: {
                AmenitiesFilterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.applyFilters();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 comes only from invalidateAll or the initial all-bits value, so listeners are
        // attached on full rebinds.
        if ((dirtyFlags & 2L) != 0) {
            this.button.setOnClickListener(mClickCallbackOne);
            this.title.setOnClickListener(mClickCallbackThree);
            this.subtitle.setOnClickListener(mClickCallbackTwo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
