/*
 * Binds a product detail screen to a ProductDetailViewModel. Eight LiveData values from the view
 * model drive texts, visibilities, the switch and the action button, and a gallery app bar is an
 * included child binding. Changes are tracked as bits in dirtyFlags: onFieldChange, setViewModel
 * and invalidateAll set bits and request a rebind. executeBindings later snapshots and clears
 * those bits and updates only the views whose bits are set. Two click listeners route back into
 * onClicked, which forwards to the view model, and the included appbarGallery binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ToolbarBinding;
import app.ids.LayoutIds;
import app.reservation2.ReservationProduct;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mitanix.baseapp.ui.view.view.DateTimePicker;
import com.mitanix.feature_reservation.ui.viewmodel.ProductDetailViewModel;

import reservation.StringIds;
import reservation.ViewIds;
import ui.listeners.ClickListener;

import java.util.List;

public class ProductDetailBinding2 extends ProductDetailBinding implements ClickListener.ClickCallback {

    /**
     * Tells mapBindings that root slot 0 includes one child layout whose binding lands in slot 14
     * of the 20-slot array; that binding becomes appbarGallery.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        includedLayouts.setIncludes(0,
                new String[]{"appbar_collapsing_gallery_detail"},
                new int[]{14},
                new int[]{
                        LayoutIds.appbar_collapsing_gallery_detail});
    }

    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array, so the
     * constructor can cast them by index, for example the date time picker at 16.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.divider, 13);
        viewIdMap.put(ViewIds.content, 15);
        viewIdMap.put(ViewIds.date_time_picker, 16);
        viewIdMap.put(ViewIds.card, 17);
        viewIdMap.put(ViewIds.recycler_view, 18);
        viewIdMap.put(ViewIds.detail_card, 19);
    }

    /**
     * One bit per source of change: 0x1 to 0x80 are the eight observed LiveData slots in
     * registration order, 0x100 a new view model and 0x200 a full invalidation; higher bits are
     * only set on the local copy inside executeBindings. Read and written under
     * synchronized(this).
     */
    private long dirtyFlags = -1;


    /**
     * Attached to backButton and saveButton respectively, only when executeBindings runs with the
     * full-invalidation bit.
     */
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener primaryClickListener;
    /**
     * Child binding for the included app bar layout; it receives the trimmed product name as its
     * title and is executed at the end of every executeBindings pass.
     */
    private final ToolbarBinding appbarGallery;
    public ProductDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 20-element array with views and the included binding,
        // which the private constructor then casts by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap));
    }
    private ProductDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData slots this binding can observe, matching ids 0 to 7 used
        // with updateLiveDataRegistration and onFieldChange.
        super(
                bindingComponent, 
                root,
                8,
                (MaterialButton) bindings[12],
                (MaterialButton) bindings[9],
                (MaterialCardView) bindings[19],
                (MaterialCardView) bindings[17],
                (ConstraintLayout) bindings[1],
                (DateTimePicker) bindings[16],
                (View) bindings[13],
                (NestedScrollView) bindings[15],
                (CoordinatorLayout) bindings[0],
                (RecyclerView) bindings[18],
                (SwitchMaterial) bindings[11],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[2]
        );
        // Clears the tags that mapBindings used to locate these views, so they carry no tag once
        // bound.
        this.backButton.setTag(null);
        this.saveButton.setTag(null);
        this.rootLayout.setTag(null);
        this.rootCoordinator.setTag(null);
        // setContainedBinding links the included app bar binding to this one so it is handled as
        // part of this binding.
        this.appbarGallery = (ToolbarBinding) bindings[14];
        setContainedBinding(appbarGallery);
        this.enableToggle.setTag(null);
        this.durationText.setTag(null);
        this.priceText.setTag(null);
        this.descriptionText.setTag(null);
        this.capacityText.setTag(null);
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        this.footerText.setTag(null);
        this.nameText.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        secondaryClickListener = new ClickListener(this, 2);
        // Each listener carries the id that onClicked switches on: 2 for backButton, which
        // submits, and 1 for saveButton, which selects the current interval.
        primaryClickListener = new ClickListener(this, 1);
        // Leaves only bit 0x200 set, so the first executeBindings reads every value, registers all
        // observers and attaches the click listeners.
        invalidateAll();
    }

    /**
     * True while any bit is set here or the included app bar binding still has pending work; only
     * the flag check is done under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (appbarGallery.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since every section mask in executeBindings includes 0x200
            // and so every section reruns; 0x200 is also the only bit that reattaches the click
            // listeners.
            dirtyFlags = 512L;
        }
        // The child is invalidated too, so the app bar is fully rebound in the same pass.
        appbarGallery.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the child's LiveData observations follow the same lifecycle.
        appbarGallery.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // the loading-state LiveData through 7 the image list; any other id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeHeading((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeProduct((LiveData<ReservationProduct>) object, fieldId);
            case 3 :
                return onChangeSubtitle((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeDescription((LiveData<Spanned>) object, fieldId);
            case 5 :
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeFavorite((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeImages((LiveData<List<?>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(LiveData<Boolean> LoadingState, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; returning true tells the base class a
        // rebind is needed, and false leaves it alone. The seven handlers below follow the same
        // pattern with their own bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the section that reads getMessageText into priceText.
     */
    private boolean onChangeHeading(LiveData<String> Heading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the product section, which drives the action button, the app bar title,
     * footerText and nameText.
     */
    private boolean onChangeProduct(LiveData<ReservationProduct> Product, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the section that reads getDateRangeText into dateText.
     */
    private boolean onChangeSubtitle(LiveData<String> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the description text section.
     */
    private boolean onChangeDescription(LiveData<Spanned> Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns the section that sets whether the switch is enabled.
     */
    private boolean onChangeEnabled(LiveData<Boolean> Enabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reruns the section that sets whether the switch is checked.
     */
    private boolean onChangeFavorite(LiveData<Boolean> Favorite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reruns the image list section, which sets the switch's visibility.
     */
    private boolean onChangeImages(LiveData<List<?>> Images, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not set here.
        if (BR.viewModel == variableId) {
            setViewModel((ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x100 is part of every section mask, so the next pass re-fetches each LiveData from the
     * new view model and moves the observers onto it. Bit 0x200 stays clear, so the click
     * listeners are not reattached; they read viewModel at click time instead.
     */
    public void setViewModel(ProductDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // sourceId 1 comes from saveButton and 2 from backButton; when no view model is set, the
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean variableSet = viewModel != null;
                if (variableSet) {
                    viewModel.selectCurrentInterval();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean variableSet = viewModel != null;
                if (variableSet) {
                    viewModel.submit();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against a single view model.
        ProductDetailViewModel viewModel = this.viewModel;
        String actionButtonText = null;
        List<?> viewModelImagesGetValue = null;
        String productStatus = null;
        String productNameTrim = null;
        String viewModelDateGetValue = null;
        String productLocation = null;
        String viewModelPriceGetValue = null;
        Spanned viewModelDescriptionGetValue = null;
        boolean viewModelImagesIsEmpty = false;
        boolean viewModelEnabledUnboxBoolean = false;
        int capacityVisibility = 0;
        boolean productIsBookable = false;
        int loadedVisibility = 0;
        boolean viewModelFavoriteUnboxBoolean = false;
        String viewModelCapacity = null;

        // 0x3ff covers every bit from 0x1 to 0x200; the inner sections each test their own bit
        // together with 0x100 and 0x200.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Runs for a loading-state change, a new view model or a full invalidation (0x1, 0x100
            // or 0x200).
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData viewModelLoadingState = null;
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getProgressData();
                }
                // Moves the observer in slot 0 onto the current LiveData; passing null, when there
                // is no view model, drops the old observation.
                updateLiveDataRegistration(0, viewModelLoadingState);

                // read viewModel.loadingState.getValue()
                boolean viewModelLoadingStateUnboxBoolean = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? (Boolean) viewModelLoadingState.getValue() : null);
                // The branch bits go only into the local copy, because the field was already
                // cleared.
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelLoadingStateUnboxBoolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read viewModel.loadingState.getValue() ? View.VISIBLE : View.GONE
                loadedVisibility = viewModelLoadingStateUnboxBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData viewModelPrice = null;
                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.getMessageText();
                }
                // Slot 1; its string value is written to priceText.
                updateLiveDataRegistration(1, viewModelPrice);

                if (viewModelPrice != null) {
                    // read viewModel.price.getValue()
                    viewModelPriceGetValue = (String) viewModelPrice.getValue();
                }
            }
            // Runs for a product change, a new view model or a full invalidation (0x4, 0x100 or
            // 0x200).
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData viewModelProduct = null;
                ReservationProduct viewModelProductGetValue = null;
                String productName = null;
                boolean productBookable = false;
                if (viewModel != null) {
                    // read viewModel.product
                    viewModelProduct = viewModel.getProductState();
                }
                updateLiveDataRegistration(2, viewModelProduct);

                if (viewModelProduct != null) {
                    // read viewModel.product.getValue()
                    viewModelProductGetValue = (ReservationProduct) viewModelProduct.getValue();
                }

                // With no product value, location, status and name stay null and bookable stays
                // false, which disables the action button and shows the not-available text.
                if (viewModelProductGetValue != null) {
                    productLocation = viewModelProductGetValue.getLocation();
                    productStatus = viewModelProductGetValue.getStatus();
                    productName = viewModelProductGetValue.getName();
                    productBookable = viewModelProductGetValue.isBookable();
                }

                // The trimmed name becomes the app bar title; a null name stays null.
                if (productName != null) {
                    // read viewModel.product.getValue().name.trim()
                    productNameTrim = productName.trim();
                }

                productIsBookable = productBookable;
                // 0x200000 marks a bookable product and gates the saved-text lookup below;
                // 0x100000 marks one that is not bookable.
                if((dirtyFlags & 0x304L) != 0) {
                    if(productIsBookable) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // Runs only on a new view model or a full invalidation: isCapacityHidden and getTitle
            // are plain getters with no LiveData registration, so later changes to them reach the
            // screen only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x300L) != 0) {
                boolean viewModelIsCapacityHidden = false;
                if (viewModel != null) {
                    // read viewModel.isCapacityHidden
                    viewModelIsCapacityHidden = viewModel.isCapacityHidden();
                    // read viewModel.capacity
                    viewModelCapacity = viewModel.getTitle();
                }

                if((dirtyFlags & 0x300L) != 0) {
                    if(viewModelIsCapacityHidden) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read viewModel.isCapacityHidden ? View.GONE : View.VISIBLE
                capacityVisibility = viewModelIsCapacityHidden ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData viewModelDate = null;
                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.getDateRangeText();
                }
                // Slot 3; its string value is written to dateText.
                updateLiveDataRegistration(3, viewModelDate);

                if (viewModelDate != null) {
                    // read viewModel.date.getValue()
                    viewModelDateGetValue = (String) viewModelDate.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData viewModelDescription = null;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescriptionText();
                }
                // Slot 4; the value is a Spanned, so its styling is kept when it is set on
                // descriptionText.
                updateLiveDataRegistration(4, viewModelDescription);

                if (viewModelDescription != null) {
                    // read viewModel.description.getValue()
                    viewModelDescriptionGetValue = (Spanned) viewModelDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData viewModelEnabled = null;
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getAllFree();
                }
                // Slot 5; a null or false value disables the switch.
                updateLiveDataRegistration(5, viewModelEnabled);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabled.getValue())
                viewModelEnabledUnboxBoolean = ViewDataBinding.safeUnbox(viewModelEnabled != null ? (Boolean) viewModelEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData viewModelFavorite = null;
                if (viewModel != null) {
                    // read viewModel.favorite
                    viewModelFavorite = viewModel.getSelectionMatchesFrames();
                }
                // Slot 6; a null or false value leaves the switch unchecked.
                updateLiveDataRegistration(6, viewModelFavorite);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.favorite.getValue())
                viewModelFavoriteUnboxBoolean = ViewDataBinding.safeUnbox(viewModelFavorite != null ? (Boolean) viewModelFavorite.getValue() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData viewModelImages = null;
                if (viewModel != null) {
                    // read viewModel.images
                    viewModelImages = viewModel.getFrameList();
                }
                updateLiveDataRegistration(7, viewModelImages);

                if (viewModelImages != null) {
                    // read viewModel.images.getValue()
                    viewModelImagesGetValue = (List<?>) viewModelImages.getValue();
                }
                // read viewModel.images.getValue().isEmpty()
                viewModelImagesIsEmpty = (viewModelImagesGetValue) != null ? viewModelImagesGetValue.isEmpty() : false;
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelImagesIsEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
        }
        // read viewModel.images.getValue() == null
        boolean imagesHidden = (dirtyFlags & 0x40000L) != 0 && viewModelImagesGetValue == null;
        String savedText = null;
        // Computed only when the product is bookable in this pass (bit 0x200000), since only then
        // is the text shown; otherwise savedText stays null.
        if ((dirtyFlags & 0x200000L) != 0) {
                boolean viewModelIsSaved = false;
                if (viewModel != null) {
                    // read viewModel.isSaved
                    viewModelIsSaved = viewModel.isEditMode();
                }
                if((dirtyFlags & 0x200000L) != 0) {
                    if(viewModelIsSaved) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read viewModel.isSaved ? @string/product_remove_save : @string/product_save_product
                savedText = (viewModelIsSaved) ? backButton.getResources().getString(StringIds.product_remove_save) : backButton.getResources().getString(StringIds.product_save_product);
        }
        int imagesVisibility = 0;
        if ((dirtyFlags & 0x380L) != 0) {
                if (viewModelImagesIsEmpty) {
                    // An empty list hides the view just as a null list does.
                    imagesHidden = true;
                }
                if((dirtyFlags & 0x380L) != 0) {
                    if(imagesHidden) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // images missing or empty ? View.GONE : View.VISIBLE
                imagesVisibility = imagesHidden ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x304L) != 0) {
                // product.isBookable ? savedText : @string/reservation_not_available
                actionButtonText = productIsBookable ? savedText : backButton.getResources().getString(StringIds.reservation_not_available);
        }
        // Written only when the product, the view model or everything changed; nameText receives
        // the location and footerText the status.
        if ((dirtyFlags & 0x304L) != 0) {
            this.backButton.setEnabled(productIsBookable);
            TextViewBindingAdapter.setText(this.backButton, actionButtonText);
            this.appbarGallery.setTitle(productNameTrim);
            TextViewBindingAdapter.setText(this.footerText, productStatus);
            TextViewBindingAdapter.setText(this.nameText, productLocation);
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x200L) != 0) {
            this.backButton.setOnClickListener(secondaryClickListener);
            this.saveButton.setOnClickListener(primaryClickListener);
        }
        // The switch's checked state, enabled state and visibility each have their own mask, so
        // one change does not rewrite the other two.
        if ((dirtyFlags & 0x340L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enableToggle, viewModelFavoriteUnboxBoolean);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.enableToggle.setEnabled(viewModelEnabledUnboxBoolean);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // GONE when the image list is null or empty, VISIBLE otherwise.
            this.enableToggle.setVisibility(imagesVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.durationText.setVisibility(loadedVisibility);
            this.priceText.setVisibility(loadedVisibility);
            this.timeText.setVisibility(loadedVisibility);
            this.dateText.setVisibility(loadedVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, viewModelPriceGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionGetValue);
        }
        // Text and visibility both come from plain getters read in the capacity section.
        if ((dirtyFlags & 0x300L) != 0) {
            TextViewBindingAdapter.setText(this.capacityText, viewModelCapacity);
            this.capacityText.setVisibility(capacityVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, viewModelDateGetValue);
        }
        // Runs the included app bar binding's pending work at the end of every pass, after its
        // title may have been set above.
        ViewDataBinding.executeBindingsOn(appbarGallery);
    }
}
