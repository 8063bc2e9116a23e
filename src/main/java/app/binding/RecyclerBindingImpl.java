/*
 * Shows or hides the list according to a boolean LiveData taken from the bound item. setItem or
 * setVariable stores the item, sets a dirty bit and requests a rebind. executeBindings then takes
 * and clears the flags under the lock, re-registers observation of the item's LiveData in slot 0,
 * and sets the list to GONE when the value is true and VISIBLE otherwise. When that LiveData
 * emits, onFieldChange routes to onLiveDataChanged, which marks bit 0x1 so the next pass reapplies
 * visibility.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ItemTypes;
import ids.ResIds;
import model.ItemModel;

public class RecyclerBindingImpl extends RecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResIds.count_text, 2);
        sViewsWithIds.put(ResIds.header_text, 3);
    }
    // dirty bits: 0x1 live data changed, 0x2 item changed, 0x4 full rebind
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public RecyclerBindingImpl(DataBindingComponent this_component, View this_root) {
        // The array has four slots: 0 is the root, 1 the list, 2 the count text and 3 the header
        // text, matching the casts in the private constructor.
        this(this_component, this_root, ViewDataBinding.mapBindings(this_component, this_root, 4, sIncludes, sViewsWithIds));
    }

    private RecyclerBindingImpl(DataBindingComponent this_component, View this_root, Object[] this_bindings) {
        // A local field count of 1 reserves the single observable slot used for the item's
        // LiveData. The header and count texts are only looked up and never updated here.
        super(this_component, this_root, 1, (TextView) this_bindings[3], (RecyclerView) this_bindings[1], (TextView) this_bindings[2]);
        this.rootLayout = (ConstraintLayout) this_bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(this_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. It falls inside the 0x7 mask that executeBindings tests,
            // so visibility is recomputed on the next pass.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int mr1) {
        // Slot 0 is the only observed field, the item's LiveData registered in executeBindings;
        // any other slot reports no change.
        switch (fieldId) {
        case 0 :
            return onLiveDataChanged((LiveData<Boolean>) object, mr1);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object arg) {
        boolean variableSet = true;
        // Only ItemTypes.TYPE_THIRD is accepted. Any other id returns false, so the caller learns
        // that the variable does not belong to this layout.
        if (ItemTypes.TYPE_THIRD == variableId) {
            setItem((ItemModel) arg);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ItemModel Item) {
        this.item = Item;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so
            // the bit cannot be lost between the two.
            mDirtyFlags |= 0x2L;
        }
        // Listeners are told about the property first; the view itself changes only when
        // executeBindings runs.
        notifyPropertyChanged(ItemTypes.TYPE_THIRD);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset atomically, so a change arriving during this pass sets
        // fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ItemModel item = this.item;
        int itemRecyclerViewVisibilityViewGONEViewVISIBLE = 0;
        LiveData<Boolean> androidxLifecycleLiveDataLiveData = null;
        boolean safeUnboxItemRecyclerViewVisibility = false;
        Boolean androidxLifecycleLiveDataLiveDataGetValue = null;

        // Any of the three bits means the item or its value may have changed, so all of them lead
        // to the same recomputation.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                androidxLifecycleLiveDataLiveData = item.getListHidden();
            }
            // Called even with null, so clearing or swapping the item stops observation of the
            // previous LiveData.
            updateLiveDataRegistration(0, androidxLifecycleLiveDataLiveData);

            if (androidxLifecycleLiveDataLiveData != null) {
                androidxLifecycleLiveDataLiveDataGetValue = androidxLifecycleLiveDataLiveData.getValue();
            }

            // safeUnbox turns a null value into false. For example, with no item or an unset
            // LiveData the value is null, giving false and then VISIBLE.
            safeUnboxItemRecyclerViewVisibility = ViewDataBinding.safeUnbox(androidxLifecycleLiveDataLiveDataGetValue);
            if ((dirtyFlags & 0x7L) != 0) {
                if (safeUnboxItemRecyclerViewVisibility) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // the list is hidden while the flag is set
            itemRecyclerViewVisibilityViewGONEViewVISIBLE = ((safeUnboxItemRecyclerViewVisibility) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.recyclerView.setVisibility(itemRecyclerViewVisibilityViewGONEViewVISIBLE);
        }
    }

    private boolean onLiveDataChanged(LiveData<Boolean> ItemRecyclerViewVisibility, int fieldId) {
        // Only notifications tagged ItemTypes.TYPE_DEFAULT mark the list bit. Any other id returns
        // false, and no rebind follows.
        if (fieldId == ItemTypes.TYPE_DEFAULT) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
