/*
 * Binds the invite-guest screen's views to an InviteGuestViewModel stored in the viewModel field.
 * LiveData changes and a newly set view model each set bits in mDirtyFlags. executeBindings then
 * reads and clears those bits, and recomputes only the view properties whose sources changed. Bits
 * 0x1 to 0x800 belong to the twelve observed LiveData slots, 0x1000 to the view-model variable and
 * 0x2000 to a full invalidation. Higher bits are set only during one executeBindings pass, to
 * record which side of a boolean was taken. Three switches and the submit button report back
 * through onChanged and onClicked, which forward to view-model setters and onInviteClicked.
 */
package app.invite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.invite.ids.DimensionIds;
import app.invite.ids.InviteGuestStrings;
import app.invite.ids.InviteGuestViewIds;
import app.invitation.GuestSelection;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mitanix.baseapp.ui.view.view.DateTimePicker;
import com.mitanix.baseapp.ui.view.view.OfflineScreenView;
import com.mitanix.feature_invite.ui.viewmodel.InviteGuestViewModel;
import ui.listeners.CheckedChangeListener;
import ui.listeners.ClickListener;

import java.util.List;

/**
 * Acts as the callback for its own CheckedChangeListener and ClickListener instances, each created
 * with a source id that onChanged and onClicked switch on.
 */
public class InviteGuestFragmentBindingImpl extends AbstractInviteGuestBinding implements CheckedChangeListener.CheckedChangeCallback, ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that take no binding expressions to fixed slots 13 to 18 of the
        // array built by mapBindings; mapBindings fills the remaining slots itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(InviteGuestViewIds.divider, 13);
        sViewsWithIds.put(InviteGuestViewIds.listTitle, 14);
        sViewsWithIds.put(InviteGuestViewIds.recyclerView, 15);
        sViewsWithIds.put(InviteGuestViewIds.listSubtitle, 16);
        sViewsWithIds.put(InviteGuestViewIds.dateTimePicker, 17);
        sViewsWithIds.put(InviteGuestViewIds.chipGroup, 18);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x2000;
     * each bit below 0x4000 marks one source whose views must be refreshed on the next
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    private final MaterialCardView cardView;
    // listeners
    private final CompoundButton.OnCheckedChangeListener mCheckedListener2;
    private final CompoundButton.OnCheckedChangeListener mCheckedListener1;
    private final CompoundButton.OnCheckedChangeListener mCheckedListener3;
    private final View.OnClickListener mClickListener;

    public InviteGuestFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Finds the layout's 19 views (indices 0 to 18) before delegating to the private
        // constructor, which casts each slot to its expected view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private InviteGuestFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed up is the number of LiveData slots this binding observes, matching the
        // cases 0 to 11 handled in onFieldChange.
        super(bindingComponent, root, 12
                , (TextView) bindings[3]
                , (MaterialButton) bindings[12]
                , (ChipGroup) bindings[18]
                , (DateTimePicker) bindings[17]
                , (ImageView) bindings[7]
                , (View) bindings[13]
                , (ConstraintLayout) bindings[2]
                , (LinearLayout) bindings[5]
                , (OfflineScreenView) bindings[0]
                , (NestedScrollView) bindings[1]
                , (RecyclerView) bindings[15]
                , (SwitchMaterial) bindings[8]
                , (SwitchMaterial) bindings[6]
                , (SwitchMaterial) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[10]
        );
        // Views are located once, in mapBindings; each bound view then has its tag reset to null,
        // and setRootTag afterwards ties the root to this binding.
        this.titleText.setTag(null);
        this.submitButton.setTag(null);
        this.headerIcon.setTag(null);
        this.formLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.offlineView.setTag(null);
        // cardView is the only bound view kept in this class rather than passed to the base
        // constructor, so it is read from slot 11 here.
        this.cardView = (MaterialCardView) bindings[11];
        this.cardView.setTag(null);
        this.scrollContainer.setTag(null);
        this.optionSwitchOne.setTag(null);
        this.optionSwitchTwo.setTag(null);
        this.optionSwitchThree.setTag(null);
        this.labelOne.setTag(null);
        this.labelFour.setTag(null);
        setRootTag(root);
        // listeners
        mCheckedListener2 = new CheckedChangeListener(this, 2);
        // These source ids are what onChanged receives: 1 is set on optionSwitchTwo and calls
        // setAllAsVipsChecked, 2 on optionSwitchOne and setEditAllowed, 3 on optionSwitchThree and
        // setNotifyChecked; onClicked ignores the click id 4.
        mCheckedListener1 = new CheckedChangeListener(this, 1);
        mClickListener = new ClickListener(this, 4);
        mCheckedListener3 = new CheckedChangeListener(this, 3);
        // Sets the 0x2000 bit and schedules the first binding pass; 0x2000 is the only bit that
        // attaches the click and checked listeners in executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, including from construction until the first
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites any pending bits with 0x2000 alone; every first-level mask in
                // executeBindings includes 0x2000, so this pass recomputes every view anyway.
                mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so slot n sets dirty bit 1
        // << n; for example slot 5 (getVipSettings) sets 0x20. Returning true makes the base class
        // request a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCount((LiveData) object, fieldId);
            case 1 :
                return onChangeModelLoading((LiveData) object, fieldId);
            case 2 :
                return onChangeModelSelection((LiveData) object, fieldId);
            case 3 :
                return onChangeModelFlagA((LiveData) object, fieldId);
            case 4 :
                return onChangeModelChecked((LiveData) object, fieldId);
            case 5 :
                return onChangeModelState((LiveData) object, fieldId);
            case 6 :
                return onChangeModelStatus((LiveData) object, fieldId);
            case 7 :
                return onChangeModelEnabled((LiveData) object, fieldId);
            case 8 :
                return onChangeModelFlagB((LiveData) object, fieldId);
            case 9 :
                return onChangeModelToggle((LiveData) object, fieldId);
            case 10 :
                return onChangeModelVisible((LiveData) object, fieldId);
            case 11 :
                return onChangeModelError((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCount(LiveData ModelCount, int fieldId) {
        // Only a change reported with DimensionIds.zeroCode marks the slot dirty; any other
        // fieldId is ignored and returns false. Each handler below repeats this test with its own
        // bit.
        if (fieldId == DimensionIds.zeroCode) {
            synchronized (InviteGuestFragmentBindingImpl.this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(LiveData ModelLoading, int fieldId) {
        if (fieldId == DimensionIds.zeroCode) {
            synchronized (InviteGuestFragmentBindingImpl.this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelection(LiveData ModelSelection, int fieldId) {
        if (fieldId == DimensionIds.zeroCode) {
            synchronized (InviteGuestFragmentBindingImpl.this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFlagA(LiveData ModelFlagA, int fieldId) {
        if (fieldId == DimensionIds.zeroCode) {
            synchronized (InviteGuestFragmentBindingImpl.this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelChecked(LiveData ModelChecked, int fieldId) {
        if (fieldId == DimensionIds.zeroCode) {
            synchronized (InviteGuestFragmentBindingImpl.this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelState(LiveData ModelState, int fieldId) {
        if (fieldId == DimensionIds.zeroCode) {
            synchronized (InviteGuestFragmentBindingImpl.this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatus(LiveData ModelStatus, int fieldId) {
        if (fieldId == DimensionIds.zeroCode) {
            synchronized (InviteGuestFragmentBindingImpl.this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnabled(LiveData ModelEnabled, int fieldId) {
        if (fieldId == DimensionIds.zeroCode) {
            synchronized (InviteGuestFragmentBindingImpl.this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFlagB(LiveData ModelFlagB, int fieldId) {
        if (fieldId == DimensionIds.zeroCode) {
            synchronized (InviteGuestFragmentBindingImpl.this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelToggle(LiveData ModelToggle, int fieldId) {
        if (fieldId == DimensionIds.zeroCode) {
            synchronized (InviteGuestFragmentBindingImpl.this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVisible(LiveData ModelVisible, int fieldId) {
        if (fieldId == DimensionIds.zeroCode) {
            synchronized (InviteGuestFragmentBindingImpl.this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelError(LiveData ModelError, int fieldId) {
        if (fieldId == DimensionIds.zeroCode) {
            synchronized (InviteGuestFragmentBindingImpl.this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only DimensionIds.threeCode is accepted; for any other id nothing is stored and false is
        // returned.
        if (DimensionIds.threeCode == variableId) {
            setViewModel((InviteGuestViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(InviteGuestViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x1000 is part of every recompute mask in executeBindings, so a new view model, or
            // null, refreshes every view except the listeners, which depend on 0x2000 alone.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(DimensionIds.threeCode);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so that a LiveData change arriving during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        InviteGuestViewModel viewModel = this.viewModel;
        boolean showNotifyOption = false;
        boolean readOnly;
        boolean multipleSelected;
        boolean optionNotForced;
        boolean notifyChecked;
        String labelText;
        boolean editAllowedEnabled;
        int labelVisibility;
        int vipOptionVisibility;
        int notifyOptionVisibility;
        boolean submitEnabled;
        boolean optionForced;
        int titleVisibility;
        int editOptionVisibility;
        boolean contentVisible;
        int entriesVisibility;
        String titleString;
        int scrollVisibility;
        boolean editAllowedChecked;
        boolean editable;
        // 0x3fff is the union of the fourteen input bits. With none of them set, the else branch
        // just gives every value its default, and the later blocks, gated on bits that are set
        // only inside this branch, do nothing.
        if ((dirtyFlags & 0x3fffL) != 0L) {
            // Slot 0: contentLayout is shown only when getReceptions holds more than one entry. A
            // list of 2 gives VISIBLE; 1 entry, an empty list, a null value or a null view model
            // gives GONE.
            if ((dirtyFlags & 0x3001L) != 0L) {
                LiveData entries = viewModel != null ? viewModel.getReceptions() : null;
                updateLiveDataRegistration(0, entries);
                List entryList = entries != null ? (List) entries.getValue() : null;
                boolean multipleEntries = entryList != null && entryList.size() > 1;
                dirtyFlags |= multipleEntries ? 0x200000L : 0x100000L;
                entriesVisibility = multipleEntries ? View.VISIBLE : View.GONE;
            } else {
                entriesVisibility = 0;
            }
            // These are plain getters, not LiveData, so their values refresh only on a new view
            // model or a full invalidation. With a null view model every option is hidden,
            // labelOne stays visible with null text, and a false readOnly leaves the form
            // editable.
            if ((dirtyFlags & 0x3000L) != 0L) {
                Boolean showVipOption;
                boolean showEditOption;
                boolean labelHidden;
                if (viewModel != null) {
                    showVipOption = viewModel.getEditAllowed();
                    showNotifyOption = viewModel.getCanManageGuests();
                    labelText = viewModel.getHeaderText();
                    showEditOption = viewModel.isAllAsVipsEnabled();
                    labelHidden = !viewModel.getHasMultipleCompanies();
                    readOnly = viewModel.isShowOnly();
                } else {
                    showEditOption = false;
                    labelHidden = false;
                    readOnly = false;
                    showVipOption = null;
                    labelText = null;
                }
                // safeUnbox turns a null getEditAllowed result into false, so a missing value
                // hides both headerIcon and optionSwitchTwo.
                boolean vipOptionShown = ViewDataBinding.safeUnbox(showVipOption);
                editable = !readOnly;
                dirtyFlags |= showNotifyOption ? 0x20000L : 0x10000L;
                dirtyFlags |= showEditOption ? 0x8000000000000L : 0x4000000000000L;
                dirtyFlags |= labelHidden ? 0x8000L : 0x4000L;
                dirtyFlags |= editable ? 0x200000000000L : 0x100000000000L;
                notifyOptionVisibility = showNotifyOption ? View.VISIBLE : View.GONE;
                editOptionVisibility = showEditOption ? View.VISIBLE : View.GONE;
                labelVisibility = labelHidden ? View.GONE : View.VISIBLE;
                titleVisibility = editable ? View.VISIBLE : View.GONE;
                dirtyFlags |= vipOptionShown ? 0x800000000L : 0x400000000L;
                vipOptionVisibility = vipOptionShown ? View.VISIBLE : View.GONE;
            } else {
                notifyOptionVisibility = 0;
                vipOptionVisibility = 0;
                editOptionVisibility = 0;
                labelVisibility = 0;
                titleVisibility = 0;
                labelText = null;
                readOnly = false;
                editable = false;
            }
            if ((dirtyFlags & 0x3002L) != 0L) {
                // Slot 1: the LiveData returned by isEnglishLocale supplies only
                // optionSwitchThree's checked state, and a null value unboxes to false.
                LiveData notifyCheckedData = viewModel != null ? viewModel.isEnglishLocale() : null;
                updateLiveDataRegistration(1, notifyCheckedData);
                notifyChecked = ViewDataBinding.safeUnbox(notifyCheckedData != null ? (Boolean) notifyCheckedData.getValue() : null);
            } else {
                notifyChecked = false;
            }
            // Mask 0x300c reacts to slot 2 (selection) and slot 3 (guest list). The guest count
            // decides which submit-text variant is built further down, and bit 0x800000000000 or
            // 0x400000000000 carries that choice to the block gated on 0xc00000000000.
            if ((dirtyFlags & 0x300cL) != 0L) {
                LiveData selectedGuests = viewModel != null ? viewModel.getGuestList() : null;
                updateLiveDataRegistration(3, selectedGuests);
                List selectedList = selectedGuests != null ? (List) selectedGuests.getValue() : null;
                int selectedCount = selectedList != null ? selectedList.size() : 0;
                multipleSelected = selectedCount > 1;
                dirtyFlags |= multipleSelected ? 0x800000000000L : 0x400000000000L;
                // The title depends only on the guest list, not on the selection, so it is rebuilt
                // under 0x3008: 0 guests picks titleWithoutGuests, and 1 or more picks
                // titleWithGuests.
                if ((dirtyFlags & 0x3008L) != 0L) {
                    boolean anySelected = selectedCount > 0;
                    dirtyFlags |= anySelected ? 0x80000000L : 0x40000000L;
                    titleString = titleText.getResources().getString(anySelected ? InviteGuestStrings.titleWithGuests : InviteGuestStrings.titleWithoutGuests);
                } else {
                    titleString = null;
                }
            } else {
                titleString = null;
                multipleSelected = false;
            }
            // Slots 4 and 6 share this block because the card needs both. contentVisible comes
            // from getInviteButtonEnabled, and bit 0x2000000, set only when it is true, lets the
            // getHasGuests read below be skipped when the card would be hidden anyway.
            if ((dirtyFlags & 0x3050L) != 0L) {
                LiveData contentVisibleData = viewModel != null ? viewModel.getInviteButtonEnabled() : null;
                updateLiveDataRegistration(4, contentVisibleData);
                contentVisible = ViewDataBinding.safeUnbox(contentVisibleData != null ? (Boolean) contentVisibleData.getValue() : null);
                dirtyFlags |= contentVisible ? 0x2000000L : 0x1000000L;
                if ((dirtyFlags & 0x3010L) != 0L) {
                    dirtyFlags |= contentVisible ? 0x80000000000L : 0x40000000000L;
                }
                // The scroll container is hidden only when slot 4 or the view model changed and
                // contentVisible is false. A pass triggered by slot 6 alone computes VISIBLE here,
                // but never applies it, because scrollContainer is updated only under 0x3010.
                scrollVisibility = (dirtyFlags & 0x3010L) != 0L && !contentVisible ? View.GONE : View.VISIBLE;
            } else {
                contentVisible = false;
                scrollVisibility = 0;
            }
            // Slot 5's getVipSettings value, called forced here, feeds three results: the hint
            // under 0x3420, optionSwitchTwo's checked state under 0x3220 and its enabled state
            // under 0x3024. The nested masks keep each derivation tied to the slots it depends on.
            if ((dirtyFlags & 0x3624L) != 0L) {
                LiveData optionStateData = viewModel != null ? viewModel.getVipSettings() : null;
                updateLiveDataRegistration(5, optionStateData);
                Boolean optionState = optionStateData != null ? (Boolean) optionStateData.getValue() : null;
                boolean forced = ViewDataBinding.safeUnbox(optionState);
                if ((dirtyFlags & 0x3620L) != 0L) {
                    optionForced = forced;
                    if ((dirtyFlags & 0x3420L) != 0L) {
                        // Set only when forced, so getDialogSeen is read below only when the hint
                        // could show.
                        dirtyFlags |= optionForced ? 0x800000L : 0x400000L;
                    }
                    if ((dirtyFlags & 0x3220L) != 0L) {
                        // Bit 0x10000000000 is set only when not forced, so getGuestTotals is read
                        // only when it can change the result of forced || vipsChecked.
                        dirtyFlags |= optionForced ? 0x20000000000L : 0x10000000000L;
                    }
                } else {
                    optionForced = false;
                }
                if ((dirtyFlags & 0x3024L) != 0L) {
                    optionNotForced = !forced;
                    // Bit 0x2000000000000 (not forced) gates the re-read of isShowOnly below,
                    // because vipsEditable needs editable only in that case.
                    dirtyFlags |= optionNotForced ? 0x2000000000000L : 0x1000000000000L;
                } else {
                    optionNotForced = false;
                }
            } else {
                optionNotForced = false;
                optionForced = false;
            }
            if ((dirtyFlags & 0x3080L) != 0L) {
                // Slot 7 reads getInviteButtonEnabled separately from slot 4, and drives only
                // submitButton's enabled state.
                LiveData submitEnabledData = viewModel != null ? viewModel.getInviteButtonEnabled() : null;
                updateLiveDataRegistration(7, submitEnabledData);
                submitEnabled = ViewDataBinding.safeUnbox(submitEnabledData != null ? (Boolean) submitEnabledData.getValue() : null);
            } else {
                submitEnabled = false;
            }
            // Slots 8 and 11 both feed optionSwitchOne: getInvitationsDraft sets its checked state
            // and getInvitationStatus sets its enabled state.
            if ((dirtyFlags & 0x3100L) != 0L) {
                LiveData editAllowedCheckedData = viewModel != null ? viewModel.getInvitationsDraft() : null;
                updateLiveDataRegistration(8, editAllowedCheckedData);
                editAllowedChecked = ViewDataBinding.safeUnbox(editAllowedCheckedData != null ? (Boolean) editAllowedCheckedData.getValue() : null);
            } else {
                editAllowedChecked = false;
            }
            if ((dirtyFlags & 0x3800L) != 0L) {
                LiveData editAllowedEnabledData = viewModel != null ? viewModel.getInvitationStatus() : null;
                updateLiveDataRegistration(11, editAllowedEnabledData);
                editAllowedEnabled = ViewDataBinding.safeUnbox(editAllowedEnabledData != null ? (Boolean) editAllowedEnabledData.getValue() : null);
            } else {
                editAllowedEnabled = false;
            }
        } else {
            labelText = null;
            submitEnabled = false;
            titleString = null;
            editAllowedChecked = false;
            entriesVisibility = 0;
            notifyOptionVisibility = 0;
            contentVisible = false;
            vipOptionVisibility = 0;
            editOptionVisibility = 0;
            labelVisibility = 0;
            titleVisibility = 0;
            scrollVisibility = 0;
            optionForced = false;
            editAllowedEnabled = false;
            readOnly = false;
            editable = false;
            optionNotForced = false;
            multipleSelected = false;
            notifyChecked = false;
        }
        LiveData selectionData;
        GuestSelection selection;
        String singleSubmitText;
        String multipleSubmitText;
        // Runs whenever the guest-list block ran, because that block always sets one of these two
        // bits. Example: 3 guests with a selection set gives submitMultipleWithSelection, while 1
        // guest and no selection gives submitSingle; only the variant matching multipleSelected is
        // looked up.
        if ((dirtyFlags & 0xc00000000000L) != 0L) {
            selectionData = viewModel != null ? viewModel.getSelectedInvitation() : null;
            updateLiveDataRegistration(2, selectionData);
            selection = selectionData != null ? (GuestSelection) selectionData.getValue() : null;
            boolean hasSelection = selection != null;
            if ((dirtyFlags & 0x400000000000L) != 0L) {
                dirtyFlags |= hasSelection ? 0x20000000L : 0x10000000L;
            }
            if ((dirtyFlags & 0x800000000000L) != 0L) {
                dirtyFlags |= hasSelection ? 0x2000000000L : 0x1000000000L;
            }
            if ((dirtyFlags & 0x400000000000L) != 0L) {
                singleSubmitText = submitButton.getResources().getString(hasSelection ? InviteGuestStrings.submitSingleWithSelection : InviteGuestStrings.submitSingle);
            } else {
                singleSubmitText = null;
            }
            if ((dirtyFlags & 0x800000000000L) != 0L) {
                multipleSubmitText = submitButton.getResources().getString(hasSelection ? InviteGuestStrings.submitMultipleWithSelection : InviteGuestStrings.submitMultiple);
            } else {
                multipleSubmitText = null;
            }
        } else {
            multipleSubmitText = null;
            singleSubmitText = null;
            selectionData = null;
            selection = null;
        }
        boolean cardVisible;
        // Reached only when contentVisible was true; otherwise cardVisible stays false without
        // getHasGuests being read.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            LiveData cardVisibleData = viewModel != null ? viewModel.getHasGuests() : null;
            updateLiveDataRegistration(6, cardVisibleData);
            cardVisible = ViewDataBinding.safeUnbox(cardVisibleData != null ? (Boolean) cardVisibleData.getValue() : null);
        } else {
            cardVisible = false;
        }
        boolean vipsChecked;
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            LiveData vipsCheckedData = viewModel != null ? viewModel.getGuestTotals() : null;
            updateLiveDataRegistration(9, vipsCheckedData);
            vipsChecked = ViewDataBinding.safeUnbox(vipsCheckedData != null ? (Boolean) vipsCheckedData.getValue() : null);
        } else {
            vipsChecked = false;
        }
        boolean hintVisible;
        if ((dirtyFlags & 0x800000L) != 0L) {
            LiveData hintVisibleData = viewModel != null ? viewModel.getDialogSeen() : null;
            updateLiveDataRegistration(10, hintVisibleData);
            hintVisible = ViewDataBinding.safeUnbox(hintVisibleData != null ? (Boolean) hintVisibleData.getValue() : null);
        } else {
            hintVisible = false;
        }
        // the read-only state is read again when a dependent value needs it
        if ((dirtyFlags & 0x2000000000000L) != 0L) {
            if (viewModel != null) {
                readOnly = viewModel.isShowOnly();
            }
            // Reached only when not forced. Without the plain-getter block, editable would still
            // hold its false default, so this re-read lets vipsEditable see the current state when
            // only slot 2 or 5 changed.
            editable = !readOnly;
            if ((dirtyFlags & 0x3000L) != 0L) {
                dirtyFlags |= editable ? 0x200000000000L : 0x100000000000L;
            }
        }
        int hintVisibility;
        if ((dirtyFlags & 0x3420L) != 0L) {
            // Example: forced true and getDialogSeen true show labelFour. If forced is false,
            // getDialogSeen was never read and hintVisible stays false, so the hint is hidden.
            boolean showHint = optionForced && hintVisible;
            dirtyFlags |= showHint ? 0x8000000L : 0x4000000L;
            hintVisibility = showHint ? View.VISIBLE : View.GONE;
        } else {
            hintVisibility = 0;
        }
        if ((dirtyFlags & 0x3050L) != 0L) {
            // Yields contentVisible && hasGuests; bit 0x200000000, set only when both hold, gates
            // the isShowOnly read used for the card.
            if (!contentVisible) {
                cardVisible = false;
            }
            dirtyFlags |= cardVisible ? 0x200000000L : 0x100000000L;
        } else {
            cardVisible = false;
        }
        boolean vipsSwitchChecked;
        if ((dirtyFlags & 0x3220L) != 0L) {
            // forced takes precedence: a forced option shows optionSwitchTwo checked whatever
            // getGuestTotals holds.
            vipsSwitchChecked = optionForced || vipsChecked;
        } else {
            vipsSwitchChecked = false;
        }
        // multipleSelected chooses between the two texts built above; outside 0x300c submitText is
        // null, but it is not applied in that case.
        String submitText = (dirtyFlags & 0x300cL) != 0L ? (multipleSelected ? multipleSubmitText : singleSubmitText) : null;
        boolean vipsEditable;
        if ((dirtyFlags & 0x3024L) != 0L) {
            vipsEditable = optionNotForced && editable;
            dirtyFlags |= vipsEditable ? 0x8000000000L : 0x4000000000L;
        } else {
            vipsEditable = false;
        }
        boolean noSelection;
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            // Read only when vipsEditable is true. With a null view model it falls back to the
            // LiveData and value captured in the submit-text block, and noSelection is true when
            // no GuestSelection is set.
            LiveData currentSelectionData = viewModel != null ? viewModel.getSelectedInvitation() : selectionData;
            updateLiveDataRegistration(2, currentSelectionData);
            noSelection = (currentSelectionData != null ? (GuestSelection) currentSelectionData.getValue() : selection) == null;
        } else {
            noSelection = false;
        }
        if ((dirtyFlags & 0x200000000L) != 0L) {
            // The card needs editable even when the plain-getter block did not run, so isShowOnly
            // is read again; with a null view model the earlier readOnly is kept.
            editable = !(viewModel != null ? viewModel.isShowOnly() : readOnly);
            if ((dirtyFlags & 0x3000L) != 0L) {
                dirtyFlags |= editable ? 0x200000000000L : 0x100000000000L;
            }
        }
        int cardVisibility;
        if ((dirtyFlags & 0x3050L) != 0L) {
            // Example: contentVisible true, getHasGuests true and isShowOnly false show cardView;
            // if any of them fails, the card is GONE.
            boolean showCard = cardVisible && editable;
            dirtyFlags |= showCard ? 0x80000L : 0x40000L;
            cardVisibility = showCard ? View.VISIBLE : View.GONE;
        } else {
            cardVisibility = 0;
        }
        long vipsSwitchFlags = dirtyFlags & 0x3024L;
        // optionSwitchTwo is enabled only when the option is not forced, the form is editable and
        // no selection exists; vipsSwitchFlags also gates applying this value below.
        boolean vipsSwitchEnabled = vipsSwitchFlags != 0L && vipsEditable && noSelection;
        if ((dirtyFlags & 0x3008L) != 0L) {
            TextViewBindingAdapter.setText(titleText, titleString);
        }
        // Everything derived from the plain getters is applied together; contentLayout and
        // optionSwitchThree are disabled when isShowOnly is true.
        if ((dirtyFlags & 0x3000L) != 0L) {
            titleText.setVisibility(titleVisibility);
            headerIcon.setVisibility(vipOptionVisibility);
            contentLayout.setEnabled(editable);
            optionSwitchOne.setVisibility(editOptionVisibility);
            optionSwitchTwo.setVisibility(vipOptionVisibility);
            optionSwitchThree.setEnabled(editable);
            optionSwitchThree.setVisibility(notifyOptionVisibility);
            TextViewBindingAdapter.setText(labelOne, labelText);
            labelOne.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x3080L) != 0L) {
            submitButton.setEnabled(submitEnabled);
        }
        // Listeners are attached only on a full invalidation, and before the setChecked calls
        // below in the same pass. Because CompoundButton.setChecked notifies its listener when the
        // state changes, a value pushed from LiveData into a switch also reaches the matching
        // view-model setter through onChanged.
        if ((dirtyFlags & 0x2000L) != 0L) {
            submitButton.setOnClickListener(mClickListener);
            CompoundButtonBindingAdapter.setListeners(optionSwitchOne, mCheckedListener2, null);
            CompoundButtonBindingAdapter.setListeners(optionSwitchTwo, mCheckedListener1, null);
            CompoundButtonBindingAdapter.setListeners(optionSwitchThree, mCheckedListener3, null);
        }
        if ((dirtyFlags & 0x300cL) != 0L) {
            TextViewBindingAdapter.setText(submitButton, submitText);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            contentLayout.setVisibility(entriesVisibility);
        }
        if ((dirtyFlags & 0x3050L) != 0L) {
            cardView.setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            scrollContainer.setVisibility(scrollVisibility);
        }
        if ((dirtyFlags & 0x3100L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(optionSwitchOne, editAllowedChecked);
        }
        if ((dirtyFlags & 0x3800L) != 0L) {
            optionSwitchOne.setEnabled(editAllowedEnabled);
        }
        if ((dirtyFlags & 0x3220L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(optionSwitchTwo, vipsSwitchChecked);
        }
        if (vipsSwitchFlags != 0L) {
            optionSwitchTwo.setEnabled(vipsSwitchEnabled);
        }
        if ((dirtyFlags & 0x3002L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(optionSwitchThree, notifyChecked);
        }
        if ((dirtyFlags & 0x3420L) != 0L) {
            labelFour.setVisibility(hintVisibility);
        }
    }

    @Override
    public final void onChanged(int sourceId, android.widget.CompoundButton callbackArg, boolean value) {
        // sourceId is the id each CheckedChangeListener was built with; a change is dropped when
        // no view model is set.
        switch(sourceId) {
            case 1 : {
                InviteGuestViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setAllAsVipsChecked(value);
                }
                break;
            }
            case 2 : {
                InviteGuestViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setEditAllowed(value);
                }
                break;
            }
            case 3 : {
                InviteGuestViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setNotifyChecked(value);
                }
                break;
            }
        }
    }
    @Override
    public final void onClicked(int sourceId, View callbackArg) {
        // sourceId is not checked because only one ClickListener exists; a click is ignored when
        // no view model is set.
        InviteGuestViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onInviteClicked();
        }
    }
}
