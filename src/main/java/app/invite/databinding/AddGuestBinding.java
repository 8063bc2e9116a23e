/*
 * Binds the add-guest layout to an AddGuestViewModel. The submit button is enabled from the
 * model's hasGuests LiveData, and text typed in the input field is forwarded to the model's
 * onQueryChanged. setViewModel, LiveData changes and invalidateAll each set a bit in dirtyFlags
 * and request a rebind. executeBindings then copies and clears the bits under the lock and updates
 * only the views those bits cover.
 */
package app.invite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mitanix.feature_invite.ui.viewmodel.AddGuestViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.invite.ids.DimensionIds;
import app.invite.ids.InviteGuestViewIds;

public class AddGuestBinding extends AbstractAddGuestBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots in the bindings array that mapBindings builds. Slots 0 to 2
        // (root, input field, submit button) are not listed here and come from the layout's
        // binding tags.
        sViewsWithIds.put(InviteGuestViewIds.addGuestInputLayout, 3);
        sViewsWithIds.put(InviteGuestViewIds.addGuestChipGroup, 4);
        sViewsWithIds.put(InviteGuestViewIds.addGuestTitle, 5);
        sViewsWithIds.put(InviteGuestViewIds.addGuestSubtitle, 6);
        sViewsWithIds.put(InviteGuestViewIds.addGuestList, 7);
    }
    private GuestTextWatcher textWatcher;
    /**
     * Starting at -1 leaves every bit set, so hasPendingBindings is true before the first pass.
     * The constructor's invalidateAll then replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    private AddGuestBinding(DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // A local field count of 1 reserves observed slot 0, which holds the hasGuests LiveData.
        super(bindingComponent, root, 1, (TextView)bindings[5], (MaterialButton)bindings[2], (ChipGroup)bindings[4], (TextInputLayout)bindings[3], (TextInputEditText)bindings[1], (CoordinatorLayout)bindings[0], (RecyclerView)bindings[7], (TextView)bindings[6]);
        // Clears the binding tags that mapBindings used to find these three views.
        submitButton.setTag(null);
        inputEdit.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public AddGuestBinding( DataBindingComponent bindingComponent,  View root) {
        // 8 is the size of the bindings array, slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Only slot 0 is observed; a change reported for any other slot is ignored and returns
        // false.
        switch (index) {
        case 0 :
            return onLoadingChanged((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData hasGuests, int fieldId) {
        // Only this field id sets bit 0x1 and returns true to trigger a rebind; any other id
        // leaves the flags unchanged.
        if (fieldId == DimensionIds.zeroCode) {
            synchronized (this) {
                    dirtyFlags |= (long) 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId,  Object variable) {
        boolean variableSet = true;
        if (DimensionIds.threeCode == variableId) {
            setViewModel(((AddGuestViewModel) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AddGuestViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes executeBindings refresh both the button state and the text watcher.
            dirtyFlags |= (long) 0x2;
        }
        notifyPropertyChanged(DimensionIds.threeCode);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // flag 0x1: guest list state changed, 0x2: view model changed, 0x4: full rebind
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the same lock means a flag set during this pass
            // survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextViewBindingAdapter.OnTextChanged viewModelOnQueryTextChangedListener = null;
        LiveData viewModelHasGuests = null;
        AddGuestViewModel viewModel = this.viewModel;
        Boolean viewModelHasGuestsGet = null;
        boolean viewModelHasGuestsGetValueJavaLangObjectNull = false;

        // The mask 0x7 covers all three flags, so the button state is recomputed on any change.
        long dirtyFlagsAndX1 = dirtyFlags & 0x7L;
        if (dirtyFlagsAndX1 != 0) {
            // The watcher is rebuilt only on a model change or a full rebind. One GuestTextWatcher
            // instance is reused and repointed at the current model.
            if (((dirtyFlags & 0x6L)!= 0)&&(viewModel != null)) {
                    if (textWatcher == null) {
                        textWatcher = new GuestTextWatcher();
                    }
                viewModelOnQueryTextChangedListener = textWatcher.withViewModel(viewModel);
            }
            if (viewModel != null) {
                viewModelHasGuests = viewModel.getHasGuests();
            }
            // Moves slot 0's observation to the current LiveData. Passing null when there is no
            // model drops the earlier observation.
            updateLiveDataRegistration(0, viewModelHasGuests);
            if (viewModelHasGuests != null) {
                viewModelHasGuestsGet = ((Boolean) viewModelHasGuests.getValue());
            }
            // safeUnbox turns null into false. With no model or no value, the button is disabled;
            // with hasGuests holding true, it is enabled.
            viewModelHasGuestsGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelHasGuestsGet);
        }
        if (dirtyFlagsAndX1 != 0) {
            this.submitButton.setEnabled(viewModelHasGuestsGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x6L)!= 0) {
            // If the model is null, the listener stays null, so this installs no query callback.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, viewModelOnQueryTextChangedListener, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigned rather than OR-ed. Bit 0x4 passes both the 0x7 and 0x6 checks, so every
                // view is refreshed.
                this.dirtyFlags = 0x4;
        }
        requestRebind();
    }
    public static class GuestTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private AddGuestViewModel viewModel;
        public GuestTextWatcher withViewModel(AddGuestViewModel value) {
            this.viewModel = value;
            // Returns null for a null model, so the caller then installs no listener.
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged( CharSequence query, int start, int before, int count) {
            // Forwards each change with the TextWatcher's start, before and count values
            // unchanged.
            viewModel.onQueryChanged(query, start, before, count);
        }
    }
}
