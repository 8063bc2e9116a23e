/*
 * Binds the email sign-in form to SignInViewModel by observing six LiveData values and recording
 * which ones changed in a bit set. Each executeBindings pass recomputes only the views whose
 * inputs changed. onFieldChange maps a notifying slot to its dirty bit, while setViewModel and
 * invalidateAll set bits 64 and 128. executeBindings derives the submit button's text and enabled
 * state, the email text and its watcher, and the message text's visibility and click action.
 * Anonymous continuation runs through onClicked, and email edits through the nested
 * SignInTextWatcher.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mitanix.component_settings.domain.entity.Settings;
import com.mitanix.feature_auth.ui.viewmodel.SignInViewModel;

public class SignInFragmentContentBindingImpl extends SignInFragmentContentBinding implements ui.listeners.ClickListener.ClickCallback {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    /**
     * Created on first bind and reused afterwards, so a new view model retargets the same watcher
     * instead of allocating another.
     */
    private SignInTextWatcher emailChangedListener;

    /**
     * A single listener for the message text, set only on a full invalidation. onClicked reads the
     * current view model at click time, so a view-model swap needs no new listener.
     */
    private final View.OnClickListener clickListener;

    private final ConstraintLayout rootLayout;

    /**
     * Bits 1 to 32 mark LiveData changes in slot order: SSO label, settings, company, email,
     * has-input, input-valid. Bit 64 marks a new view model and 128 a full invalidation.
     * executeBindings adds higher bits only to its local copy.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;
        // Slots 4 to 7 hold views found by id; slots 0 to 3 are the tagged root, email input,
        // submit button and message text, whose tags the constructor clears.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(auth.ViewIds.infoText, 4);
        viewsWithIds.put(auth.ViewIds.titleText, 5);
        viewsWithIds.put(auth.ViewIds.inputLayout, 6);
        viewsWithIds.put(auth.ViewIds.helperText, 7);
    }

    public SignInFragmentContentBindingImpl(
        @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @androidx.annotation.NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private SignInFragmentContentBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Six observable slots, matching the six onChange handlers that onFieldChange dispatches
        // to.
        super(bindingComponent, root, 6,
            (MaterialButton) bindings[2],
            (TextInputEditText) bindings[1],
            (TextInputLayout) bindings[6],
            (TextView) bindings[5],
            (TextView) bindings[3],
            (TextView) bindings[7],
            (TextView) bindings[4]);
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        this.clickListener = new ui.listeners.ClickListener(this, 1);
        // Schedules a full pass so every view gets its initial state even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Each handler reacts only to the whole-value notification id; any other field id counts as no
     * change and leaves the flags untouched.
     */
    private boolean onChangeInputValid(MutableLiveData object, int fieldId) {
        if (fieldId == auth.BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCompanyLiveData(MutableLiveData object, int fieldId) {
        if (fieldId == auth.BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSettings(MutableLiveData object, int fieldId) {
        if (fieldId == auth.BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSsoLabel(LiveData object, int fieldId) {
        if (fieldId == auth.BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmail(MutableLiveData object, int fieldId) {
        if (fieldId == auth.BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasInput(MutableLiveData object, int fieldId) {
        if (fieldId == auth.BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; an unknown
        // slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSsoLabel((LiveData) object, fieldId);
            case 1 :
                return onChangeSettings((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeCompanyLiveData((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeEmail((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeHasInput((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeInputValid((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object value) {
        if (auth.BindingVariables.viewModel == variableId) {
            setViewModel((SignInViewModel) value);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable SignInViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(auth.BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int sourceId, View view) {
        // Reads the field at click time, so a click after the view model is cleared does nothing.
        final SignInViewModel viewModel = this.viewModel;
        // viewModel != null && viewModel::continueAnonymously
        if (viewModel != null) {
            viewModel.continueAnonymously();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a notification that arrives mid-pass sets
        // fresh bits that are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelSsoLabelGetValue = null;
        LiveData viewModelInputValid = null;
        boolean viewModelCompanyLiveDataGetValue = false;
        boolean viewModelNotCompany = false;
        boolean viewModelInputValidGetValue = false;
        LiveData viewModelCompanyLiveData = null;
        boolean viewModelHasInputGetValue = false;
        boolean submitEnabled = false;
        boolean useSubmitLabel = true;
        SignInViewModel viewModel = this.viewModel;
        int viewVisibility = 0;
        String submitButtonText = null;
        String viewModelEmailGetValue = null;
        SignInTextWatcher textWatcher = null;
        LiveData viewModelEmail = null;
        LiveData viewModelSsoLabel = null;
        LiveData viewModelHasInput = null;
        LiveData viewModelSettings = null;

        // 0xff covers every source bit; the branch bits set below exist only in this local copy
        // and steer which dependent LiveData get read.
        if (((dirtyFlags & 0xffL) != 0)) {

            // The watcher depends only on the view model, so it is rebuilt on bit 64 or 128 and
            // stays null when no view model is set.
            if (((dirtyFlags & 0xc0L) != 0) && viewModel != null) {
                // read viewModel::onEmailChanged
                textWatcher = (((emailChangedListener == null) ? (emailChangedListener = new SignInTextWatcher()) : emailChangedListener)).bind(viewModel);
            }
            if (((dirtyFlags & 0xc2L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.getSettings()
                    viewModelSettings = viewModel.getSettings();
                }
                // Registering slot 1 even with null drops any earlier observation, so a removed
                // view model stops driving the message text.
                updateLiveDataRegistration(1, viewModelSettings);

                Settings settings = (viewModelSettings != null) ? (Settings) viewModelSettings.getValue() : null;
                // A missing settings value counts as preview not allowed, so the message text
                // stays GONE until settings arrive.
                boolean settingsEnabled = settings != null && settings.isAppPreviewAllowed();
                if (settingsEnabled) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
                viewVisibility = settingsEnabled ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0xc8L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.getEmail()
                    viewModelEmail = viewModel.getEmail();
                }
                updateLiveDataRegistration(3, viewModelEmail);

                viewModelEmailGetValue = (viewModelEmail != null) ? (String) viewModelEmail.getValue() : null;
            }
            // 0xf5 is every input of the button text (SSO label, company, has-input, input-valid,
            // view model, full); 0xf4 is the same minus the SSO label and drives the enabled state
            // alone.
            if (((dirtyFlags & 0xf5L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.getInputValid()
                    viewModelInputValid = viewModel.getInputValid();
                }
                updateLiveDataRegistration(5, viewModelInputValid);
                // safeUnbox turns a null value into false, so an unset input-valid disables the
                // button and forces the SSO label.
                viewModelInputValidGetValue = ViewDataBinding.safeUnbox((viewModelInputValid != null) ? (Boolean) viewModelInputValid.getValue() : null);
                // Two pairs of branch bits: 0x8000/0x4000 record valid or not for the
                // enabled-state path, and 0x20000/0x10000 do the same for the text path. Only the
                // valid bits lead to reading the company flag.
                if ((dirtyFlags & 0xf4L) != 0) {
                    if (viewModelInputValidGetValue) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xf5L) != 0) {
                    if (viewModelInputValidGetValue) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }
        }
        // The company flag is read only when input is valid on either path; with invalid input,
        // slot 2's registration is not updated and its value is never consulted.
        if (((dirtyFlags & 0x28000L) != 0)) {
            if (viewModel != null) {
                // read viewModel.getCompanyLiveData()
                viewModelCompanyLiveData = viewModel.getCompanyLiveData();
            }
            updateLiveDataRegistration(2, viewModelCompanyLiveData);

            boolean companyValue = ViewDataBinding.safeUnbox((viewModelCompanyLiveData != null) ? (Boolean) viewModelCompanyLiveData.getValue() : null);
            // For the text path, 0x800 records a company and 0x400 none; only 0x400 leads on to
            // reading has-input.
            if ((dirtyFlags & 0x20000L) != 0) {
                viewModelCompanyLiveDataGetValue = companyValue;
                if (viewModelCompanyLiveDataGetValue) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // For the enabled path, 0x2000 records no company, the only case where has-input still
            // matters for enabling.
            if ((dirtyFlags & 0x8000L) != 0) {
                viewModelNotCompany = !companyValue;
                if (viewModelNotCompany) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }

        // Has-input is needed only when no company is set, on either path; for example, valid
        // input with a company skips this read entirely.
        if (((dirtyFlags & 0x2400L) != 0)) {
            if (viewModel != null) {
                // read viewModel.getHasInput()
                viewModelHasInput = viewModel.getHasInput();
            }
            updateLiveDataRegistration(4, viewModelHasInput);

            boolean hasInputValue = ViewDataBinding.safeUnbox((viewModelHasInput != null) ? (Boolean) viewModelHasInput.getValue() : null);
            // The masks tie each value to its path: has-input feeds the label only through 0x400,
            // and its negation feeds enabling only through 0x2000.
            viewModelHasInputGetValue = (dirtyFlags & 0x400L) != 0 && hasInputValue;
            submitEnabled = (dirtyFlags & 0x2000L) != 0 && !hasInputValue;
        }
        // The fixed label replaces the SSO label when the input is valid and either a company is set or getHasInput() is true
        if ((dirtyFlags & 0x20000L) != 0) {
            if (!viewModelCompanyLiveDataGetValue) {
                useSubmitLabel = viewModelHasInputGetValue;
            }
        }
        else {
            useSubmitLabel = false;
        }
        // The button is enabled only for valid input without a company and while getHasInput() is false
        if ((dirtyFlags & 0x8000L) == 0 || !viewModelNotCompany) {
            submitEnabled = false;
        }
        if ((dirtyFlags & 0xf4L) == 0 || !viewModelInputValidGetValue) {
            submitEnabled = false;
        }
        // Worked case: valid input, no company and has-input false give useSubmitLabel false and
        // submitEnabled true, so the button shows the SSO label and is enabled. With has-input
        // true, it shows the submitLabel string and is disabled.
        if (((dirtyFlags & 0xf5L) != 0)) {
            if (!viewModelInputValidGetValue) {
                useSubmitLabel = false;
            }
            // 0x200 and 0x100 record which label wins; only 0x100 triggers reading the SSO label,
            // so that label is not re-read while the fixed label shows.
            if (useSubmitLabel) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }
        else {
            useSubmitLabel = false;
        }
        if (((dirtyFlags & 0x100L) != 0)) {
            if (viewModel != null) {
                // read viewModel.getSsoLabel()
                viewModelSsoLabel = viewModel.getSsoLabel();
            }
            updateLiveDataRegistration(0, viewModelSsoLabel);
            // A null SSO label LiveData or value leaves the button text null.
            if (viewModelSsoLabel != null) {
                // read viewModel.getSsoLabel().getValue()
                viewModelSsoLabelGetValue = (String) viewModelSsoLabel.getValue();
            }
        }
        if (((dirtyFlags & 0xf5L) != 0)) {
            submitButtonText = useSubmitLabel ? this.submitButton.getResources().getString(auth.AppStrings.submitLabel) : viewModelSsoLabelGetValue;
        }
        if ((dirtyFlags & 0xf4L) != 0) {
            // Guarded by 0xf4, so a change to the SSO label alone leaves the enabled state as it
            // was.
            this.submitButton.setEnabled(submitEnabled);
        }

        if (((dirtyFlags & 0xf5L) != 0)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
        }
        if (((dirtyFlags & 0xc8L) != 0)) {
            // The adapter skips setting text that is unchanged, so echoing the view model's email
            // back does not reset the field on every keystroke.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGetValue);
        }
        if (((dirtyFlags & 0xc0L) != 0)) {
            // Replaces the previous text-changed watcher; with no view model the watcher argument
            // is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, textWatcher, null, null);
        }
        // Only a full invalidation installs the click listener, since the listener looks up the
        // view model when clicked.
        if (((dirtyFlags & 0x80L) != 0)) {
            // read viewModel::continueAnonymously
            this.messageText.setOnClickListener(this.clickListener);
        }
        if (((dirtyFlags & 0xc2L) != 0)) {
            // read viewModel.getSettings()
            this.messageText.setVisibility(viewVisibility);
        }
    }
    public static class SignInTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private SignInViewModel viewModel;
        public SignInTextWatcher bind(SignInViewModel value) {
            this.viewModel = value;
            // Returns null for a null view model so the adapter receives no watcher; the instance
            // itself is kept for reuse.
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Forwards each change with the adapter's start, before and count values unchanged.
            viewModel.onEmailChanged(text, start, before, count);
        }
}}
