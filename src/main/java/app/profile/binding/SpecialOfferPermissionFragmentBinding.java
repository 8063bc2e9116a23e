/*
 * Data-binding class for the special offer permission layout. It keeps the switch in step with the
 * view model's isChecked LiveData and wires the switch and the action button to the model. Changes
 * are recorded as bits in dirtyFlags under the object's lock, requestRebind schedules
 * executeBindings, and executeBindings clears the bits and updates only what they cover. Until a
 * model is set, the switch is unchecked and both listeners are null.
 */
package app.profile.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.mitanix.feature_profile.ui.viewmodel.SpecialOfferPermissionViewModel;

import databinding.BR;
import profile.ViewIds;

/**
 * Binds the special offer permission layout: the switch shows and sets the view model's choice,
 * the action button saves it.
 */
public class SpecialOfferPermissionFragmentBinding extends AbstractSpecialOfferPermissionBinding {

    /**
     * Maps static view ids to their slots in the bindings array. Slots 0, 1 and 6 (root, action
     * button and switch) are absent here; instead, the constructor clears their tags.
     */
    private static final SparseIntArray viewIdsToIndex = new SparseIntArray();
    static {
        viewIdsToIndex.put(ViewIds.titleText, 2);
        viewIdsToIndex.put(ViewIds.iconImage, 3);
        viewIdsToIndex.put(ViewIds.firstContainer, 4);
        viewIdsToIndex.put(ViewIds.secondContainer, 5);
        viewIdsToIndex.put(ViewIds.descriptionText, 7);
        viewIdsToIndex.put(ViewIds.statusText, 8);
        viewIdsToIndex.put(ViewIds.hintText, 9);
    }

    // bit 0: isChecked, bit 1: model, bit 2: invalidate all
    private long dirtyFlags = -1L;

    public SpecialOfferPermissionFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdsToIndex));
    }

    private SpecialOfferPermissionFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the isChecked LiveData, registered
        // under id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        this.permissionSwitch.setTag(null);
        setRootTag(root);
        // Replaces the flags with the invalidate-all bit and schedules the first pass, so the
        // switch and listeners are set once even with no model.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isChecked LiveData, whose changes arrive as BR._all; returning true
        // asks the library to rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setModel((SpecialOfferPermissionViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(SpecialOfferPermissionViewModel model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so flags set during this pass
            // trigger another pass rather than being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        final SpecialOfferPermissionViewModel model = this.model;
        boolean checked = false;
        // Mask 0x7 re-reads the switch on any change, while 0x6 rewires the listeners only when
        // the model changed or everything was invalidated. For example, flags 0x1 from a LiveData
        // update pass the first test and fail the second.
        if ((flags & 0x7L) != 0) {
            MutableLiveData<Boolean> isChecked = model != null ? model.isChecked() : null;
            // Moves the observation to the current model's LiveData; a null model drops it.
            updateLiveDataRegistration(0, isChecked);
            // safeUnbox turns a null or missing value into false.
            checked = safeUnbox(isChecked != null ? isChecked.getValue() : null);
            // The adapter only calls setChecked when the switch differs, so an update that matches
            // the switch fires no change listener.
            CompoundButtonBindingAdapter.setChecked(this.permissionSwitch, checked);
        }
        if ((flags & 0x6L) != 0) {
            this.permissionSwitch.setOnCheckedChangeListener(model == null ? null
                : (CompoundButton button, boolean isChecked) -> model.setChecked(isChecked));
            this.actionButton.setOnClickListener(model == null ? null : view -> model.saveNotificationPermission());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
