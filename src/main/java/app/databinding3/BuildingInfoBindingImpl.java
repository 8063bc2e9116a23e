/*
 * Keeps a building-info screen in step with a BuildingInfoViewModel by observing five of its
 * LiveData values and writing them into labels, cards and the included app bar. The constructor
 * maps the inflated layout into a 17-slot array, stores the typed views and marks everything
 * dirty. Each observed change or view-model swap sets a bit in mDirtyFlags under a lock.
 * executeBindings then takes and clears those bits, recomputes only the groups whose bits are set,
 * writes them to the views and runs the app bar's pending work. The included app bar binding is
 * invalidated, checked and given the lifecycle owner together with this one.
 */
package app.databinding3;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.mitanix.feature_about.ui.viewmodel.BuildingInfoViewModel;

import auth.BindingVariables;
import about.ViewIds;
import app.binding.ToolbarBinding;
import binding.BindingAdapters;
import app.content.AboutArchitect;
import app.content.AboutBuilding;
import app.ids.LayoutIds;

public class BuildingInfoBindingImpl extends BuildingInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots cover every bound view. Slot 0, the root, holds one include, the
        // collapsing app bar layout, and that include's binding lands in slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[] {"appbar_collapsing_gallery_detail"},
            new int[] {12},
            new int[] {LayoutIds.appbar_collapsing_gallery_detail});
        // Views found by id rather than by binding tag get fixed slots 13 to 16, which the private
        // constructor casts into the parent's fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.homeImage, 13);
        sViewsWithIds.put(ViewIds.summaryScrollView, 14);
        sViewsWithIds.put(ViewIds.introContainer, 15);
        sViewsWithIds.put(ViewIds.bottomImage, 16);
    }
    /**
     * Binding of the included app bar, taken from slot 12. Its title follows the trimmed building
     * name, and it is invalidated, checked and handed the lifecycle owner along with this binding.
     */
    @Nullable
    private final ToolbarBinding appbarLayout;
    /**
     * Container from slot 6. The has-info-text value shows or hides it together with cardMain and
     * label4.
     */
    @NonNull
    private final LinearLayout infoLayout;

    /*
     * Dirty flags:
     * 0x1 buildingInfo, 0x2 visibilityFlag, 0x4 description, 0x8 infoItem,
     * 0x10 hasInfoText, 0x20 view model, 0x40 full rebind
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root once and fills the slot array, which the private constructor then
     * casts into typed views.
     */
    public BuildingInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The parent gets 5 as its local field count, one for each observed LiveData slot (0 to 4)
     * handled in onFieldChange. Each view's tag is cleared, then setRootTag ties the root to this
     * binding, and invalidateAll schedules the first full pass.
     */
    private BuildingInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (MaterialCardView) bindings[5]
            , (ConstraintLayout) bindings[15]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[11]
            , (ConstraintLayout) bindings[13]
            , (CoordinatorLayout) bindings[0]
            , (NestedScrollView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.cardMain.setTag(null);
        this.layoutTwo.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.appbarLayout = (ToolbarBinding) bindings[12];
        setContainedBinding(this.appbarLayout);
        this.infoLayout = (LinearLayout) bindings[6];
        this.infoLayout.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
        this.label6.setTag(null);
        this.label7.setTag(null);
        this.label8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x40 alone. Every group mask in executeBindings contains
     * 0x40, so the next pass recomputes every value. The app bar is invalidated too, since its
     * bindings run at the end of this one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        appbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any local bit is set or while the included app bar still has work; the
     * lock guards only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passing the owner down lets the app bar's own LiveData-driven bindings observe with the same
     * lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only the viewModel id. Any other id leaves state untouched and returns false, and a
     * value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setBuildingInfoViewModel((BuildingInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x20, which every group mask contains, so the next pass rereads all five LiveData from
     * the new model and moves each observation to it. With a null model every group falls back to
     * null values and GONE visibility.
     */
    public void setBuildingInfoViewModel(@Nullable BuildingInfoViewModel BuildingInfoViewModel) {
        this.viewModel = BuildingInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings gave to updateLiveDataRegistration, so
     * each case turns one observed LiveData into its dirty bit. An unknown slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBuildingInfoBuildingInfo((LiveData) object, fieldId);
            case 1 :
                return onChangeBuildingInfoVisibilityFlag((LiveData) object, fieldId);
            case 2 :
                return onChangeBuildingInfoDescription((LiveData) object, fieldId);
            case 3 :
                return onChangeBuildingInfoInfoItem((LiveData) object, fieldId);
            case 4 :
                return onChangeBuildingInfoHasInfoText((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 only when fieldId equals BindingVariables.all. Returning true lets the base class
     * go on to request a rebind, while false leaves the flags as they were.
     */
    private boolean onChangeBuildingInfoBuildingInfo(LiveData BuildingInfoBuildingInfo, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: sets 0x2 so that the group reading getHasAmenities runs again.
     */
    private boolean onChangeBuildingInfoVisibilityFlag(LiveData BuildingInfoVisibilityFlag, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: sets 0x4 so that the group reading getRenderedDescription runs again.
     */
    private boolean onChangeBuildingInfoDescription(LiveData BuildingInfoDescription, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: sets 0x8 so that the group reading getBuildingInfo runs again.
     */
    private boolean onChangeBuildingInfoInfoItem(LiveData BuildingInfoInfoItem, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: sets 0x10 so that the group reading getHasInfoText runs again.
     */
    private boolean onChangeBuildingInfoHasInfoText(LiveData BuildingInfoHasInfoText, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so bits set by a change that arrives during
     * this pass are kept for the next one. Each group runs only if its own bit, 0x20 or 0x40 is
     * set. For example, a hasInfoText change sets only 0x10: 0x10 & 0x70 is nonzero while the
     * other group masks give zero, so only getHasInfoText is reread and only cardMain, infoLayout
     * and label4 are written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuildingInfoViewModel buildingInfoViewModel = viewModel;
        int buildingInfoAddressVisibility;
        Spanned buildingInfoDescription;
        String buildingInfoCompany;
        String buildingInfoQuote;
        String buildingInfoAuthorName;
        String buildingInfoInfoItemNameTrim;
        int buildingInfoVisibilityFlagVisibility;
        String buildingInfoInfoItemAddress;
        int buildingInfoHasInfoTextVisibility;

        // 0x7f covers all seven defined bits; when none is set, no LiveData is read and no view is
        // written.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Group for getDetails(), driven by 0x1, 0x20 or 0x40.
            long buildingInfoDirtyFlags = dirtyFlags & 0x61L;
            if (buildingInfoDirtyFlags != 0) {
                LiveData buildingInfoLiveData = null;
                if (buildingInfoViewModel != null) {
                    // read BuildingInfoViewModel.buildingInfo
                    buildingInfoLiveData = buildingInfoViewModel.getDetails();
                }
                // Moves the slot 0 observer onto the current LiveData, replacing one from an
                // earlier model; null stops observing that slot.
                updateLiveDataRegistration(0, buildingInfoLiveData);
                AboutBuilding buildingInfoInfoItem = null;
                if (buildingInfoLiveData != null) {
                    buildingInfoInfoItem = (AboutBuilding) buildingInfoLiveData.getValue();
                }
                String buildingInfoInfoItemName = null;
                buildingInfoInfoItemAddress = null;
                if (buildingInfoInfoItem != null) {
                    buildingInfoInfoItemAddress = buildingInfoInfoItem.getAddress();
                    buildingInfoInfoItemName = buildingInfoInfoItem.getName();
                }
                // A non-null address shows label6 and label8 even when its text is empty; a null
                // address or a missing item hides both.
                boolean hasAddress = buildingInfoInfoItemAddress != null;
                if (buildingInfoDirtyFlags != 0) {
                    dirtyFlags |= hasAddress ? 0x1000L : 0x800L;
                }
                // The trimmed name becomes the app bar title; a null name stays null instead of
                // failing on trim.
                buildingInfoInfoItemNameTrim = buildingInfoInfoItemName != null ? buildingInfoInfoItemName.trim() : null;
                buildingInfoAddressVisibility = hasAddress ? View.VISIBLE : View.GONE;
            } else {
                // These placeholders are never applied: the matching write block tests the same
                // 0x61 mask that would have run this group.
                buildingInfoAddressVisibility = 0;
                buildingInfoInfoItemNameTrim = null;
                buildingInfoInfoItemAddress = null;
            }

            long visibilityFlagDirtyFlags = dirtyFlags & 0x62L;
            if (visibilityFlagDirtyFlags != 0) {
                LiveData buildingInfoVisibilityFlag = null;
                if (buildingInfoViewModel != null) {
                    // read BuildingInfoViewModel.visibilityFlag
                    buildingInfoVisibilityFlag = buildingInfoViewModel.getHasAmenities();
                }
                updateLiveDataRegistration(1, buildingInfoVisibilityFlag);
                // safeUnbox turns a missing LiveData or a null Boolean into false, so layoutTwo
                // and label5 stay GONE until a true value arrives.
                boolean visibilityFlag = ViewDataBinding.safeUnbox(buildingInfoVisibilityFlag != null ? (Boolean) buildingInfoVisibilityFlag.getValue() : null);
                if (visibilityFlagDirtyFlags != 0) {
                    dirtyFlags |= visibilityFlag ? 0x100L : 0x80L;
                }
                buildingInfoVisibilityFlagVisibility = visibilityFlag ? View.VISIBLE : View.GONE;
            } else {
                buildingInfoVisibilityFlagVisibility = 0;
            }

            // Description group, driven by 0x4, 0x20 or 0x40. The value arrives already as
            // Spanned, and a missing LiveData or value clears label7.
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData buildingInfoDescriptionLiveData = null;
                if (buildingInfoViewModel != null) {
                    // read BuildingInfoViewModel.description
                    buildingInfoDescriptionLiveData = buildingInfoViewModel.getRenderedDescription();
                }
                updateLiveDataRegistration(2, buildingInfoDescriptionLiveData);
                if (buildingInfoDescriptionLiveData != null) {
                    buildingInfoDescription = (Spanned) buildingInfoDescriptionLiveData.getValue();
                } else {
                    buildingInfoDescription = null;
                }
            } else {
                buildingInfoDescription = null;
            }

            // Architect group: it reads getBuildingInfo() and splits the value into company, quote
            // and name. A null architect clears all three labels together.
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData buildingInfoInfoItemLiveData = null;
                if (buildingInfoViewModel != null) {
                    // read BuildingInfoViewModel.infoItem
                    buildingInfoInfoItemLiveData = buildingInfoViewModel.getBuildingInfo();
                }
                updateLiveDataRegistration(3, buildingInfoInfoItemLiveData);
                AboutArchitect buildingInfoArchitect = null;
                if (buildingInfoInfoItemLiveData != null) {
                    buildingInfoArchitect = (AboutArchitect) buildingInfoInfoItemLiveData.getValue();
                }
                if (buildingInfoArchitect != null) {
                    buildingInfoCompany = buildingInfoArchitect.getCompany();
                    buildingInfoQuote = buildingInfoArchitect.getQuote();
                    buildingInfoAuthorName = buildingInfoArchitect.getName();
                } else {
                    buildingInfoAuthorName = null;
                    buildingInfoCompany = null;
                    buildingInfoQuote = null;
                }
            } else {
                buildingInfoAuthorName = null;
                buildingInfoCompany = null;
                buildingInfoQuote = null;
            }

            // Has-info-text group. A null or false value gives GONE.
            long hasInfoTextDirtyFlags = dirtyFlags & 0x70L;
            if (hasInfoTextDirtyFlags != 0) {
                LiveData buildingInfoHasInfoTextLiveData = null;
                if (buildingInfoViewModel != null) {
                    // read BuildingInfoViewModel.hasInfoText
                    buildingInfoHasInfoTextLiveData = buildingInfoViewModel.getHasInfoText();
                }
                updateLiveDataRegistration(4, buildingInfoHasInfoTextLiveData);
                boolean hasInfoText = ViewDataBinding.safeUnbox(buildingInfoHasInfoTextLiveData != null ? (Boolean) buildingInfoHasInfoTextLiveData.getValue() : null);
                if (hasInfoTextDirtyFlags != 0) {
                    dirtyFlags |= hasInfoText ? 0x400L : 0x200L;
                }
                buildingInfoHasInfoTextVisibility = hasInfoText ? View.VISIBLE : View.GONE;
            } else {
                buildingInfoHasInfoTextVisibility = 0;
            }
        } else {
            // Placeholders for definite assignment only: every write block below tests a mask that
            // is zero in this case.
            buildingInfoVisibilityFlagVisibility = 0;
            buildingInfoInfoItemAddress = null;
            buildingInfoHasInfoTextVisibility = 0;
            buildingInfoInfoItemNameTrim = null;
            buildingInfoAuthorName = null;
            buildingInfoCompany = null;
            buildingInfoDescription = null;
            buildingInfoQuote = null;
            buildingInfoAddressVisibility = 0;
        }

        // Each write block reuses its group's mask, so a view is written only when the value it
        // shows was recomputed in this pass.
        if ((dirtyFlags & 0x70L) != 0) {
                this.cardMain.setVisibility(buildingInfoHasInfoTextVisibility);
                this.infoLayout.setVisibility(buildingInfoHasInfoTextVisibility);
                this.label4.setVisibility(buildingInfoHasInfoTextVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                this.layoutTwo.setVisibility(buildingInfoVisibilityFlagVisibility);
                this.label5.setVisibility(buildingInfoVisibilityFlagVisibility);
        }
        // The app bar title and the address labels share one mask because all of them come from
        // the same getDetails() value.
        if ((dirtyFlags & 0x61L) != 0) {
                this.appbarLayout.setTitle(buildingInfoInfoItemNameTrim);
                this.label6.setVisibility(buildingInfoAddressVisibility);
                this.label8.setVisibility(buildingInfoAddressVisibility);
                this.label8.setText(buildingInfoInfoItemAddress);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                BindingAdapters.setText(this.label1, buildingInfoCompany);
                BindingAdapters.setText(this.label2, buildingInfoAuthorName);
                BindingAdapters.setText(this.label3, buildingInfoQuote);
        }
        if ((dirtyFlags & 0x64L) != 0) {
                BindingAdapters.setText(this.label7, buildingInfoDescription);
        }
        // Runs the app bar's pending bindings now, so the title just set is applied in this same
        // pass.
        executeBindingsOn(appbarLayout);
    }
}
