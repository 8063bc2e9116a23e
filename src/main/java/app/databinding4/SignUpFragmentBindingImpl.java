/*
 * Binds the sign-up form to SignUpViewModel. The submit button's enabled state follows the view
 * model's submit-enabled LiveData, and text changes in the name field go to onFormChanged. The
 * footer text shows only when settings allow app preview and opens sign-in when clicked. Two
 * LiveData slots report through onFieldChange into dirty bits 1 and 2, setViewModel sets bit 4 and
 * invalidateAll bit 8. executeBindings consumes the bits and updates only the affected views,
 * reusing one watcher and one click listener.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mitanix.component_settings.domain.entity.Settings;
import com.mitanix.feature_auth.ui.viewmodel.SignUpViewModel;

public class SignUpFragmentBindingImpl extends AbstractSignUpFragmentBinding implements ui.listeners.ClickListener.ClickCallback {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    /**
     * Created lazily and reused; bind retargets it to the current view model.
     */
    private SignUpTextWatcher formChangedListener;

    private final View.OnClickListener clickListener;

    /**
     * Bit 1 means settings changed, 2 submit-enabled changed, 4 a new view model and 8 a full
     * invalidation. 0x10 and 0x20 are branch bits used only in executeBindings' local copy.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;
        // Slots 4 to 9 are views found by id; slots 0 to 3 are the tagged scroll view, name input,
        // submit button and footer text, whose tags the constructor clears.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(auth.ViewIds.infoText, 4);
        viewsWithIds.put(auth.ViewIds.titleText, 5);
        viewsWithIds.put(auth.ViewIds.nameLayout, 6);
        viewsWithIds.put(auth.ViewIds.emailLayout, 7);
        viewsWithIds.put(auth.ViewIds.emailInput, 8);
        viewsWithIds.put(auth.ViewIds.divider, 9);
    }

    public SignUpFragmentBindingImpl(
        @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @androidx.annotation.NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private SignUpFragmentBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Two observable slots: 0 for settings and 1 for submit-enabled, matching onFieldChange.
        super(bindingComponent, root, 2,
            (Button) bindings[2],
            (TextInputEditText) bindings[1],
            (TextInputLayout) bindings[6],
            (TextInputLayout) bindings[7],
            (TextInputEditText) bindings[8],
            (ScrollView) bindings[0],
            (TextView) bindings[5],
            (TextView) bindings[3],
            (TextView) bindings[4],
            (View) bindings[9]);
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.scrollView.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        this.clickListener = new ui.listeners.ClickListener(this, 1);
        // Schedules the first full pass, which installs the footer's click listener and binds
        // every other view.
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
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Handles slot 1, which executeBindings registers with getSubmitEnabled(); only the
     * whole-value notification id marks bit 2.
     */
    private boolean onLoadingChanged(MutableLiveData object, int fieldId) {
        if (fieldId == auth.BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds the settings LiveData; a whole-value change marks bit 1 so the footer's
     * visibility is recomputed.
     */
    private boolean onSettingsChanged(MutableLiveData object, int fieldId) {
        if (fieldId == auth.BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSettingsChanged((MutableLiveData) object, fieldId);
            case 1 :
                return onLoadingChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object value) {
        if (auth.BindingVariables.viewModel == variableId) {
            setViewModel((SignUpViewModel) value);
        }
        else {
            return false;
        }
        return true;
    }

    public void setViewModel(@androidx.annotation.Nullable SignUpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(auth.BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int sourceId, View view) {
        // Read at click time, so the listener installed once still calls the current view model,
        // and a click with none set is ignored.
        final SignUpViewModel viewModel = this.viewModel;
        // viewModel != null && viewModel::openSignIn
        if (viewModel != null) {
            viewModel.openSignIn();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so notifications during the pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData viewModelSubmitEnabled = null;
        LiveData viewModelSettings = null;
        boolean anyDynamicValue = false;
        SignUpViewModel viewModel = this.viewModel;
        SignUpTextWatcher textWatcher = null;
        int viewVisibility = 0;

        if (((dirtyFlags & 0xfL) != 0)) {
            // 0xd (settings, view model, full) drives the footer's visibility; a missing settings
            // value counts as not allowed and hides it.
            if (((dirtyFlags & 0xdL) != 0)) {
                if (viewModel != null) {
                    // read viewModel.getSettings()
                    viewModelSettings = viewModel.getSettings();
                }
                // Called even with null, so an old view model's settings stop being observed.
                updateLiveDataRegistration(0, viewModelSettings);

                Settings settings = (viewModelSettings != null) ? (Settings) viewModelSettings.getValue() : null;
                boolean settingsEnabled = settings != null && settings.isAppPreviewAllowed();
                if (settingsEnabled) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
                viewVisibility = settingsEnabled ? View.VISIBLE : View.GONE;
            }
            // 0xe (submit-enabled, view model, full) drives the button state; a null LiveData or
            // value unboxes to false, so the button stays disabled until the view model reports
            // true.
            if (((dirtyFlags & 0xeL) != 0)) {
                if (viewModel != null) {
                    // read viewModel.getSubmitEnabled()
                    viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                }
                updateLiveDataRegistration(1, viewModelSubmitEnabled);

                anyDynamicValue = ViewDataBinding.safeUnbox((viewModelSubmitEnabled != null) ? (Boolean) viewModelSubmitEnabled.getValue() : null);
            }
            // Rebuilt only on a new view model or a full pass; stays null without a view model.
            if (((dirtyFlags & 0xcL) != 0) && viewModel != null) {
                // read viewModel::onFormChanged
                textWatcher = (((formChangedListener == null) ? (formChangedListener = new SignUpTextWatcher()) : formChangedListener)).bind(viewModel);
            }
        }
        if (((dirtyFlags & 0xeL) != 0)) {
            // read viewModel.getSubmitEnabled()
            this.submitButton.setEnabled(anyDynamicValue);
        }

        if (((dirtyFlags & 0xcL) != 0)) {
            // Attaches the form watcher to the name input, replacing the watcher a previous pass
            // set.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, textWatcher, null, null);
        }
        // Only invalidateAll sets bit 8, so the listener is installed on the first pass and on
        // later full rebinds.
        if (((dirtyFlags & 0x8L) != 0)) {
            // read viewModel::openSignIn
            this.footerText.setOnClickListener(this.clickListener);
        }
        if (((dirtyFlags & 0xdL) != 0)) {
            // read viewModel.getSettings()
            this.footerText.setVisibility(viewVisibility);
        }
    }
    public static class SignUpTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private SignUpViewModel viewModel;
        /**
         * Returns null for a null view model so the adapter attaches no watcher, though the field
         * is still overwritten.
         */
        public SignUpTextWatcher bind(SignUpViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Passes the text change through unchanged to the view model.
            viewModel.onFormChanged(text, start, before, count);
        }
}}
