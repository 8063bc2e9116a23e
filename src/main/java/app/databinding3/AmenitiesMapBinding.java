/*
 * Keeps an amenities map layout in step with seven LiveData values from an AmenitiesMapViewModel,
 * setting the visibility of one card and four images and the text of two views. Each LiveData has
 * a local field id from 0 to 6 and a dirty bit from 0x1 to 0x40; 0x80 marks a new view model and
 * 0x100 a full invalidation. setViewModel and the onChange handlers only set bits and request a
 * rebind. executeBindings later copies and clears the bits under the lock, re-reads and
 * re-registers each LiveData whose mask matches, and writes only the views those masks cover.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.mitanix.feature_about.ui.viewmodel.AmenitiesMapViewModel;

import resources.BindingVariables;
import resources.ViewIds;

public class AmenitiesMapBinding extends AmenitiesMapBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x100.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout layoutMap;

    static {
        // Slots 9 to 12 come from these ids; slots 0 to 8 come from tagged views, and the
        // constructor clears each of those tags.
        sViewsWithIds.put(ViewIds.divider, 9);
        sViewsWithIds.put(ViewIds.mapCard, 10);
        sViewsWithIds.put(ViewIds.mapImage, 11);
        sViewsWithIds.put(ViewIds.overlayImage, 12);
    }

    private AmenitiesMapBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // A local field count of 7 matches the seven LiveData registrations, ids 0 to 6, made in
        // executeBindings.
        super(bindingComponent, root, 7,
                (MaterialCardView) bindings[4],
                (ImageView) bindings[11],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[12],
                (ImageView) bindings[5],
                (View) bindings[9],
                (MaterialCardView) bindings[10],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.cardPrimary.setTag(null);
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);
        this.imageFourth.setTag(null);
        this.imageSixth.setTag(null);
        this.layoutRoot.setTag(null);
        this.layoutMap = (ConstraintLayout) bindings[1];
        this.layoutMap.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public AmenitiesMapBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 0 layoutRoot, 1 layoutMap, 2 subtitleText, 3 titleText, 4 cardPrimary, 5
        // imageSixth, 6 imageSecond, 7 imageThird, 8 imageFourth, 9 divider, 10 cardSecondary, 11
        // imageFirst, 12 imageFifth.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((AmenitiesMapViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change from a registered LiveData by the local field id used in
        // updateLiveDataRegistration; field n maps to dirty bit 1 << n, so id 3 (hasNote) sets
        // 0x8. Unknown ids return false and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeHasName((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSelectedCategory((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeBottomSheetVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeHasNote((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeHasDescription((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeHasSubtitle((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeAddress((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (_all) sets the bit and returns true, which makes the base class
     * schedule a rebind; any other field id is ignored. Bit 0x10 gates the block that sets
     * imageSecond's visibility.
     */
    private boolean onChangeHasDescription(LiveData<String> data, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 drives cardPrimary's visibility.
     */
    private boolean onChangeBottomSheetVisible(androidx.lifecycle.MutableLiveData data, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 drives imageFourth's visibility.
     */
    private boolean onChangeHasSubtitle(LiveData<String> data, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 drives imageThird's visibility.
     */
    private boolean onChangeHasName(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 drives titleText, read from getSelectedAddressText.
     */
    private boolean onChangeAddress(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 drives subtitleText, read from getSelectedCategory.
     */
    private boolean onChangeSelectedCategory(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives imageSixth's visibility.
     */
    private boolean onChangeHasNote(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable AmenitiesMapViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so all seven LiveData are fetched
            // from the new model and re-registered. With a null model every registration gets
            // null, the card and four images become GONE, and null is passed to both text setters.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AmenitiesMapViewModel viewModel = this.viewModel;

        // These defaults never reach a view, because each setter below runs under the same mask as
        // the block that computes its value.
        int imageThirdVisibility = 0;
        int cardPrimaryVisibility = 0;
        int imageSecondVisibility = 0;
        int imageSixthVisibility = 0;
        String titleTextString = null;
        int imageFourthVisibility = 0;
        String subtitleTextString = null;

        // 0x1ff covers bits 0x1 through 0x100; if none is set, nothing is read.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 is the hasName bit plus the view model and invalidate-all bits. For example,
            // flags of 0x8 alone skip this block and leave imageThird untouched.
            if ((dirtyFlags & 0x181L) != 0) {
                // viewModel != null ? viewModel.getHasName() : null
                LiveData<Boolean> hasNameLiveData = viewModel != null ? viewModel.getHasName() : null;
                // Registers local field 0 so later changes of this LiveData come back through
                // onFieldChange; passing null when there is no view model drops the previous
                // registration.
                updateLiveDataRegistration(0, hasNameLiveData);

                Boolean hasName = hasNameLiveData != null ? hasNameLiveData.getValue() : null;
                // A null LiveData or a null value unboxes to false, so imageThird becomes GONE;
                // true gives VISIBLE.
                boolean hasNameValue = ViewDataBinding.safeUnbox(hasName);

                if ((dirtyFlags & 0x181L) != 0) {
                    dirtyFlags |= hasNameValue ? 0x400L : 0x200L;
                }

                imageThirdVisibility = hasNameValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x182L) != 0) {
                // viewModel != null ? viewModel.getSelectedCategory() : null
                LiveData<String> selectedCategoryLiveData = viewModel != null ? viewModel.getSelectedCategory() : null;
                updateLiveDataRegistration(1, selectedCategoryLiveData);

                if (selectedCategoryLiveData != null) {
                    // Stays null when the view model or its LiveData is absent, and null is then
                    // passed to the text setter.
                    subtitleTextString = selectedCategoryLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x184L) != 0) {
                // viewModel != null ? viewModel.getBottomSheetVisible() : null
                LiveData<Boolean> bottomSheetVisibleLiveData = viewModel != null ? viewModel.getBottomSheetVisible() : null;
                updateLiveDataRegistration(2, bottomSheetVisibleLiveData);

                Boolean bottomSheetVisible = bottomSheetVisibleLiveData != null ? bottomSheetVisibleLiveData.getValue() : null;
                // Uses the same rule as hasName: a missing or null value means false and hides
                // cardPrimary.
                boolean bottomSheetVisibleValue = ViewDataBinding.safeUnbox(bottomSheetVisible);

                if ((dirtyFlags & 0x184L) != 0) {
                    dirtyFlags |= bottomSheetVisibleValue ? 0x4000L : 0x2000L;
                }

                cardPrimaryVisibility = bottomSheetVisibleValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x188L) != 0) {
                // viewModel != null ? viewModel.getHasNote() : null
                LiveData<Boolean> hasNoteLiveData = viewModel != null ? viewModel.getHasNote() : null;
                updateLiveDataRegistration(3, hasNoteLiveData);

                Boolean hasNote = hasNoteLiveData != null ? hasNoteLiveData.getValue() : null;
                boolean hasNoteValue = ViewDataBinding.safeUnbox(hasNote);

                if ((dirtyFlags & 0x188L) != 0) {
                    dirtyFlags |= hasNoteValue ? 0x10000L : 0x8000L;
                }

                imageSixthVisibility = hasNoteValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x190L) != 0) {
                // viewModel != null ? viewModel.getHasDescription() : null
                LiveData<Boolean> hasDescLiveData = viewModel != null ? viewModel.getHasDescription() : null;
                updateLiveDataRegistration(4, hasDescLiveData);

                Boolean hasDesc = hasDescLiveData != null ? hasDescLiveData.getValue() : null;
                boolean hasDescValue = ViewDataBinding.safeUnbox(hasDesc);

                if ((dirtyFlags & 0x190L) != 0) {
                    dirtyFlags |= hasDescValue ? 0x1000L : 0x800L;
                }

                imageSecondVisibility = hasDescValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                // viewModel != null ? viewModel.getHasSubtitle() : null
                LiveData<Boolean> hasSubtitleLiveData = viewModel != null ? viewModel.getHasSubtitle() : null;
                updateLiveDataRegistration(5, hasSubtitleLiveData);

                Boolean hasSubtitle = hasSubtitleLiveData != null ? hasSubtitleLiveData.getValue() : null;
                boolean hasSubtitleValue = ViewDataBinding.safeUnbox(hasSubtitle);

                if ((dirtyFlags & 0x1a0L) != 0) {
                    dirtyFlags |= hasSubtitleValue ? 0x40000L : 0x20000L;
                }

                imageFourthVisibility = hasSubtitleValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1c0L) != 0) {
                // viewModel != null ? viewModel.getSelectedAddressText() : null
                LiveData<String> addressLiveData = viewModel != null ? viewModel.getSelectedAddressText() : null;
                updateLiveDataRegistration(6, addressLiveData);

                // titleText shows the selected address text, or null when it is not available.
                titleTextString = addressLiveData != null ? addressLiveData.getValue() : null;
            }
        }

        // Example: a hasNote change sets only 0x8, so only the 0x188 block above and the
        // imageSixth write run, while a new view model (0x80) runs them all.
        if ((dirtyFlags & 0x184L) != 0) {
            this.cardPrimary.setVisibility(cardPrimaryVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.imageSecond.setVisibility(imageSecondVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.imageThird.setVisibility(imageThirdVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.imageFourth.setVisibility(imageFourthVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.imageSixth.setVisibility(imageSixthVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Both texts are set through BindingAdapters.setText, which receives the value even
            // when it is null.
            binding.BindingAdapters.setText(this.titleText, titleTextString);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            binding.BindingAdapters.setText(this.subtitleText, subtitleTextString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after any setter or LiveData change until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 alone is enough because it is part of every mask; any other pending bits are
            // replaced, since every block runs anyway.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
