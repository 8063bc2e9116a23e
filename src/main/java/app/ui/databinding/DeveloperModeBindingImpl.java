/*
 * Binds the developer-mode screen to a DeveloperModeViewModel: three switches show three Boolean
 * LiveData values, and the switches and four text actions forward user input to the view model.
 * Pending work is kept as bits in dirtyFlags: 0x1, 0x2 and 0x4 for the three LiveData values, 0x8
 * for a new view model and 0x10 for a full invalidation. Setters and LiveData callbacks set bits
 * and request a rebind. executeBindings later takes and clears the bits and updates only the views
 * those bits cover. Listener objects carry integer ids that onClicked and onChanged map to
 * view-model calls.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import ui.listeners.CheckedChangeListener;
import ui.listeners.ClickListener;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mitanix.swp.R;
import com.mitanix.swp.ui.viewmodel.DeveloperModeViewModel;

public class DeveloperModeBindingImpl extends DeveloperModeBinding implements ClickListener.ClickCallback, CheckedChangeListener.CheckedChangeCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private final CompoundButton.OnCheckedChangeListener onSwitchMockDataChanged;
    @NonNull
    private final CompoundButton.OnCheckedChangeListener onSwitchLoggingChanged;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bitmask of pending work, guarded by synchronized(this) in every method after construction.
     */
    private long dirtyFlags;
    @NonNull
    private final SwitchMaterial switchDebugOverlay;
    @NonNull
    private final SwitchMaterial switchLogging;
    @NonNull
    private final SwitchMaterial switchMockData;
    @NonNull
    private final TextView actionOne;
    @NonNull
    private final TextView actionTwo;
    @NonNull
    private final TextView actionThree;
    @NonNull
    private final TextView actionFour;
    @NonNull
    private final View.OnClickListener onActionThreeClick;

    @NonNull
    private final View.OnClickListener onActionOneClick;

    /**
     * This id-2 listener is attached to switchDebugOverlay in executeBindings, not to actionTwo.
     */
    @NonNull
    private final View.OnClickListener onActionTwoClick;

    @NonNull
    private final View.OnClickListener onActionFourClick;

    /**
     * This id-5 listener is the one attached to actionTwo and opens the first card format.
     */
    @NonNull
    private final View.OnClickListener onActionTwoListener;

    public DeveloperModeBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View viewRoot) {
        // mapBindings collects 10 views, indexed 0 to 9, into the values array. sViewsWithIds
        // supplies the indices of the two views found by id; the others are located through
        // binding tags.
        this(bindingComponent, viewRoot, ViewDataBinding.mapBindings(bindingComponent, viewRoot, 10, DeveloperModeBindingImpl.sIncludes, DeveloperModeBindingImpl.sViewsWithIds));
    }
    
    private DeveloperModeBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] values) {
        // 3 is the number of observed local fields, matching LiveData slots 0 to 2 in
        // executeBindings. values[8] and values[9] are the spacer and compose view mapped in the
        // static block, and values[0] is the coordinator.
        super(bindingComponent, root, 3, (View) values[8], (ComposeView) values[9], (CoordinatorLayout) values[0]);
        // Overwritten by invalidateAll at the end of the constructor, which leaves only 0x10 set.
        dirtyFlags = -1L;
        // Clearing each tag removes the binding marker that mapBindings used to find that view.
        coordinator.setTag(null);
        switchLogging = (SwitchMaterial) values[1];
        switchLogging.setTag(null);
        switchDebugOverlay = (SwitchMaterial) values[2];
        switchDebugOverlay.setTag(null);
        switchMockData = (SwitchMaterial) values[3];
        switchMockData.setTag(null);
        actionOne = (TextView)values[4];
        actionOne.setTag(null);
        actionTwo = (TextView)values[5];
        actionTwo.setTag(null);
        actionThree = (TextView)values[6];
        actionThree.setTag(null);
        actionFour = (TextView)values[7];
        actionFour.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);

		// The integer ids must match the case labels in onClicked and
		// onChanged; a mismatch routes a click to the wrong action.
		onActionThreeClick = new ClickListener(this, 6);
		onActionOneClick = new ClickListener(this, 4);
		onActionTwoClick = new ClickListener(this, 2);
		onActionFourClick  = new ClickListener(this, 7);
	    onActionTwoListener = new ClickListener(this, 5);

        // Checked-change ids 3 and 1 belong to switchMockData and switchLogging and are dispatched
        // by onChanged, separately from the click ids handled by onClicked.
        onSwitchMockDataChanged = new CheckedChangeListener(this, 3);
	    onSwitchLoggingChanged = new CheckedChangeListener(this, 1);

        // Forces the first executeBindings to attach all listeners and read every LiveData value,
        // since 0x10 is part of every mask checked there.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int bitmask) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is
        // bleMobileAccessEnabled, 1 is pseudoIdEnabled and 2 is lunchMenusAlwaysVisibleEnabled.
        // Returning true tells the base class to request a rebind.
        switch (localFieldId) {
            case 2: {
                return onChangeStateThird((MutableLiveData) object, bitmask);
            }
            case 1: {
                return onChangeStateSecond((MutableLiveData) object, bitmask);
            }
            case 0: {
                return onChangeStateFirst((MutableLiveData) object, bitmask);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // 3 is the view-model variable id, the same id passed to notifyPropertyChanged; any other
        // id is rejected by returning false.
        if (3 == variableId) {
            setViewModel((DeveloperModeViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final DeveloperModeViewModel ViewModel) {
        viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is part of masks 0x19, 0x1A and 0x1C, so a new view model re-registers and
            // re-reads all three LiveData values. It is not part of 0x10, so the listeners are not
            // reattached.
            dirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
	public final void onClicked(final int viewId, @Nullable final View view) {
		// Each case reads viewModel into a local once and skips the call when no view model is
		// set, so clicks before setViewModel do nothing. Ids map as follows: 6 is actionThree, 7
		// actionFour, 5 actionTwo, 4 actionOne and 2 switchDebugOverlay.
		switch (viewId) {
			case 6: {
				final DeveloperModeViewModel intentTimeBookingsViewModel = viewModel;
				if (intentTimeBookingsViewModel != null) {
					intentTimeBookingsViewModel.resetAppState();
				}
				break;
			}
			case 7: {
			    final DeveloperModeViewModel intentTimeBookingsViewModel = viewModel;
				if (intentTimeBookingsViewModel != null) {
					intentTimeBookingsViewModel.navigateBack();
				}
				break;
			}
			case 5: {
			    final DeveloperModeViewModel intentTimeBookingsViewModel = viewModel;
				if (intentTimeBookingsViewModel != null) {
					intentTimeBookingsViewModel.openFirstCardFormat();
				}
				break;
			}
			case 4: {
			    final DeveloperModeViewModel intentTimeBookingsViewModel = viewModel;
				if (intentTimeBookingsViewModel != null) {
					intentTimeBookingsViewModel.openCardFormat();
				}
				break;
			}
			case 2: {
			    final DeveloperModeViewModel intentTimeBookingsViewModel = viewModel;
				if (intentTimeBookingsViewModel != null) {
					// Receives the clicked view rather than a checked state, because this switch
					// is wired through a click listener.
					intentTimeBookingsViewModel.onPseudoIdSwitchChanged(view);
				}
				break;
			}
		}
	}

    @Override
	public final void onChanged(final int viewId, @Nullable final CompoundButton switchMaterial, final boolean value) {
		// Ids 3 (switchMockData) and 1 (switchLogging) come from the CheckedChangeListener
		// instances, and the new checked state is passed straight to the view model.
		switch (viewId) {
			case 3: {
				final DeveloperModeViewModel developerModeViewModel = viewModel;
				if (developerModeViewModel != null) {
					developerModeViewModel.setLunchMenusAlwaysVisibleEnabled(value);
				}
				break;
			}
			case 1: {
			    final DeveloperModeViewModel developerModeViewModel = viewModel;
				if (developerModeViewModel != null) {
					developerModeViewModel.setBleMobileAccessEnabled(value);
				}
				break;
			}
		}
	}

    @Override
    protected void executeBindings() {
	    long l;
	    synchronized (this) {
		    // Taking and clearing the flags under the lock means bits set while this pass runs
		    // survive for the next pass.
		    l = this.dirtyFlags;
		    this.dirtyFlags = 0L;
	    }
	    final DeveloperModeViewModel model = this.viewModel;
	    boolean lunchMenusAlwaysVisibleEnabled;
	    boolean pseudoIdEnabled;
	    boolean bleMobileAccessEnabled;
        // 0x1F covers every bit; when none is set, all three values default to false and no view
        // is updated below.
        if ((l & 0x1FL) != 0L) {
            if ((l & 0x19L) != 0L) {
	            LiveData moveData = null;
                if (model != null) {
                    moveData = model.getBleMobileAccessEnabled();
                }
	            // Re-registering slot 0 moves observation to the current view model's LiveData, or
	            // drops it when moveData is null.
	            this.updateLiveDataRegistration(0, moveData);
	            // safeUnbox turns a null LiveData or a null value into false.
	            bleMobileAccessEnabled = ViewDataBinding.safeUnbox(moveData != null ? (Boolean) moveData.getValue() : null);
            }
            else {
	            bleMobileAccessEnabled = false;
            }
            // For example, a change to pseudoIdEnabled sets only 0x2, so only this block and the
            // 0x1A update below run, and only switchDebugOverlay is rechecked.
            if ((l & 0x1AL) != 0L) {
	            LiveData moveData = null;
                if (model != null) {
                    moveData = model.getPseudoIdEnabled();
                }
	            this.updateLiveDataRegistration(1, moveData);
	            pseudoIdEnabled = ViewDataBinding.safeUnbox(moveData != null ? (Boolean) moveData.getValue() : null);
            }
            else {
	            pseudoIdEnabled = false;
            }
            if ((l & 0x1CL) != 0L) {
	            LiveData moveData = null;
                if (model != null) {
                    moveData = model.getLunchMenusAlwaysVisibleEnabled();
                }
	            this.updateLiveDataRegistration(2, moveData);
	            lunchMenusAlwaysVisibleEnabled = ViewDataBinding.safeUnbox(moveData != null ? (Boolean) moveData.getValue() : null);
            }
            else {
	            lunchMenusAlwaysVisibleEnabled = false;
            }
        }
        else {
	        pseudoIdEnabled = false;
	        lunchMenusAlwaysVisibleEnabled = false;
	        bleMobileAccessEnabled = false;
        }
        
        // 0x19 combines the logging LiveData bit with the view-model bit and the invalidate bit.
        if ((l & 0x19L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchLogging, bleMobileAccessEnabled);
        }
        // The listeners are final, so they are attached only on a full invalidation (0x10) and not
        // when the view model is replaced; the handlers read viewModel at event time instead.
        if ((l & 0x10L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.switchLogging, onSwitchLoggingChanged, null);
            this.switchDebugOverlay.setOnClickListener(onActionTwoClick);
            CompoundButtonBindingAdapter.setListeners(this.switchMockData, onSwitchMockDataChanged, null);
            this.actionOne.setOnClickListener(onActionOneClick);
            this.actionTwo.setOnClickListener(onActionTwoListener);
            this.actionThree.setOnClickListener(onActionThreeClick);
            this.actionFour.setOnClickListener(onActionFourClick);
        }
        if ((l & 0x1AL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchDebugOverlay, pseudoIdEnabled);
        }
        if ((l & 0x1CL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchMockData, lunchMenusAlwaysVisibleEnabled);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone already triggers every block in
            // executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private boolean onChangeStateFirst(final MutableLiveData LiveData, final int n) {
        // Only bitmask 0 marks the value dirty; it sets 0x1 so the 0x19 blocks run. Any other
        // bitmask reports no change.
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStateThird(final MutableLiveData LiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                // Sets 0x4 so the 0x1C blocks reread lunchMenusAlwaysVisibleEnabled and recheck
                // switchMockData.
                dirtyFlags |= 0x4;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeStateSecond(final MutableLiveData LiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                // Sets 0x2 so the 0x1A blocks reread pseudoIdEnabled and recheck
                // switchDebugOverlay.
                dirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }
    
    static {
        // There are no included layouts. Only the spacer (benchmark_guideline, index 8) and the
        // compose view (index 9) are found by id, matching the casts in the constructor.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.benchmark_guideline, 8);
        DeveloperModeBindingImpl.sViewsWithIds.put(R.id.compose_view, 9);
    }
}
