/*
 * Keeps the building clarification views in step with three LiveData values from the view model.
 * It also routes a tap on the action text to the view model. Changes arrive through onFieldChange
 * or setViewModel, which set bits in dirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits and refreshes only the views whose inputs changed. The title LiveData sets
 * the confirm button's text, the company's verified flag enables the button, and the settings flag
 * shows or hides the action text. The first pass comes from invalidateAll in the constructor, and
 * it also attaches the click listener.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.mitanix.baseapp.domain.entity.CompanyDetail;
import com.mitanix.component_settings.domain.entity.Settings;
import com.mitanix.feature_auth.ui.viewmodel.BuildingClarificationViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import auth.BindingVariables;
import auth.ViewIds;
import ui.listeners.ClickListener;

public class BuildingClarificationBindingImpl extends BuildingClarificationBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout view ids to slots in the bindings array built by mapBindings. Slots 0 to 2 are
     * not listed because the constructor reads them as the root layout, the confirm button and the
     * action text.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.subtitleText, 3);
        sViewsWithIds.put(ViewIds.titleText, 4);
        sViewsWithIds.put(ViewIds.secondInputLayout, 5);
        sViewsWithIds.put(ViewIds.secondDropdown, 6);
        sViewsWithIds.put(ViewIds.firstInputLayout, 7);
        sViewsWithIds.put(ViewIds.firstDropdown, 8);
        sViewsWithIds.put(ViewIds.thirdInputLayout, 9);
        sViewsWithIds.put(ViewIds.thirdDropdown, 10);
    }
    // views
    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickListener;
    // bits of the bindings still to be executed
    private long dirtyFlags = -1L;

    public BuildingClarificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array, covering slots 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BuildingClarificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
        // 3 matches the three LiveData slots (0 title, 1 settings, 2 company) that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 3
            , (MaterialAutoCompleteTextView) bindings[8]
            , (MaterialAutoCompleteTextView) bindings[6]
            , (MaterialAutoCompleteTextView) bindings[10]
            , (MaterialButton) bindings[1]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tag the layout used to mark this view for binding, so the view's ordinary tag
        // is free again.
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Schedules the first full pass, which reads all three LiveData values and attaches the
        // click listener.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable id is accepted. Any other id returns false so the caller
        // knows nothing was stored.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((BuildingClarificationViewModel) variable);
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
            // Assigns rather than ORs, dropping any partial bits, because 0x10 alone already
            // passes every mask checked in executeBindings.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. An unknown slot returns
        // false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLiveData((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeSettingsLiveData((LiveData) object, fieldId);
            case 2 :
                return onChangeCompanyLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLiveData(LiveData<String> TitleLiveData, int fieldId) {
        // Only a whole-value change (BindingVariables.all) marks the title dirty. Any other field
        // id is ignored and returns false.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsLiveData(LiveData SettingsLiveData,
        int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompanyLiveData(LiveData CompanyLiveData,
        int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8, which every mask in executeBindings includes. The next pass therefore fetches all
     * three LiveData objects again from the new view model and re-registers observers on them.
     */
    public void setViewModel(BuildingClarificationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. Changes that arrive during this pass then
        // set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String TitleToCompanyLiveData = null;
        LiveData<String> TitleLiveData = null;
        LiveData<CompanyDetail> CompanyLiveData = null;
        LiveData<Settings> SettingsLiveData = null;
        int BindingAdaptersToSettingsGeneralFlagAVisibilityGone = 0;
        BuildingClarificationViewModel ViewModel = this.viewModel;
        boolean BindingAdaptersBooleanSafeUnboxCompanyLiveDataValueVerified = false;
        CompanyDetail CompanyLiveDataValue = null;
        Boolean CompanyLiveDataValueVerified = null;
        Settings SettingsLiveDataValue = null;
        boolean SettingsLiveDataValueIsGeneralFlagA = false;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is full invalidation, view model or title. For example, a title emission sets
            // only 0x1, so this block and the text update below run, and the company and settings
            // blocks are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (ViewModel != null) {
                        TitleLiveData = ViewModel.getCompanyTypeLabel();
                    }
                    // Observes the title LiveData in slot 0 so later emissions reach
                    // onFieldChange. A null argument drops any earlier registration for that slot.
                    updateLiveDataRegistration(0, TitleLiveData);


                if(TitleLiveData != null) {
                    TitleToCompanyLiveData = TitleLiveData.getValue();
                }
            }

            // 0x1c is full invalidation, view model or company.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (ViewModel != null) {
                        CompanyLiveData = ViewModel.getSelectedCompany();
                    }
                    updateLiveDataRegistration(2, CompanyLiveData);


                if(CompanyLiveData != null) {
                    CompanyLiveDataValue = CompanyLiveData.getValue();
                }

                if(CompanyLiveDataValue != null) {
                    // read viewModel.Company.getValue().getVerified()
                    CompanyLiveDataValueVerified = CompanyLiveDataValue.getVerified();
                }


                // safeUnbox turns a null verified flag into false. The confirm button is therefore
                // disabled when there is no company or no verified value.
                BindingAdaptersBooleanSafeUnboxCompanyLiveDataValueVerified = safeUnbox(CompanyLiveDataValueVerified);
            }
        }
        // 0x1a is full invalidation, view model or settings. A settings emission alone (0x2) runs
        // only this block and the visibility update.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (ViewModel != null) {
                    // read com.mitanix.component_settings.domain.entity.Settings
                    SettingsLiveData = ViewModel.getSettings();
                }
                updateLiveDataRegistration(1, SettingsLiveData);


            if(SettingsLiveData != null) {
                // read com.mitanix.component_settings.domain.entity.Settings.getValue()
                SettingsLiveDataValue = SettingsLiveData.getValue();
            }


            if(SettingsLiveDataValue != null) {
                // read com.mitanix.component_settings.domain.entity.Settings.getValue().isGeneralFlagA()
                SettingsLiveDataValueIsGeneralFlagA = SettingsLiveDataValue.isAppPreviewAllowed();
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(SettingsLiveDataValueIsGeneralFlagA) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read com.mitanix.component_settings.domain.entity.Settings.getValue().isGeneralFlagA() ? View.VISIBLE : View.GONE
            BindingAdaptersToSettingsGeneralFlagAVisibilityGone = SettingsLiveDataValueIsGeneralFlagA ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.confirmButton, TitleToCompanyLiveData);
        }
        // The listener object never changes, so it is attached only on full invalidation and not
        // on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.actionText.setVisibility(BindingAdaptersToSettingsGeneralFlagAVisibilityGone);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Uses the unboxed flag from the 0x1c block. Each condition guarding a view update
            // here matches the mask that computed its value.
            this.confirmButton.setEnabled(BindingAdaptersBooleanSafeUnboxCompanyLiveDataValueVerified);
        }
    }
    @Override
    public final void onClicked(int sourceId, View view) {
        // localize variables for thread safety
        BuildingClarificationViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.continueAnonymously();
        }
    }
}
