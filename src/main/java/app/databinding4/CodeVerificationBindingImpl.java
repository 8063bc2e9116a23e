/*
 * Binds the code verification layout to its view model. It tracks one LiveData, the settings,
 * which decides whether the resend container text is shown. It also wires two text views to view
 * model actions through shared click callbacks. Settings emissions and view model changes set bits
 * in dirtyFlags and request a rebind. executeBindings takes those bits, reads the settings flag
 * again, and sets the visibility. The click listeners are attached only in the full pass started
 * by the constructor's invalidateAll.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.mitanix.component_settings.domain.entity.Settings;
import com.mitanix.feature_auth.ui.viewmodel.CodeVerificationViewModel;

import auth.BindingVariables;
import auth.ViewIds;
import ui.listeners.ClickListener;

public class CodeVerificationBindingImpl extends CodeVerificationBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 0 to 2 are not listed: the constructor reads them as the root layout, the error text
     * and the resend container text.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.subtitleText, 3);
        sViewsWithIds.put(ViewIds.titleText, 4);
        sViewsWithIds.put(ViewIds.codeTitleText, 5);
        sViewsWithIds.put(ViewIds.codeDescriptionText, 6);
        sViewsWithIds.put(ViewIds.codeEmailText, 7);
        sViewsWithIds.put(ViewIds.codeInstructionText, 8);
        sViewsWithIds.put(ViewIds.codeInput, 9);
        sViewsWithIds.put(ViewIds.resendText, 10);
        sViewsWithIds.put(ViewIds.submitButton, 11);
        sViewsWithIds.put(ViewIds.timerLayout, 12);
        sViewsWithIds.put(ViewIds.codeRowLayout, 13);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Carries source id 1, which onClicked maps to changeEmail; it is attached to the error text.
     */
    private final View.OnClickListener secondaryClickListener;
    /**
     * Carries source id 2, which onClicked maps to resendCode; it is attached to the resend
     * container text.
     */
    private final View.OnClickListener primaryClickListener;
    // bits of the bindings still to be executed
    private long dirtyFlags = -1L;

    public CodeVerificationBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        // 14 is the bindings array size, slots 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CodeVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
        // 1 matches the single LiveData slot, settings in slot 0.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[11]
            , (TextInputEditText) bindings[9]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared only on the views the constructor wires listeners or visibility to,
        // plus the root.
        this.resendContainerText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // listeners
        this.secondaryClickListener = new ClickListener(this, 1);
        this.primaryClickListener = new ClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((CodeVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, since it is part of the 0x7 mask that guards every update
            // below.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed source, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsLiveData(LiveData SettingsLiveData,
        int fieldId) {
        // Only a whole-value change counts; other field ids return false and cause no rebind.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(CodeVerificationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside 0x7, so the next pass fetches the settings LiveData again from the
            // new view model and re-registers it in slot 0.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-then-clear under the lock, so changes made during this pass schedule a new pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean SettingsLiveDataValueIsGeneralFlagA = false;
        Settings SettingsLiveDataValue = null;
        LiveData<Settings> SettingsLiveData = null;
        int BindingAdaptersToSettingsGeneralFlagAVisibilityGone = 0;
        CodeVerificationViewModel ViewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (ViewModel != null) {
                    // read com.mitanix.component_settings.domain.entity.Settings
                    SettingsLiveData = ViewModel.getSettings();
                }
                // A null LiveData, for example when there is no view model, drops any earlier
                // observer in slot 0.
                updateLiveDataRegistration(0, SettingsLiveData);


            if(SettingsLiveData != null) {
                // read com.mitanix.component_settings.domain.entity.Settings.getValue()
                SettingsLiveDataValue = SettingsLiveData.getValue();
            }


            if(SettingsLiveDataValue != null) {
                // read com.mitanix.component_settings.domain.entity.Settings.getValue().isGeneralFlagA()
                SettingsLiveDataValueIsGeneralFlagA = SettingsLiveDataValue.isAppPreviewAllowed();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(SettingsLiveDataValueIsGeneralFlagA) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read com.mitanix.component_settings.domain.entity.Settings.getValue().isGeneralFlagA() ? View.VISIBLE : View.GONE
            BindingAdaptersToSettingsGeneralFlagAVisibilityGone = SettingsLiveDataValueIsGeneralFlagA ? View.VISIBLE : View.GONE;
        }
        // Listeners are set only on full invalidation because they never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.resendContainerText.setOnClickListener(this.primaryClickListener);
            this.errorText.setOnClickListener(this.secondaryClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.resendContainerText.setVisibility(BindingAdaptersToSettingsGeneralFlagAVisibilityGone);
        }
    }
    @Override
    public final void onClicked(int sourceId, View view) {
        // localize variables for thread safety
        CodeVerificationViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Ids come from the two ClickListener instances built in the constructor. Any other id
        // falls through and does nothing.
        switch(sourceId) {
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.resendCode();
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.changeEmail();
                }
                break;
            }
        }
    }
}
