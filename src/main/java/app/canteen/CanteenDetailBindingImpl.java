/*
 * Binds a CanteenDetailViewModel to the canteen detail layout and keeps the views in step with
 * five LiveData values the model exposes. Changes arrive through onFieldChange, setViewModel or
 * invalidateAll, and each of them sets bits in dirtyFlags under the instance lock and asks for a
 * rebind. executeBindings then takes and clears those bits, recomputes only the values whose bits
 * are set, re-registers the LiveData observers and writes text and visibility to the views. Last,
 * it flushes the app bar and the three included action bindings, which also share the lifecycle
 * owner, pending-binding checks and full invalidation.
 */
package app.canteen;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import access.constants.Drawables;
import access.constants.IntLimits;
import app.ids.LayoutIds;
import access.constants.Strings;

import app.binding.ToolbarBinding;
import app.model.opening.Canteen;
import app.ui.card.ActionsBinding;

import res.LayoutDefaults;

import com.mitanix.component_canteen.ui.view.LunchMenuLayout;
import com.mitanix.feature_canteen.ui.viewmodel.CanteenDetailViewModel;

public class CanteenDetailBindingImpl extends CanteenDetailBindingBase {
    /**
     * Describes the 18-slot array that mapBindings fills, giving which slots hold included layouts
     * and from which layout resource.
     */
    private static final ViewDataBinding.IncludedLayouts includedViews = new ViewDataBinding.IncludedLayouts(18);
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array, so
     * mapBindings can store them for the constructor.
     */
    private static final SparseIntArray viewsWithIds;

    /**
     * The included app bar binding from slot 9; executeBindings sets its title from the trimmed
     * canteen name.
     */
    private final ToolbarBinding appbarBinding;
    // Bits 0x1-0x80 mark changed observed fields, 0x100 the view model, 0x200 a full rebind
    private long dirtyFlags;

    static {
        // The root in slot 0 includes the collapsing app bar layout, which is placed in slot 9.
        includedViews.setIncludes(
                0,
                new String[]{"appbar_collapsing_gallery_detail"},
                new int[]{9},
                new int[]{LayoutIds.appbar_collapsing_gallery_detail}
        );
        // The container in slot 7 includes the same action layout three times, filling slots 10,
        // 11 and 12 in that order.
        includedViews.setIncludes(
                7,
                new String[]{"layout_detail_action", "layout_detail_action", "layout_detail_action"},
                new int[]{10, 11, 12},
                new int[]{LayoutDefaults.layoutDetailAction, LayoutDefaults.layoutDetailAction, LayoutDefaults.layoutDetailAction}
        );
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(LayoutIds.divider, 8);
        viewsWithIds.put(LayoutIds.detailLayout, 13);
        viewsWithIds.put(LayoutIds.scrollView, 14);
        viewsWithIds.put(LayoutIds.lunchMenuLayout, 15);
        viewsWithIds.put(LayoutIds.actionsContainer, 16);
        viewsWithIds.put(LayoutIds.bottomLayout, 17);
    }

    /**
     * Reads each view out of the bindings array by slot: first action from slot 10, second from
     * slot 12 and third from slot 11. The 8 passed to the base is the count of local field ids, 0
     * to 7, that onFieldChange handles.
     */
    private CanteenDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 8,
                (ActionsBinding) bindings[10],
                (ActionsBinding) bindings[12],
                (ActionsBinding) bindings[11],
                (ConstraintLayout) bindings[1],
                (LinearLayout) bindings[7],
                (View) bindings[8],
                (LinearLayout) bindings[17],
                (LunchMenuLayout) bindings[15],
                (ConstraintLayout) bindings[13],
                (CoordinatorLayout) bindings[0],
                (LinearLayout) bindings[16],
                (NestedScrollView) bindings[14],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[2]);

        setContainedBinding(firstActionLayout);
        setContainedBinding(secondActionLayout);
        setContainedBinding(thirdActionLayout);
        // Clears the binding tags that mapBindings read to locate these views.
        contentLayout.setTag(null);
        containerLayout.setTag(null);
        coordinatorLayout.setTag(null);

        appbarBinding = (ToolbarBinding) bindings[9];
        setContainedBinding(appbarBinding);

        descriptionText.setTag(null);
        descriptionLabel.setTag(null);
        subtitleText.setTag(null);
        priceText.setTag(null);
        noteText.setTag(null);

        setRootTag(view);
        // The -1 is replaced at once by 0x200 inside invalidateAll, which also invalidates the
        // included bindings and schedules the first full bind.
        dirtyFlags = -1L;
        invalidateAll();
    }

    public CanteenDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 18, includedViews, viewsWithIds));
    }

    /**
     * Each onChange handler reacts only when fieldId equals IntLimits.all. It then sets one bit
     * for its local field and returns true so the base class schedules a rebind. Any other field
     * id leaves the flags alone and returns false.
     */
    private boolean onChangeFirstActionLayout(ActionsBinding actionLayout, int fieldId) {
        if (fieldId == IntLimits.all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeThirdActionLayout(ActionsBinding actionLayout, int fieldId) {
        if (fieldId == IntLimits.all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSecondActionLayout(ActionsBinding actionLayout, int fieldId) {
        if (fieldId == IntLimits.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelVisibility(LiveData<?> liveData, int fieldId) {
        if (fieldId == IntLimits.all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoading(LiveData<?> liveData, int fieldId) {
        if (fieldId == IntLimits.all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitle(LiveData<?> liveData, int fieldId) {
        if (fieldId == IntLimits.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPrice(LiveData<?> liveData, int fieldId) {
        if (fieldId == IntLimits.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelNote(LiveData<?> liveData, int fieldId) {
        if (fieldId == IntLimits.all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a change on local field ids 0 to 7 to a handler. Ids 0, 2, 4, 6 and 7 are the
     * LiveData slots registered in executeBindings (markdown, link presence, canteen, image,
     * title) and set bits 0x1, 0x4, 0x10, 0x40 and 0x80. Ids 1, 3 and 5 set 0x2, 0x8 and 0x20 for
     * the second, first and third action layouts.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((LiveData<?>) object, fieldId);
            case 1:
                return onChangeSecondActionLayout((ActionsBinding) object, fieldId);
            case 2:
                return onChangeViewModelPrice((LiveData<?>) object, fieldId);
            case 3:
                return onChangeFirstActionLayout((ActionsBinding) object, fieldId);
            case 4:
                return onChangeViewModelLoading((LiveData<?>) object, fieldId);
            case 5:
                return onChangeThirdActionLayout((ActionsBinding) object, fieldId);
            case 6:
                return onChangeViewModelNote((LiveData<?>) object, fieldId);
            case 7:
                return onChangeViewModelVisibility((LiveData<?>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Passes the owner on to the app bar and the three action bindings so their LiveData observers
     * follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appbarBinding.setLifecycleOwner(lifecycleOwner);
        firstActionLayout.setLifecycleOwner(lifecycleOwner);
        thirdActionLayout.setLifecycleOwner(lifecycleOwner);
        secondActionLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * IntLimits.maxCount is the id this binding uses for its view model variable; any other id is
     * not handled and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == IntLimits.maxCount) {
            setViewModel((CanteenDetailViewModel) value);
            return true;
        }
        return false;
    }

    /**
     * Stores the model before setting bit 0x100, so the next executeBindings reads the new model
     * and re-registers every LiveData from it.
     */
    public void setViewModel(CanteenDetailViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(IntLimits.maxCount);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long updatedFlags;
        int descriptionLabelVisibility = 0;
        int secondActionVisibility = 0;
        int thirdActionVisibility = 0;
        int firstActionVisibility = 0;
        int locationTypeVisibility = 0;
        int typeVisibility = 0;
        String locationName = null;
        String location = null;
        String type = null;
        String subtitle = null;
        CharSequence descriptionText = null;

        // Takes the flags and clears them under the lock, so a change that arrives while this pass
        // runs marks a fresh pass instead of being lost.
        synchronized (this) {
            updatedFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        CanteenDetailViewModel model = viewModel;

        // 0x3d5 combines the view model bit 0x100, the full-rebind bit 0x200 and the five LiveData
        // bits 0x1, 0x4, 0x10, 0x40 and 0x80. The action-layout bits 0x2, 0x8 and 0x20 are left
        // out, so on their own they never recompute anything here.
        if ((updatedFlags & 0x3d5L) != 0) {
            long descriptionFlags = updatedFlags & 0x301L;
            if (descriptionFlags != 0) {
                LiveData<?> liveData = (model != null) ? model.getMarkdownLiveData() : null;
                // Registering this LiveData at local id 0 is what makes its later changes reach
                // onFieldChange as case 0.
                updateLiveDataRegistration(0, liveData);
                Spanned text = liveData != null ? (Spanned) liveData.getValue() : null;
                descriptionText = text;
                String descriptionValue = (text != null) ? text.toString() : null;
                // Only a non-null empty text counts as empty: an empty string hides the label,
                // while a null text, for example with no model, leaves it visible.
                boolean isEmpty = descriptionValue != null && descriptionValue.isEmpty();
                if (descriptionFlags != 0) {
                    updatedFlags |= isEmpty ? 0x8000L : 0x4000L;
                }
                descriptionLabelVisibility = isEmpty ? View.GONE : View.VISIBLE;
            }

            long linkFlags = updatedFlags & 0x304L;
            if (linkFlags != 0) {
                LiveData<?> liveData = (model != null) ? model.getLinkPresence() : null;
                updateLiveDataRegistration(2, liveData);
                Boolean linkValue = liveData != null ? (Boolean) liveData.getValue() : null;
                // safeUnbox turns a null Boolean into false, so a missing model or value hides the
                // second action.
                boolean hasLink = safeUnbox(linkValue);
                if (linkFlags != 0) {
                    updatedFlags |= hasLink ? 0x20000L : 0x10000L;
                }
                secondActionVisibility = hasLink ? View.VISIBLE : View.GONE;
            }

            // The subtitle comes from a plain getter rather than LiveData, so it is refreshed only
            // when the view model is replaced or on a full rebind.
            if ((updatedFlags & 0x300L) != 0) {
                subtitle = model != null ? model.getCanteenTitle() : null;
            }

            long canteenFlags = updatedFlags & 0x310L;
            if (canteenFlags != 0) {
                LiveData<?> liveData = (model != null) ? model.getCanteenLiveData() : null;
                updateLiveDataRegistration(4, liveData);
                Canteen canteen = liveData != null ? (Canteen) liveData.getValue() : null;
                String name = null;
                if (canteen != null) {
                    name = canteen.getName();
                    locationName = canteen.getLocation();
                    type = canteen.getType();
                }
                // The trimmed name becomes the app bar title; the location text goes to priceText
                // and the type text to noteText further down.
                location = name != null ? name.trim() : null;
                // True only for a non-null empty location: an empty string hides priceText, while
                // a null location, as when the canteen is null, keeps it visible with no text. The
                // type check below follows the same rule for noteText.
                boolean hasLocation = locationName != null && locationName.isEmpty();
                if (canteenFlags != 0) {
                    updatedFlags |= hasLocation ? 0x800L : 0x400L;
                }
                locationTypeVisibility = hasLocation ? View.GONE : View.VISIBLE;
                boolean hasType = type != null && type.isEmpty();
                if ((updatedFlags & 0x310L) != 0) {
                    updatedFlags |= hasType ? 0x200000L : 0x100000L;
                }
                typeVisibility = hasType ? View.GONE : View.VISIBLE;
            } else {
                type = null;
            }

            long descPresenceFlags = updatedFlags & 0x340L;
            if (descPresenceFlags != 0) {
                // The image LiveData's Boolean decides the third action's visibility, which is
                // hidden when the value is null.
                LiveData<?> liveData = (model != null) ? model.getImageLiveData() : null;
                updateLiveDataRegistration(6, liveData);
                Boolean presenceValue = liveData != null ? (Boolean) liveData.getValue() : null;
                boolean present = safeUnbox(presenceValue);
                if (descPresenceFlags != 0) {
                    updatedFlags |= present ? 0x80000L : 0x40000L;
                }
                thirdActionVisibility = present ? View.VISIBLE : View.GONE;
            }

            long titleFlags = updatedFlags & 0x380L;
            if (titleFlags != 0) {
                // The title LiveData's Boolean decides the first action's visibility, which is
                // also hidden when the value is null.
                LiveData<?> liveData = (model != null) ? model.getTitleLiveData() : null;
                updateLiveDataRegistration(7, liveData);
                Boolean titleValue = liveData != null ? (Boolean) liveData.getValue() : null;
                boolean showTitle = safeUnbox(titleValue);
                if (titleFlags != 0) {
                    updatedFlags |= showTitle ? 0x2000L : 0x1000L;
                }
                firstActionVisibility = showTitle ? View.VISIBLE : View.GONE;
            }
        }

        // Each write below uses the same mask its value was computed under, so views whose inputs
        // did not change keep their state.
        if ((updatedFlags & 0x380L) != 0) {
            firstActionLayout.getRoot().setVisibility(firstActionVisibility);
        }
        // Tints and labels come from fixed resources, so they are loaded only on a full rebind
        // (0x200), not when the view model changes.
        if ((updatedFlags & 0x200L) != 0) {
            firstActionLayout.setIconTint(AppCompatResources.getColorStateList(getRoot().getContext(), Drawables.firstActionColor));
            firstActionLayout.setLabel(getRoot().getResources().getString(Strings.firstActionLabel));
            secondActionLayout.setIconTint(AppCompatResources.getColorStateList(getRoot().getContext(), Drawables.secondActionColor));
            secondActionLayout.setLabel(getRoot().getResources().getString(Strings.secondActionLabel));
            thirdActionLayout.setIconTint(AppCompatResources.getColorStateList(getRoot().getContext(), Drawables.thirdActionColor));
            thirdActionLayout.setLabel(getRoot().getResources().getString(Strings.thirdActionLabel));
        }
        if ((updatedFlags & 0x304L) != 0) {
            secondActionLayout.getRoot().setVisibility(secondActionVisibility);
        }
        if ((updatedFlags & 0x340L) != 0) {
            thirdActionLayout.getRoot().setVisibility(thirdActionVisibility);
        }
        if ((updatedFlags & 0x310L) != 0) {
            appbarBinding.setTitle(location);
            TextViewBindingAdapter.setText(priceText, locationName);
            priceText.setVisibility(locationTypeVisibility);
            TextViewBindingAdapter.setText(noteText, type);
            noteText.setVisibility(typeVisibility);
        }
        if ((updatedFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, descriptionText);
            descriptionLabel.setVisibility(descriptionLabelVisibility);
        }
        if ((updatedFlags & 0x300L) != 0) {
            TextViewBindingAdapter.setText(subtitleText, subtitle);
        }

        // Flushes each included binding after this binding's own writes, so any bindings pending
        // in them run within this same pass.
        executeBindingsOn(appbarBinding);
        executeBindingsOn(firstActionLayout);
        executeBindingsOn(thirdActionLayout);
        executeBindingsOn(secondActionLayout);
    }

    /**
     * Reports pending work if this binding has dirty bits or if any included binding still has
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (appbarBinding.hasPendingBindings()) {
            return true;
        }
        if (firstActionLayout.hasPendingBindings()) {
            return true;
        }
        if (thirdActionLayout.hasPendingBindings()) {
            return true;
        }
        return secondActionLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        appbarBinding.invalidateAll();
        firstActionLayout.invalidateAll();
        thirdActionLayout.invalidateAll();
        secondActionLayout.invalidateAll();
        super.requestRebind();
    }
}
