/*
 * Binds an AddLicensePlateViewModel into the license plate dialog: the positive button's enabled
 * state, the plate field's text watcher and the switch's checked state. Changes are recorded as
 * bits in dirtyFlags: 0x1 when the save-enabled LiveData changes, 0x2 when the default-switch
 * LiveData changes, 0x4 when a new model is set, and 0x8 after invalidateAll. executeBindings
 * takes and clears these bits under a lock, then refreshes only the views whose mask matches.
 * Switch toggles come back through onChanged and go to the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mitanix.component_access.ui.viewmodel.AddLicensePlateViewModel;

import app.res2.MiscFlags;
import res.ViewIds;
import ui.listeners.CheckedChangeListener;

public class LicensePlateDialogBindingImpl extends LicensePlateDialogBinding implements CheckedChangeListener.CheckedChangeCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 4 to 13 of the bindings array. Slots 0 to 3 are the views the
     * constructor re-tags: root, plate input, switch and positive button.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.appBarLayout, 4);
        sViewsWithIds.put(ViewIds.toolbar, 5);
        sViewsWithIds.put(ViewIds.plateScrollView, 6);
        sViewsWithIds.put(ViewIds.constraintRoot, 7);
        sViewsWithIds.put(ViewIds.plateTitleText, 8);
        sViewsWithIds.put(ViewIds.plateLayout, 9);
        sViewsWithIds.put(ViewIds.plateSubtitleText, 10);
        sViewsWithIds.put(ViewIds.buttonNegative, 11);
        sViewsWithIds.put(ViewIds.cardFirst, 12);
        sViewsWithIds.put(ViewIds.buttonNeutral, 13);
    }

    private final CompoundButton.OnCheckedChangeListener checkedListener;
    private ModelTextWatcher textWatcher;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x8.
     */
    private long dirtyFlags = -1L;

    public LicensePlateDialogBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 14 is the number of binding slots, matching indices 0 to 13 used by the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LicensePlateDialogBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Two observed slots: slot 0 is the save-enabled LiveData and slot 1 the default-switch
        // LiveData. These match the updateLiveDataRegistration ids and the onFieldChange cases.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[4]
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[11]
                , (MaterialButton) bindings[13]
                , (MaterialCardView) bindings[12]
                , (NestedScrollView) bindings[6]
                , (TextInputLayout) bindings[9]
                , (TextInputEditText) bindings[1]
                , (ConstraintLayout) bindings[7]
                , (CoordinatorLayout) bindings[0]
                , (SwitchMaterial) bindings[2]
                , (Toolbar) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
        );
        this.buttonPositive.setTag(null);
        this.plateInput.setTag(null);
        this.coordinatorRoot.setTag("license_plate_dialog");
        this.switchToggle.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this switch when CheckedChangeListener calls back into onChanged.
        checkedListener = new CheckedChangeListener(this, 1);
        // Runs last, after all views and the listener are in place, so the first binding pass sees
        // a complete object.
        invalidateAll();
    }

    private boolean onChangeModelFirst(final LiveData liveData, final int localFieldId) {
        // Only field id MiscFlags.flagZero marks bit 0x1 and reports a change; any other id is
        // ignored and returns false.
        if (localFieldId == MiscFlags.flagZero) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSecond(final LiveData liveData, final int localFieldId) {
        if (localFieldId == MiscFlags.flagZero) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the registration slot: 0 for save-enabled, 1 for the default switch.
        // Other slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeModelFirst((LiveData) object, fieldId);
            case 1:
                return onChangeModelSecond((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id MiscFlags.flagThree. Any other id leaves the binding untouched
        // and returns false.
        if (MiscFlags.flagThree == variableId) {
            setModel((AddLicensePlateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, sets bit 0x4 and requests a rebind. Bit 0x4 lies in all three masks 0xc,
     * 0xd and 0xe, so the watcher, the button and the switch are all rebound from the new model.
     */
    public void setModel(final AddLicensePlateViewModel model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(MiscFlags.flagThree);
        super.requestRebind();
    }

    @Override
    public final void onChanged(final int sourceId, final CompoundButton view, final boolean callbackArg_0) {
        // Reads the field once, so the null check and the call use the same object. Toggles made
        // while no model is set are dropped.
        final AddLicensePlateViewModel model_ = model;
        if (model_ != null) {
            model_.onDefaultChecked(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. Changes that arrive during this pass set
        // fresh bits and trigger the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final AddLicensePlateViewModel model = this.model;
        boolean buttonEnabled = false;
        ModelTextWatcher plateTextWatcher = null;
        boolean switchChecked = false;

        // Example: only the save-enabled value changed, so the flags are 0x1. 0x1 & 0xd is
        // nonzero, so the button updates, while 0x1 & 0xc and 0x1 & 0xe are zero, so the watcher
        // and switch are left alone.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (model != null) {
                    // A single watcher instance is created lazily and reused, then pointed at the
                    // current model.
                    if (textWatcher == null) {
                        textWatcher = new ModelTextWatcher();
                    }
                    plateTextWatcher = textWatcher.withViewModel(model);
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData buttonEnabledData;
                if (model != null) {
                    buttonEnabledData = model.getSaveEnabled();
                } else {
                    buttonEnabledData = null;
                }
                // Registering in slot 0 makes later value changes reach onFieldChange case 0. With
                // no model, null is passed for that slot.
                updateLiveDataRegistration(0, buttonEnabledData);
                // safeUnbox turns a missing or null value into false, so the button is disabled
                // until the model supplies true.
                buttonEnabled = ViewDataBinding.safeUnbox(buttonEnabledData != null ? (Boolean) buttonEnabledData.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData switchCheckedData;
                if (model != null) {
                    switchCheckedData = model.getDefaultSwitch();
                } else {
                    switchCheckedData = null;
                }
                updateLiveDataRegistration(1, switchCheckedData);
                // As with the button, a missing model or value leaves the switch unchecked.
                switchChecked = ViewDataBinding.safeUnbox(switchCheckedData != null ? (Boolean) switchCheckedData.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.buttonPositive.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With no model, plateTextWatcher is still null here, so no watcher is installed on
            // the plate field.
            TextViewBindingAdapter.setTextWatcher(this.plateInput, null, plateTextWatcher, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchToggle, switchChecked);
        }
        // The listener is attached only on a full invalidation, which happens once after
        // construction, not on every model or value change.
        if ((dirtyFlags & 0x8L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.switchToggle, checkedListener, null);
        }
    }

    // Forwards text changes of the plate input to the view model
    public static class ModelTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        /**
         * Set by withViewModel. onTextChanged calls it without a null check, so executeBindings
         * installs this watcher only when a model exists.
         */
        private AddLicensePlateViewModel viewModel;

        @Override
        public void onTextChanged(final CharSequence cs, final int start, final int before, final int count) {
            viewModel.onTextChanged(cs, start, before, count);
        }

        public ModelTextWatcher withViewModel(final AddLicensePlateViewModel vm) {
            viewModel = vm;
            // Returning null for a null model tells the caller there is no watcher to install.
            return vm == null ? null : this;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x8 left by invalidateAll, means a rebind is still
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x8 rather than OR-ing it in. The other bits need not be kept, because 0x8
            // alone matches masks 0xc, 0xd, 0xe and 0x8, so every view is rebound.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
