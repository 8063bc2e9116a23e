/*
 * Binds the profile layout to a ProfileViewModel. The binding shows the user's name, email, phone
 * and company details, switches the company and phone sections between visible and gone, and sets
 * the card radius from the model's readiness. It observes two LiveData values from the model, the
 * user in slot 0 and the phone-number flag in slot 1. A change in either one, a new model or an
 * invalidation sets a bit in mDirtyFlags and leads to a rebind. executeBindings masks the snapshot
 * of those bits, so it recomputes and applies only the groups of values that a set bit affects. A
 * click on the action card is routed through onClicked to the model's openCompany.
 */
package app.profile.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mitanix.baseapp.domain.entity.Company;
import com.mitanix.baseapp.domain.entity.User;
import com.mitanix.feature_profile.ui.viewmodel.ProfileViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.listeners.ClickListener;
import profile.BindingVariables;
import profile.Dimens;
import profile.ViewIds;

public class ProfileBinding extends AbstractProfileBinding implements ClickListener.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdsToIndex = new SparseIntArray();

    static {
        // Slots 0 to 10 are missing from this map; they hold the root and the views with binding
        // expressions, which are found by tag and later have their tags cleared.
        viewIdsToIndex.put(ViewIds.appBar, 11);
        viewIdsToIndex.put(ViewIds.contentLayout, 12);
        viewIdsToIndex.put(ViewIds.editImage, 13);
        viewIdsToIndex.put(ViewIds.coverImage, 14);
        viewIdsToIndex.put(ViewIds.diagonalOverlay, 15);
        viewIdsToIndex.put(ViewIds.toolbar, 16);
        viewIdsToIndex.put(ViewIds.profileContentFrame, 17);
        viewIdsToIndex.put(ViewIds.profileInfoCard, 18);
        viewIdsToIndex.put(ViewIds.avatarImage, 19);
    }
    // listeners
    private final View.OnClickListener clickCallback;

    // bit 0: user LiveData, bit 1: phone number LiveData, bit 2: model, bit 3: invalidate all
    private long mDirtyFlags = -1L;
    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Allocates 20 slots, 0 to 19, matching the highest index used in the casts and the id
        // map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewIdsToIndex));
    }
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves the two LiveData slots that executeBindings
        // registers: 0 for the user and 1 for the phone-number flag.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.mitanix.baseapp.ui.view.view.SwpDiagonalOvaIconOverlayLayout) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags on every view that was resolved by tag rather than by id.
        this.profileCard.setTag(null);
        this.actionCard.setTag(null);
        this.bottomCard.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.coordinator.setTag(null);
        this.emptyText.setTag(null);
        this.companyText.setTag(null);
        this.nameText.setTag(null);
        this.bottomText.setTag(null);
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickListener(this, 1);
        // Runs last so the first bind sees the click callback and all views already assigned.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the user LiveData
        // and 1 is the phone-number LiveData.
        switch (localFieldId) {
            case 0 :{
                return onChangeStateLiveData((LiveData) object, fieldId);
            }
            case 1 :{
                return onChangeDataLiveData((LiveData) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeStateLiveData(LiveData TheStateLiveData, int fieldId) {
        // Only a change reported under the observable field id dirties bit 0. Returning true tells
        // ViewDataBinding to schedule a rebind.
        if (fieldId == BindingVariables.observable) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataLiveData(LiveData TheDataLiveData, int fieldId) {
        if (fieldId == BindingVariables.observable) {
            synchronized(this) {
                    // Bit 1 makes the next bind run the phone-number block, which covers mask 0xe.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BindingVariables.model == variableId) {
            // Casts without a type check, so passing a value of another type under the model id
            // throws a ClassCastException.
            setModel((ProfileViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(ProfileViewModel Model) {

        this.model = Model;
        synchronized(this) {
            // Bit 2 falls inside masks 0xc, 0xd and 0xe, so a new model recomputes the radius, the
            // user fields and the phone visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a LiveData change that arrives
            // during this pass sets new bits and triggers another bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileViewModel hostModel = model;
        float profileCardRadius = 0.0f;
        // These defaults are used for any group whose mask does not match; for example,
        // companyVisibility stays 0, which is View.VISIBLE, but it is never applied in that case.
        int companyVisibility = 0;
        int hasPhoneNumberVisibility = 0;
        String companyName = null;
        String companyAnnotation = null;
        String userName = null;
        String userEmail = null;
        String userPhone = null;

        // 0xf covers all four bits, so this outer check only skips the computing step when nothing
        // is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


        // Mask 0xc is the model or invalidate-all bit; a change in a LiveData value alone does not
        // recompute the radius.
        if ((dirtyFlags & 0xcL) != 0) {

                    boolean hostModelIsReady = false;
                    if (hostModel != null) {
                        // read host.model.isReady
                        hostModelIsReady = hostModel.isReady();
                    }
                if((dirtyFlags & 0xcL) != 0) {
                    if(hostModelIsReady) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // If the model is ready, the card uses radiusLarge; if the model is not ready
                    // or is null, it uses radiusSmall.
                    profileCardRadius = hostModelIsReady
                        ? profileCard.getResources().getDimension(Dimens.radiusLarge)
                        : profileCard.getResources().getDimension(Dimens.radiusSmall);
        }

        // Mask 0xd covers user changes, model changes and invalidate-all. For example, a user
        // update sets only 0x1: 0x1 & 0xd is nonzero, so this block runs, while 0x1 & 0xe and 0x1
        // & 0xc are zero, so the phone and radius blocks are skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                    LiveData hostModelUser = null;
                    User userValue = null;
                    Company company = null;
                    if (hostModel != null) {
                        // read host.model.user
                        hostModelUser = hostModel.getUser();
                    }
                    // Moves observation in slot 0 to the current user LiveData and drops any
                    // earlier one; a null argument leaves the slot unobserved. Updates arrive only
                    // while a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, hostModelUser);

                    if (hostModelUser != null) {
                        // read host.model.user.value
                        userValue = (User) hostModelUser.getValue();
                    }
                // With no user, the name, email and phone stay null, and company stays null, so
                // the company sections become hidden.
                if(userValue != null) {
                    company = userValue.getCompany();
                    userName = userValue.getName();
                    userEmail = userValue.getEmail();
                    userPhone = userValue.getPhone();
                }

                // Only the presence of a company decides visibility; a company whose name and
                // annotation are both null still counts as present.
                boolean hasCompany = (company) != (null);
            if((dirtyFlags & 0xdL) != 0) {
                if(hasCompany) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if(company != null) {
                    companyName = company.getName();
                    companyAnnotation = company.getAnnotation();
                }
            // The same visibility value drives both the action card and emptyText, so they are
            // always shown or hidden together.
            companyVisibility = hasCompany ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Mask 0xe covers phone-flag changes, model changes and invalidate-all.
        if ((dirtyFlags & 0xeL) != 0) {

                    LiveData hostModelHasPhoneNumber = null;
                    if (hostModel != null) {
                        // read host.model.hasPhoneNumber
                        hostModelHasPhoneNumber = hostModel.getHasPhoneNumber();
                    }
                    // Slot 1 is reserved for the phone-number LiveData and is re-registered on
                    // every pass through this block.
                    updateLiveDataRegistration(1, hostModelHasPhoneNumber);

                // safeUnbox turns a null Boolean into false, so a missing LiveData or a LiveData
                // with no value yet hides the phone section.
                boolean hasPhoneNumber = ViewDataBinding.safeUnbox(hostModelHasPhoneNumber != null ? (Boolean) hostModelHasPhoneNumber.getValue() : null);
            if((dirtyFlags & 0xeL) != 0) {
                if(hasPhoneNumber) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // If the value is true, the bottom card and its text become VISIBLE; if it is false or
            // null, both become GONE.
            hasPhoneNumberVisibility = hasPhoneNumber ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        }
        // The views are written in these blocks only after all values are computed, and each block
        // checks the same mask that computed its values.
        if ((dirtyFlags & 0xcL) != 0) {

            this.profileCard.setRadius(profileCardRadius);
        }
        // The invalidate bit alone is checked, so the listener is attached on the first bind and
        // after each invalidateAll, not when the model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionCard.setOnClickListener(clickCallback);
        }
        // Null strings are passed straight to the text views, so a missing user or company leaves
        // those fields empty.
        if ((dirtyFlags & 0xdL) != 0) {

            this.actionCard.setVisibility(companyVisibility);
            this.collapsingToolbar.setTitle(userName);
            this.emptyText.setVisibility(companyVisibility);
            TextViewBindingAdapter.setText(this.companyText, companyAnnotation);
            TextViewBindingAdapter.setText(this.nameText, companyName);
            TextViewBindingAdapter.setText(this.emailText, userEmail);
            TextViewBindingAdapter.setText(this.phoneText, userPhone);
        }
        // The bottom card and bottomText share one visibility value.
        if ((dirtyFlags & 0xeL) != 0) {

            this.bottomCard.setVisibility(hasPhoneNumberVisibility);
            this.bottomText.setVisibility(hasPhoneNumberVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 matches every mask in executeBindings, so the next pass recomputes and rewrites
            // all views and reattaches the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // Reads the field once into a local, so the null check and the call use the same model
        // even if setModel runs in between.
        com.mitanix.feature_profile.ui.viewmodel.ProfileViewModel model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        // A click that arrives before a model is set is ignored.
        if (modelJavaLangObjectNull) {




            model.openCompany();
        }
    }
}
