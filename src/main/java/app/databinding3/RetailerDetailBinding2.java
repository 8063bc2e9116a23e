/*
 * Binds a retailer detail screen, made of a coordinator root, an included app bar and four
 * included action rows, to the LiveData streams of a RetailerDetailViewModel. Every input is
 * tracked by one bit in a shared dirtyFlags mask: the change handlers, setModel and invalidateAll
 * set bits under the object lock, and executeBindings takes and clears them in one step, then
 * refreshes only the views whose mask matches. Each LiveData read in executeBindings is also
 * registered under its local field id, so later emissions come back through onFieldChange, mark
 * their bit and lead to another executeBindings pass. Included bindings share the lifecycle owner,
 * invalidation, pending state and execution of this binding.
 */
package app.databinding3;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.about.BindingVariables;
import app.about.ColorIds;
import app.about.StringIds;
import app.about.ViewIds;
import binding.BindingAdapters;
import app.binding.ToolbarBinding;
import androidx.core.content.ContextCompat;
import app.content.Address;
import app.content.Place;
import app.ids.LayoutIds;
import res.LayoutDefaults;
import app.ui.card.ActionsBinding;
import com.mitanix.feature_about.ui.viewmodel.RetailerDetailViewModel;

public class RetailerDetailBinding2 extends RetailerDetailBinding {

    /**
     * Layout include table for mapBindings: slot 0 includes the app bar at slot 6, and slot 5
     * includes four action rows at slots 7 to 10.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids that have no binding tag to their slots 11 to 14 in the bindings array.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Sized to 15, the same slot count passed to mapBindings, so indexes 0 to 14 are valid.
        INCLUDES = new ViewDataBinding.IncludedLayouts(
                15
        );
        INCLUDES.setIncludes(
                0,
                new String[]{"appbar_collapsing_gallery_detail"},
                new int[]{6},
                new int[]{LayoutIds.appbar_collapsing_gallery_detail}
        );
        INCLUDES.setIncludes(
                5,
                new String[]{"layout_detail_action", "layout_detail_action", "layout_detail_action", "layout_detail_action"},
                new int[]{7, 8, 9, 10},
                new int[]{
                        LayoutDefaults.layoutDetailAction,
                        LayoutDefaults.layoutDetailAction,
                        LayoutDefaults.layoutDetailAction,
                        LayoutDefaults.layoutDetailAction
                }
        );
        // Slots 1 to 4 are absent here, so the four TextViews are found by their binding tags
        // during mapBindings.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ViewIds.detailContainer, 11);
        VIEW_ID_MAP.put(ViewIds.scrollView, 12);
        VIEW_ID_MAP.put(ViewIds.mainContainer, 13);
        VIEW_ID_MAP.put(ViewIds.divider, 14);
    }

    /**
     * Linear layout at slot 5 that hosts the four included action rows.
     */
    private final LinearLayout container;
    private final ToolbarBinding collapsingGalleryBinding;
    /**
     * Each bit is one input: bits 0 to 10 match the local field ids in onFieldChange, 0x800 is the
     * view model, and 0x1000 is a full rebind.
     */
    private long dirtyFlags = -1L;

    /**
     * Walks the inflated view tree once and collects views and included bindings into a 15-entry
     * array, which the private constructor unpacks by slot index.
     */
    public RetailerDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * The 11 passed to super is the number of local field ids, 0 to 10, that onFieldChange and
     * updateLiveDataRegistration use.
     */
    private RetailerDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11, (ActionsBinding) bindings[8], (ActionsBinding) bindings[9],
                (ActionsBinding) bindings[10], (ActionsBinding) bindings[7], (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[11], (CoordinatorLayout) bindings[0], (NestedScrollView) bindings[12],
                (View) bindings[14], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[1]
        );
        // Registering each included binding ties its rebinds to this binding, so changes in a row
        // reach this class as local field ids 2, 4, 5 and 6.
        this.setContainedBinding(headerSection);
        this.setContainedBinding(detailSection);
        this.setContainedBinding(contactSection);
        this.setContainedBinding(footerSection);
        collapsingGalleryBinding = (ToolbarBinding) bindings[6];
        this.setContainedBinding(collapsingGalleryBinding);
        container = (LinearLayout) bindings[5];
        // Clearing the tags left by mapBindings keeps these views from being matched again as
        // binding targets.
        container.setTag(null);
        coordinatorLayout.setTag(null);
        nameText.setTag(null);
        addressText.setTag(null);
        phoneText.setTag(null);
        emailText.setTag(null);
        this.setRootTag(root);
        // Queues the first bind with the full-rebind bit, so the fixed row titles and colours are
        // set before anything is shown.
        invalidateAll();
    }

    /**
     * Routes a change from an observed source to its handler by local field id; returning true
     * marks the binding dirty and leads to a rebind, while an unknown id returns false and is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelTitle((LiveData<Spanned>) object, fieldId);
            case 1:
                return onChangeModelDetail((LiveData<Place>) object, fieldId);
            case 2:
                return onChangeHeaderSection((ActionsBinding) object, fieldId);
            case 3:
                return onChangeModelFlag((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeDetailSection((ActionsBinding) object, fieldId);
            case 5:
                return onChangeContactSection((ActionsBinding) object, fieldId);
            case 6:
                return onChangeFooterSection((ActionsBinding) object, fieldId);
            case 7:
                return onChangeModelStatus((LiveData<String>) object, fieldId);
            case 8:
                return onChangeModelIndicator((LiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeModelLabel((LiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeModelVisibility((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Passes the owner on to every included binding, so their LiveData observers stop and start
     * with the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        collapsingGalleryBinding.setLifecycleOwner(lifecycleOwner);
        footerSection.setLifecycleOwner(lifecycleOwner);
        headerSection.setLifecycleOwner(lifecycleOwner);
        detailSection.setLifecycleOwner(lifecycleOwner);
        contactSection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only the viewModel variable id; any other id returns false and leaves the state
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setModel((RetailerDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x800, which is in every section mask, so the next pass rereads and re-registers
     * every LiveData from the new model; a null model unregisters them all and clears the bound
     * values.
     */
    public void setModel(RetailerDetailViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local copy so that one pass works against a single model even if setModel runs during
        // it.
        RetailerDetailViewModel viewModel = this.viewModel;
        String modelNameAnnotation = null;
        int modelActionTitleVisibilityInt = 0;
        int modelEmailVisibilityInt = 0;
        String modelActionTitle = null;
        String modelNameTrimString = null;
        String modelAddressStreet = null;
        int modelWebsiteVisibilityInt = 0;
        int modelAddressVisibilityInt = 0;
        int modelPhoneVisibilityInt = 0;
        Spanned modelDetail = null;

        // 0x1f8b covers bits 0, 1, 3 and 7 to 12, every input that feeds a computed value. For
        // example, if only the place stream emits, bit 0x2 is set and only the 0x1802 block runs,
        // so only the title, name text and phone text are rewritten.
        if ((dirtyFlags & 0x1f8bL) != 0) {

            if ((dirtyFlags & 0x1801L) != 0) {
                LiveData<Spanned> androidxLifecycleLiveDataSpannedModelDetail = null;
                if (viewModel != null) {
                    androidxLifecycleLiveDataSpannedModelDetail = viewModel.getDescriptionLiveData();
                }
                // Registering null drops any earlier observer for id 0, which is how a swapped or
                // cleared model stops feeding this view.
                updateLiveDataRegistration(0, androidxLifecycleLiveDataSpannedModelDetail);


                if (androidxLifecycleLiveDataSpannedModelDetail != null) {
                    modelDetail = androidxLifecycleLiveDataSpannedModelDetail.getValue();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                LiveData<Place> androidxLifecycleLiveDataStringModelTitle = null;
                if (viewModel != null) {
                    androidxLifecycleLiveDataStringModelTitle = viewModel.getPlaceLiveData();
                }
                updateLiveDataRegistration(1, androidxLifecycleLiveDataStringModelTitle);


                Place model = null;
                Address modelAddress = null;
                String modelName = null;
                if (androidxLifecycleLiveDataStringModelTitle != null) {
                    model = androidxLifecycleLiveDataStringModelTitle.getValue();
                }

                // Null place or null fields leave the title, annotation and street null, which
                // then clears those texts rather than keeping stale values.
                if (model != null) {
                    modelName = model.getName();
                    modelNameAnnotation = model.getAnnotation();
                    modelAddress = model.getAddress();
                }

                if (modelName != null) {
                    modelNameTrimString = modelName.trim();
                }
                if (modelAddress != null) {
                    modelAddressStreet = modelAddress.getStreet();
                }
            }
            // The email stream drives the detailSection row: true gives 0 (View.VISIBLE), while
            // false or a null value gives 8 (View.GONE), because safeUnbox turns null into false.
            if ((dirtyFlags & 0x1808L) != 0) {

                LiveData<Boolean> androidxLifecycleLiveDataBooleanModelActionVisibility = null;
                if (viewModel != null) {
                    androidxLifecycleLiveDataBooleanModelActionVisibility = viewModel.getEmailLiveData();
                }
                updateLiveDataRegistration(3, androidxLifecycleLiveDataBooleanModelActionVisibility);

                boolean modelActionVisibilityBoolean = false;
                if (androidxLifecycleLiveDataBooleanModelActionVisibility != null) {
                    modelActionVisibilityBoolean = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataBooleanModelActionVisibility.getValue());
                }
                if ((dirtyFlags & 0x1808L) != 0) {
                    if (modelActionVisibilityBoolean) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }


                if (modelActionVisibilityBoolean) {
                    modelEmailVisibilityInt = 0;
                } else {
                    modelEmailVisibilityInt = 8;
                }
            }

            // The name string feeds emailText and its visibility: an empty string hides it (8),
            // but null counts as not empty and leaves it visible with no text.
            if ((dirtyFlags & 0x1880L) != 0) {

                LiveData<String> androidxLifecycleLiveDataStringModelActionTitle = null;
                if (viewModel != null) {
                    androidxLifecycleLiveDataStringModelActionTitle = viewModel.getNameLiveData();
                }
                updateLiveDataRegistration(7, androidxLifecycleLiveDataStringModelActionTitle);


                if (androidxLifecycleLiveDataStringModelActionTitle != null) {
                    modelActionTitle = androidxLifecycleLiveDataStringModelActionTitle.getValue();
                }

                boolean modelActionTitleLengthLength0Boolean = false;

                if (modelActionTitle != null) {
                    modelActionTitleLengthLength0Boolean = modelActionTitle.isEmpty();
                }

                if ((dirtyFlags & 0x1880L) != 0) {
                    if (modelActionTitleLengthLength0Boolean) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }


                if (modelActionTitleLengthLength0Boolean) {
                    modelActionTitleVisibilityInt = 8;
                } else {
                    modelActionTitleVisibilityInt = 0;
                }
            }
            // Website stream drives footerSection visibility, using the same null-means-gone rule
            // as the email block.
            if ((dirtyFlags & 0x1900L) != 0) {


                LiveData<Boolean> androidxLifecycleLiveDataBooleanModelWebsiteVisibility = null;
                if (viewModel != null) {
                    androidxLifecycleLiveDataBooleanModelWebsiteVisibility = viewModel.getWebsiteLiveData();
                }
                updateLiveDataRegistration(8, androidxLifecycleLiveDataBooleanModelWebsiteVisibility);

                boolean modelWebsiteVisibilityBoolean = false;
                if (androidxLifecycleLiveDataBooleanModelWebsiteVisibility != null) {
                    modelWebsiteVisibilityBoolean = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataBooleanModelWebsiteVisibility.getValue());
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                    if (modelWebsiteVisibilityBoolean) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }


                if (modelWebsiteVisibilityBoolean) {
                    modelWebsiteVisibilityInt = 0;
                } else {
                    modelWebsiteVisibilityInt = 8;
                }
            }

            // Address stream drives headerSection visibility, using the same null-means-gone rule.
            if ((dirtyFlags & 0x1a00L) != 0) {


                LiveData<Boolean> androidxLifecycleLiveDataBooleanModelDetailVisibility = null;
                if (viewModel != null) {
                    androidxLifecycleLiveDataBooleanModelDetailVisibility = viewModel.getAddressLiveData();
                }
                updateLiveDataRegistration(9, androidxLifecycleLiveDataBooleanModelDetailVisibility);


                boolean modelDetailVisibilityBoolean = false;
                if (androidxLifecycleLiveDataBooleanModelDetailVisibility != null) {
                    modelDetailVisibilityBoolean = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataBooleanModelDetailVisibility.getValue());
                }
                if ((dirtyFlags & 0x1a00L) != 0) {
                    if (modelDetailVisibilityBoolean) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }


                if (modelDetailVisibilityBoolean) {
                    modelAddressVisibilityInt = 0;
                } else {
                    modelAddressVisibilityInt = 8;
                }
            }
            // Phone stream drives contactSection visibility, using the same null-means-gone rule.
            if ((dirtyFlags & 0x1c00L) != 0) {


                LiveData<Boolean> androidxLifecycleLiveDataBooleanModelLocationVisibility = null;
                if (viewModel != null) {
                    androidxLifecycleLiveDataBooleanModelLocationVisibility = viewModel.getPhoneLiveData();
                }
                updateLiveDataRegistration(10, androidxLifecycleLiveDataBooleanModelLocationVisibility);

                boolean modelLocationVisibilityBoolean = false;
                if (androidxLifecycleLiveDataBooleanModelLocationVisibility != null) {
                    modelLocationVisibilityBoolean = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataBooleanModelLocationVisibility.getValue());
                }
                if ((dirtyFlags & 0x1c00L) != 0) {
                    if (modelLocationVisibilityBoolean) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }


                if (modelLocationVisibilityBoolean) {
                    modelPhoneVisibilityInt = 0;
                } else {
                    modelPhoneVisibilityInt = 8;
                }
            }
        }
        // View writes reuse the same masks as the compute blocks, so a view is touched only when
        // its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.headerSection.getRoot().setVisibility(modelAddressVisibilityInt);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Fixed icons and titles of the action rows are bound only on a full rebind

            this.headerSection.setIconColor(ContextCompat.getColor(getRoot().getContext(), ColorIds.colorHeader));
            this.headerSection.setTitle(getRoot().getResources().getString(StringIds.headerTitle));
            this.detailSection.setIconColor(ContextCompat.getColor(getRoot().getContext(), ColorIds.colorDetail));
            this.detailSection.setTitle(getRoot().getResources().getString(StringIds.detailTitle));
            this.contactSection.setIconColor(ContextCompat.getColor(getRoot().getContext(), ColorIds.colorContact));
            this.contactSection.setTitle(getRoot().getResources().getString(StringIds.contactTitle));
            this.footerSection.setIconColor(ContextCompat.getColor(getRoot().getContext(), ColorIds.colorFooter));
            this.footerSection.setTitle(getRoot().getResources().getString(StringIds.footerTitle));
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.detailSection.getRoot().setVisibility(modelEmailVisibilityInt);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            this.contactSection.getRoot().setVisibility(modelPhoneVisibilityInt);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            this.footerSection.getRoot().setVisibility(modelWebsiteVisibilityInt);
        }
        // The trimmed place name goes to the app bar title, the annotation to nameText and the
        // street to phoneText.
        if ((dirtyFlags & 0x1802L) != 0) {

            this.collapsingGalleryBinding.setTitle(modelNameTrimString);
            BindingAdapters.setText(this.nameText, modelNameAnnotation);
            BindingAdapters.setText(this.phoneText, modelAddressStreet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            BindingAdapters.setText(this.addressText, modelDetail);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            BindingAdapters.setText(this.emailText, modelActionTitle);
            this.emailText.setVisibility(modelActionTitleVisibilityInt);
        }
        // Runs any pending bindings of the included layouts after the new values are set, so rows
        // that just received a title or colour draw them in this frame.
        executeBindingsOn(collapsingGalleryBinding);
        executeBindingsOn(footerSection);
        executeBindingsOn(headerSection);
        executeBindingsOn(detailSection);
        executeBindingsOn(contactSection);
    }

    /**
     * True if this binding or any included binding still has dirty bits, so a parent can tell
     * whether a frame would change anything.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (collapsingGalleryBinding.hasPendingBindings()) {
            return true;
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        if (detailSection.hasPendingBindings()) {
            return true;
        }
        if (contactSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns the flags rather than OR-ing them; this drops any other pending bits but loses
     * nothing, because 0x1000 is in every mask and recomputes every value.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1000L;
        }
        collapsingGalleryBinding.invalidateAll();
        footerSection.invalidateAll();
        headerSection.invalidateAll();
        detailSection.invalidateAll();
        contactSection.invalidateAll();
        requestRebind();
    }

    /**
     * Sets bit 0x1 for the description stream; the handlers below each set the single bit that
     * matches their local field id, from 0x2 for id 1 up to 0x400 for id 10.
     */
    private boolean onChangeModelTitle(LiveData<Spanned> ModelTitle, int fieldId) {
        // Only a whole-object change counts; any other fieldId returns false, so no rebind is
        // requested.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelDetail(LiveData<Place> ModelDetail, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 and the other section bits at 0x10, 0x20 and 0x40 fall outside every compute mask,
     * so they only keep hasPendingBindings true until the next pass.
     */
    private boolean onChangeHeaderSection(ActionsBinding HeaderSection, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelFlag(LiveData<Boolean> ModelFlag, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailSection(ActionsBinding DetailSection, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContactSection(ActionsBinding ContactSection, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterSection(ActionsBinding FooterSection, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The name stream uses id 7, so it sets bit 0x80, which is the bit the 0x1880 mask checks.
     */
    private boolean onChangeModelStatus(LiveData<String> ModelStatus, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIndicator(LiveData<Boolean> ModelIndicator, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLabel(LiveData<Boolean> ModelLabel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * The phone stream uses id 10, so it sets bit 0x400, which is the bit the 0x1c00 mask checks.
     */
    private boolean onChangeModelVisibility(LiveData<Boolean> ModelVisibility, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

}
