/*
 * Binds the edit-profile layout to an EditMyProfileViewModel. setViewModel, invalidateAll, or a
 * change in any of nine observed LiveData sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, re-reads only the LiveData the bits select and
 * re-registers each under its local field id. It then pushes text, visibility and enabled state
 * into the views. Text edited in phoneInput and birthdayInput flows back to the view model through
 * two reusable watchers. Clicks on saveButton reach onItemClick, which calls saveProfile.
 */
package app.profile.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mitanix.baseapp.domain.entity.User;
import com.mitanix.component_settings.domain.entity.Settings;
import com.mitanix.feature_profile.ui.viewmodel.EditMyProfileViewModel;

import java.util.List;

import ui.listeners2.ClickListener;
import profile.BindingVariables;
import profile.ViewIds;

/**
 * Implements ClickListener.Listener so the save button's ClickListener routes clicks back to
 * onItemClick.
 */
public class EditMyProfileBindingImpl extends EditMyProfileBindingBase implements ClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves views only from this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the mapped views, the root scroll container; it has no public field in the base
     * class, so it is kept here.
     */
    private final NestedScrollView mboundView0;
    /**
     * Created once in the constructor and attached on full invalidation. It reads this.viewModel
     * at click time, so swapping the view model needs no new listener.
     */
    private final View.OnClickListener mCallback6;
    /**
     * Created on first need and reused; each rebind carrying 0x200 or 0x400 only retargets them
     * through bind.
     */
    private FirstFieldWatcher firstWatcher;
    private SecondFieldWatcher secondWatcher;
    /**
     * Bits 0x1 to 0x100 stand for local fields 0 to 8, 0x200 for a new view model and 0x400 for a
     * full invalidation. The field starts as all ones until the constructor's invalidateAll sets
     * it to 0x400. executeBindings ORs higher bits only into its local copy.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with ids but no bindings, mapped to slots 12 to 28. Slots 0 to 11 are the bound
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.root_layout,12);
        sViewsWithIds.put(ViewIds.error_label,13);
        sViewsWithIds.put(ViewIds.hint_label,14);
        sViewsWithIds.put(ViewIds.phone_layout,15);
        sViewsWithIds.put(ViewIds.birthday_layout,16);
        sViewsWithIds.put(ViewIds.email_layout,17);
        sViewsWithIds.put(ViewIds.back_icon,18);
        sViewsWithIds.put(ViewIds.subtitle_label,19);
        sViewsWithIds.put(ViewIds.zip_layout,20);
        sViewsWithIds.put(ViewIds.country_input,21);
        sViewsWithIds.put(ViewIds.edit_avatar_icon,22);
        sViewsWithIds.put(ViewIds.city_layout,23);
        sViewsWithIds.put(ViewIds.region_input,24);
        sViewsWithIds.put(ViewIds.clear_icon,25);
        sViewsWithIds.put(ViewIds.language_input,26);
        sViewsWithIds.put(ViewIds.separator_view,27);
        sViewsWithIds.put(ViewIds.divider_view,28);
    }

    public EditMyProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 29 is the total slot count: the bound views 0 to 11 plus the 17 id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private EditMyProfileBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 9 is the number of observed local fields, matching onFieldChange's cases 0 to 8. The
        // slots must be cast and passed in the base constructor's parameter order, which is why
        // the indices jump around.
        super(bindingComponent, root, 9
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[26]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[21]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[24]
            , (android.widget.Button) bindings[11]
            , (android.view.View) bindings[28]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.view.View) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags mapBindings used to find the bound views in slots 0 to 11.
        this.saveButton.setTag(null);
        this.avatarImage.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.birthdayInput.setTag(null);
        this.nameLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.addressLayout.setTag(null);
        this.headerLabel.setTag(null);
        this.footerLabel.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback6 = new ClickListener(this, 1);
        // Runs last, after every field is set, so the first executeBindings sees 0x400, fills
        // every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the pending bits, since 0x400 alone already selects every
            // block in executeBindings.
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a change that arrived after the
            // last bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than viewModel, telling the caller this layout does not
        // take that variable.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((EditMyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(EditMyProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x200 is part of every 0x6xx and 0x7xx mask, so the next bind re-reads every
            // LiveData of the new view model and re-registers or drops each one.
            mDirtyFlags |= 0x200L;
        }
        // Notifies property observers of this binding before scheduling the rebind.
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are those given to updateLiveDataRegistration in executeBindings: 0
        // settings, 1 last name, 2 notification config, 3 signed-in user, 4 card list, 5 first
        // name, 6 unsaved changes, 7 permissions, 8 access roles. Id N sets bit 1<<N. An unknown
        // id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelLastName((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelAvatar((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelSaving((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelRegion((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelAddress((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelCountry((LiveData) object, fieldId);
            case 8 :
                return onChangeViewModelZip((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelName(LiveData ViewModelName, int fieldId) {
        // Each handler reacts only to the whole-value change id BindingVariables.all; any other
        // fieldId returns false and leaves the flags alone.
        if (fieldId != BindingVariables.all) {
            return false;
        }
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to take and clear the flags.
            // So the bit is either consumed by that pass or kept for the next.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelLastName(MutableLiveData ViewModelLastName, int fieldId) {
        if (fieldId != BindingVariables.all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelEmail(MutableLiveData ViewModelEmail, int fieldId) {
        if (fieldId != BindingVariables.all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelAvatar(LiveData ViewModelAvatar, int fieldId) {
        if (fieldId != BindingVariables.all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelSaving(LiveData ViewModelSaving, int fieldId) {
        if (fieldId != BindingVariables.all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelRegion(MutableLiveData ViewModelRegion, int fieldId) {
        if (fieldId != BindingVariables.all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModelAddress(MutableLiveData ViewModelAddress, int fieldId) {
        if (fieldId != BindingVariables.all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeViewModelCountry(LiveData ViewModelCountry, int fieldId) {
        if (fieldId != BindingVariables.all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeViewModelZip(LiveData ViewModelZip, int fieldId) {
        if (fieldId != BindingVariables.all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes mDirtyFlags in one locked step; a change arriving mid-bind sets a
        // fresh bit for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses a single view model reference.
        EditMyProfileViewModel viewModel = this.viewModel;
        boolean viewModelHasAccessRolesValue = false;
        boolean viewModelHasUnsavedChangesValue = false;
        int nameLayoutVisibility = 0;
        String viewModelEmailValue = null;
        String viewModelFirstNameValue = null;
        int avatarImageVisibility = 0;
        SecondFieldWatcher lastNameChangedListener = null;
        FirstFieldWatcher firstNameChangedListener = null;
        String viewModelLastNameValue = null;
        boolean viewModelHasPermissionsValue = false;
        int addressLayoutVisibility = 0;
        boolean moduleJEnabled = false;
        LiveData viewModelCardList = null;
        String viewModelCardListValue = null;
        boolean cardListValueIsNull = false;

        // 0x7ff covers every bit callers set (0x1 through 0x400). Each inner mask adds 0x600, so a
        // new view model or full invalidation runs every block. Example: a lone last-name change
        // leaves only 0x2, so just the 0x602 block and the birthdayInput text update run.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x605 covers settings (0x1) and notification config (0x4), which both feed the
            // content visibility, so a change to either re-reads the settings.
            if ((dirtyFlags & 0x605L) != 0) {
                LiveData viewModelSettings = null;
                if (viewModel != null) {
                    viewModelSettings = viewModel.getSettings();
                }
                // Registers this LiveData as local field 0 so its changes reach onFieldChange;
                // passing null unregisters any previous source.
                updateLiveDataRegistration(0, viewModelSettings);
                Settings settingsValue = null;
                if (viewModelSettings != null) {
                    settingsValue = (Settings) viewModelSettings.getValue();
                }
                // False when the view model, the LiveData or its value is null, or when special
                // offers are off.
                moduleJEnabled = settingsValue != null && settingsValue.isSpecialOffersEnabled();
                if ((dirtyFlags & 0x605L) != 0) {
                    if (moduleJEnabled) {
                        // 0x1000 exists only in this local copy and makes the notification config
                        // be read below; with 0x800 instead, that list is skipped.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData viewModelLastName = null;
                if (viewModel != null) {
                    viewModelLastName = viewModel.getLastName();
                }
                updateLiveDataRegistration(1, viewModelLastName);
                if (viewModelLastName != null) {
                    viewModelLastNameValue = (String) viewModelLastName.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData viewModelSignedInUser = null;
                if (viewModel != null) {
                    viewModelSignedInUser = viewModel.getSignedInUser();
                }
                updateLiveDataRegistration(3, viewModelSignedInUser);
                User signedInUserValue = null;
                if (viewModelSignedInUser != null) {
                    signedInUserValue = (User) viewModelSignedInUser.getValue();
                }
                // A missing user leaves the email text null.
                if (signedInUserValue != null) {
                    viewModelEmailValue = signedInUserValue.getEmail();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    viewModelCardList = viewModel.getCardList();
                }
                updateLiveDataRegistration(4, viewModelCardList);
                if (viewModelCardList != null) {
                    viewModelCardListValue = (String) viewModelCardList.getValue();
                }
                // A null card list value, including one from a missing view model, hides
                // nameLayout; the 0x4000 and 0x2000 bits record which way it went.
                cardListValueIsNull = viewModelCardListValue == null;
                if ((dirtyFlags & 0x610L) != 0) {
                    if (cardListValueIsNull) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                nameLayoutVisibility = cardListValueIsNull ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData viewModelFirstName = null;
                if (viewModel != null) {
                    viewModelFirstName = viewModel.getFirstName();
                }
                updateLiveDataRegistration(5, viewModelFirstName);
                if (viewModelFirstName != null) {
                    viewModelFirstNameValue = (String) viewModelFirstName.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData viewModelHasUnsavedChanges = null;
                if (viewModel != null) {
                    viewModelHasUnsavedChanges = viewModel.getHasUnsavedChanges();
                }
                updateLiveDataRegistration(6, viewModelHasUnsavedChanges);
                // safeUnbox turns a null Boolean into false, so a missing value disables the save
                // button.
                viewModelHasUnsavedChangesValue = ViewDataBinding.safeUnbox(viewModelHasUnsavedChanges != null ? (Boolean) viewModelHasUnsavedChanges.getValue() : null);
            }
            // 0x690 pairs permissions (0x80) with the card list (0x10) because header visibility
            // depends on both.
            if ((dirtyFlags & 0x690L) != 0) {
                LiveData viewModelHasPermissions = null;
                if (viewModel != null) {
                    viewModelHasPermissions = viewModel.getHasPermissions();
                }
                updateLiveDataRegistration(7, viewModelHasPermissions);
                viewModelHasPermissionsValue = ViewDataBinding.safeUnbox(viewModelHasPermissions != null ? (Boolean) viewModelHasPermissions.getValue() : null);
                if ((dirtyFlags & 0x680L) != 0) {
                    dirtyFlags |= viewModelHasPermissionsValue ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x690L) != 0) {
                    if (viewModelHasPermissionsValue) {
                        // Only a false permission sets 0x200000, which makes the card list be read
                        // below even when it is not dirty, because the header then depends on it.
                        // A true permission shows the header without it.
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // Hidden only when 0x680 is dirty and the permission is false or null. When only
                // the card list is dirty, the value is computed but not applied, because the write
                // below tests 0x680.
                addressLayoutVisibility = ((dirtyFlags & 0x680L) != 0 && !viewModelHasPermissionsValue) ? View.GONE : View.VISIBLE;
            }
            // Watchers are retargeted only on a new view model or full invalidation. With a null
            // view model the listener locals stay null, so the text watcher calls below get no
            // on-change callback.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                if (firstWatcher == null) {
                    firstWatcher = new FirstFieldWatcher();
                }
                // bind stores the view model and returns the same instance, so one watcher object
                // serves every rebind.
                firstNameChangedListener = firstWatcher.bind(viewModel);
                if (secondWatcher == null) {
                    secondWatcher = new SecondFieldWatcher();
                }
                lastNameChangedListener = secondWatcher.bind(viewModel);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData viewModelHasAccessRoles = null;
                if (viewModel != null) {
                    viewModelHasAccessRoles = viewModel.getHasAccessRoles();
                }
                updateLiveDataRegistration(8, viewModelHasAccessRoles);
                viewModelHasAccessRolesValue = ViewDataBinding.safeUnbox(viewModelHasAccessRoles != null ? (Boolean) viewModelHasAccessRoles.getValue() : null);
                if ((dirtyFlags & 0x700L) != 0) {
                    dirtyFlags |= viewModelHasAccessRolesValue ? 0x40000L : 0x20000L;
                }
                // True access roles hide avatarImage; null counts as false and shows it.
                avatarImageVisibility = viewModelHasAccessRolesValue ? View.GONE : View.VISIBLE;
            }
        }
        boolean notificationConfigNotEmpty = false;
        // Set only when settings were dirty and special offers are on; otherwise the notification
        // list is not read and the flag stays false.
        if ((dirtyFlags & 0x1000L) != 0) {
            LiveData viewModelNotificationConfig = null;
            if (viewModel != null) {
                viewModelNotificationConfig = viewModel.getNotificationConfig();
            }
            updateLiveDataRegistration(2, viewModelNotificationConfig);
            List notificationConfigValue = null;
            if (viewModelNotificationConfig != null) {
                notificationConfigValue = (List) viewModelNotificationConfig.getValue();
            }
            // a missing list counts as not empty
            notificationConfigNotEmpty = !(notificationConfigValue != null ? notificationConfigValue.isEmpty() : false);
        }
        // Example: permissions change to false with the card list untouched, so dirtyFlags is
        // 0x80. The permissions block adds 0x200000, this block reads a null card list value, and
        // the header below becomes VISIBLE.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (viewModel != null) {
                viewModelCardList = viewModel.getCardList();
            }
            updateLiveDataRegistration(4, viewModelCardList);
            if (viewModelCardList != null) {
                viewModelCardListValue = (String) viewModelCardList.getValue();
            }
            cardListValueIsNull = viewModelCardListValue == null;
            if ((dirtyFlags & 0x610L) != 0) {
                if (cardListValueIsNull) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        int contentLayoutVisibility = 0;
        if ((dirtyFlags & 0x605L) != 0) {
            // Content needs both the setting and a non-empty list. Examples: offers on with one
            // entry gives VISIBLE; offers on with an empty list, or offers off with any list,
            // gives GONE.
            if (!moduleJEnabled) {
                notificationConfigNotEmpty = false;
            }
            if ((dirtyFlags & 0x605L) != 0) {
                dirtyFlags |= notificationConfigNotEmpty ? 0x1000000L : 0x800000L;
            }
            contentLayoutVisibility = notificationConfigNotEmpty ? View.VISIBLE : View.GONE;
        }
        int headerLabelVisibility = 0;
        if ((dirtyFlags & 0x690L) != 0) {
            // Shown when the permission is true or the card list value is null. For example,
            // permission false with a non-null card list string gives GONE.
            boolean headerLabelShown = viewModelHasPermissionsValue || cardListValueIsNull;
            if ((dirtyFlags & 0x690L) != 0) {
                dirtyFlags |= headerLabelShown ? 0x10000L : 0x8000L;
            }
            headerLabelVisibility = headerLabelShown ? View.VISIBLE : View.GONE;
        }

        // Each write below runs only when its inputs' bits are dirty, so views untouched by a
        // change keep their state.
        if ((dirtyFlags & 0x640L) != 0) {
            this.saveButton.setEnabled(viewModelHasUnsavedChangesValue);
        }
        // Only a full invalidation attaches the listener; a new view model (0x200) alone does not.
        if ((dirtyFlags & 0x400L) != 0) {
            this.saveButton.setOnClickListener(mCallback6);
        }
        // addressLayout is enabled exactly when access roles are true, the same value that hides
        // avatarImage.
        if ((dirtyFlags & 0x700L) != 0) {
            this.avatarImage.setVisibility(avatarImageVisibility);
            this.addressLayout.setEnabled(viewModelHasAccessRolesValue);
        }
        // nameInput shows the card list string, and nameLayout hides when that string is null.
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelCardListValue);
            this.nameLayout.setVisibility(nameLayoutVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailValue);
        }
        // phoneInput shows the first-name LiveData value.
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelFirstNameValue);
        }
        // Watchers stay attached between binds, so later text pushed into phoneInput or
        // birthdayInput passes back through onFirstNameChanged or onLastNameChanged. On a full
        // bind the last-name text is written after its watcher is attached, while the first-name
        // text was written before.
        if ((dirtyFlags & 0x600L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, firstNameChangedListener, (TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.birthdayInput, (TextViewBindingAdapter.BeforeTextChanged)null, lastNameChangedListener, (TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.birthdayInput, viewModelLastNameValue);
        }
        // contentLayout and footerLabel always share one visibility.
        if ((dirtyFlags & 0x605L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.footerLabel.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.addressLayout.setVisibility(addressLayoutVisibility);
        }
        if ((dirtyFlags & 0x690L) != 0) {
            this.headerLabel.setVisibility(headerLabelVisibility);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.mitanix.feature_profile.ui.viewmodel.EditMyProfileViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click with no view model set is dropped; sourceId is not checked since id 1 is the
        // only callback here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.saveProfile();
        }
    }

    /**
     * Forwards onTextChanged from phoneInput to the view model's onFirstNameChanged with the same
     * arguments.
     */
    public static class FirstFieldWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EditMyProfileViewModel newvalue;

        public FirstFieldWatcher bind(EditMyProfileViewModel value) {
            this.newvalue = value;
            // A null view model gives null back, otherwise this same watcher.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Assumes bind stored a non-null view model; executeBindings only attaches this
            // watcher after binding one.
            this.newvalue .onFirstNameChanged(s, start, before, count);
        }
    }

    /**
     * Works like FirstFieldWatcher but for birthdayInput, forwarding to onLastNameChanged.
     */
    public static class SecondFieldWatcher implements TextViewBindingAdapter.OnTextChanged {
        private EditMyProfileViewModel newvalue;

        public SecondFieldWatcher bind(EditMyProfileViewModel value) {
            this.newvalue = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            this.newvalue .onLastNameChanged(s, start, before, count);
        }
    }
}
