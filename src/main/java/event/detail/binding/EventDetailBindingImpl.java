/*
 * Fills the event detail screen from an EventDetailViewModel and keeps it current by observing the
 * model's LiveData. Each observed source has a local field id and a bit in mDirtyFlags. The
 * on...Changed handlers set that bit, setViewModel sets bit 8192, and invalidateAll sets bit
 * 16384. executeBindings takes and clears the flags under the lock, then recomputes only the
 * values whose masks intersect them: five action-item visibilities and the title, subtitle and
 * description text. The included toolbar and six action bindings are passed the same lifecycle
 * owner, invalidation and execution calls.
 */
package event.detail.binding;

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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ToolbarBinding;
import app.res.constants.Drawables;
import app.res.constants.Ids;
import app.res.constants.LayoutDefaults;
import app.res.constants.Strings;
import app.ui.card.ActionsBinding;

import appbar.AppbarLayouts;

import com.mitanix.feature_event.ui.viewmodel.EventDetailViewModel;

import detailaction.DetailActionLayouts;

import androidx.appcompat.content.res.AppCompatResources;

import app.event.model.Event;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EventDetailBindingImpl extends EventDetailBinding {
    /**
     * Describes 16 binding slots. The setIncludes calls below record which slots receive included
     * layouts, so that mapBindings creates nested bindings for them instead of plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending updates. Bits 1 to 4096 follow field ids 0 to 12 (bit = 1 << id), 8192
     * marks a new view model, and 16384 marks a full refresh. Starting at -1 sets every bit, so
     * hasPendingBindings reports work even before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    /**
     * Binding of the appbar layout included at the root, taken from slot 5. It has no public field
     * and is driven only through the fan-out calls in this class.
     */
    private final ToolbarBinding mboundView0;

    static {
        // The view at index 0, the root, includes the collapsing appbar layout, whose binding
        // lands in slot 5.
        sIncludes.setIncludes(0, new String[]{"appbar_collapsing_gallery_detail"}, new int[]{5},
                new int[]{AppbarLayouts.appbarCollapsingGalleryDetail});
        String[] actionLayouts = {"layout_detail_action", "layout_detail_action", "layout_detail_action",
                "layout_detail_action", "layout_detail_action", "layout_detail_action"};
        // The view at index 4, the linear container, includes the same action layout six times.
        // These become slots 6 to 11, which the constructor hands to the action item fields out of
        // numeric order.
        int[] actionIndexes = {6, 7, 8, 9, 10, 11};
        int[] actionLayoutIds = new int[6];
        int detailActionLayout = DetailActionLayouts.layoutDetailAction;
        actionLayoutIds[0] = detailActionLayout;
        actionLayoutIds[1] = detailActionLayout;
        actionLayoutIds[2] = detailActionLayout;
        actionLayoutIds[3] = detailActionLayout;
        actionLayoutIds[4] = detailActionLayout;
        actionLayoutIds[5] = detailActionLayout;
        sIncludes.setIncludes(4, actionLayouts, actionIndexes, actionLayoutIds);
        // Views located by id go to slots 12 to 15, completing the 16 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.secondaryContainer, 12);
        sViewsWithIds.put(Ids.scrollContent, 13);
        sViewsWithIds.put(Ids.constraintContainer, 14);
        sViewsWithIds.put(Ids.labelText, 15);
    }

    public EventDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns the 16-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private EventDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 13 covers the ids 0 to 12 handled in onFieldChange. Slot order is
        // not field order: actionItem1 is slot 11, actionItem2 is slot 6, actionItem6 is slot 7,
        // and actionItem3 to actionItem5 are slots 8 to 10. Reordering the includes in the layout
        // therefore means updating these casts.
        super(bindingComponent, root, 13, (ActionsBinding) bindings[11], (ActionsBinding) bindings[6],
                (ActionsBinding) bindings[8], (ActionsBinding) bindings[9], (ActionsBinding) bindings[10],
                (ActionsBinding) bindings[7], (ConstraintLayout) bindings[14], (LinearLayout) bindings[4],
                (ConstraintLayout) bindings[12], (CoordinatorLayout) bindings[0], (NestedScrollView) bindings[13],
                (TextView) bindings[3], (TextView) bindings[15], (TextView) bindings[2], (TextView) bindings[1]);
        setContainedBinding(this.actionItem1);
        setContainedBinding(this.actionItem2);
        setContainedBinding(this.actionItem3);
        setContainedBinding(this.actionItem4);
        setContainedBinding(this.actionItem5);
        setContainedBinding(this.actionItem6);
        // Tags on these views are cleared once the views have been captured into fields.
        this.linearContainer.setTag(null);
        this.coordinatorContainer.setTag(null);
        this.mboundView0 = (ToolbarBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.descriptionText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings applies icons, labels and all
        // visibilities even before a view model exists.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when this binding has dirty bits or any of the seven nested
        // bindings does. The lock guards only this object's flags; the children are checked
        // outside it.
        if (this.mboundView0.hasPendingBindings() || this.actionItem2.hasPendingBindings() || this.actionItem6.hasPendingBindings() || this.actionItem3.hasPendingBindings() ||
                this.actionItem4.hasPendingBindings() || this.actionItem5.hasPendingBindings() || this.actionItem1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them. Every mask in executeBindings
            // includes 16384, so this bit alone reaches every block and dropping other bits loses
            // nothing.
            this.mDirtyFlags = 16384;
        }
        // The children are invalidated as well. requestRebind then schedules the pass that runs
        // executeBindings here and, through executeBindingsOn, in them.
        this.mboundView0.invalidateAll();
        this.actionItem2.invalidateAll();
        this.actionItem6.invalidateAll();
        this.actionItem3.invalidateAll();
        this.actionItem4.invalidateAll();
        this.actionItem5.invalidateAll();
        this.actionItem1.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is handed to all seven nested bindings, so the LiveData they observe follows
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
        this.actionItem2.setLifecycleOwner(lifecycleOwner);
        this.actionItem6.setLifecycleOwner(lifecycleOwner);
        this.actionItem3.setLifecycleOwner(lifecycleOwner);
        this.actionItem4.setLifecycleOwner(lifecycleOwner);
        this.actionItem5.setLifecycleOwner(lifecycleOwner);
        this.actionItem1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local field id under which the source was registered. Ids 2, 4,
        // 8, 9, 10, 11 and 12 are the LiveData sources registered in executeBindings, and ids 0,
        // 1, 3, 5, 6 and 7 name action item bindings. Each handler sets bit 1 << id. An unknown id
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onActionItem1Changed((ActionsBinding) object, fieldId);
            case 1:
                return onActionItem2Changed((ActionsBinding) object, fieldId);
            case 2:
                return onLiveData2Changed((LiveData<Boolean>) object, fieldId);
            case 3:
                return onActionItem3Changed((ActionsBinding) object, fieldId);
            case 4:
                return onLiveData4Changed((LiveData<Boolean>) object, fieldId);
            case 5:
                return onActionItem4Changed((ActionsBinding) object, fieldId);
            case 6:
                return onActionItem5Changed((ActionsBinding) object, fieldId);
            case 7:
                return onActionItem6Changed((ActionsBinding) object, fieldId);
            case 8:
                return onLiveData8Changed((LiveData<Boolean>) object, fieldId);
            case 9:
                return onLiveData9Changed((LiveData<Spanned>) object, fieldId);
            case 10:
                return onLiveData10Changed((LiveData<Event>) object, fieldId);
            case 11:
                return onLiveData11Changed((LiveData<Boolean>) object, fieldId);
            case 12:
                return onLiveData12Changed((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onActionItem1Changed(ActionsBinding actionsBinding, int fieldId) {
        // Only a change reported with field id LayoutDefaults.defaultOffset counts; any other id
        // returns false and leaves the flags untouched. Every handler below applies the same
        // check.
        if (fieldId != LayoutDefaults.defaultOffset) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onActionItem2Changed(ActionsBinding actionsBinding, int fieldId) {
        if (fieldId != LayoutDefaults.defaultOffset) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 belongs to the description flag. It matches mask 24580 in executeBindings, which
     * recomputes only actionItem3's visibility.
     */
    private boolean onLiveData2Changed(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != LayoutDefaults.defaultOffset) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onActionItem3Changed(ActionsBinding actionsBinding, int fieldId) {
        if (fieldId != LayoutDefaults.defaultOffset) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onLiveData4Changed(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != LayoutDefaults.defaultOffset) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onActionItem4Changed(ActionsBinding actionsBinding, int fieldId) {
        if (fieldId != LayoutDefaults.defaultOffset) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onActionItem5Changed(ActionsBinding actionsBinding, int fieldId) {
        if (fieldId != LayoutDefaults.defaultOffset) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onActionItem6Changed(ActionsBinding actionsBinding, int fieldId) {
        if (fieldId != LayoutDefaults.defaultOffset) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onLiveData8Changed(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != LayoutDefaults.defaultOffset) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onLiveData9Changed(LiveData<Spanned> liveData, int fieldId) {
        if (fieldId != LayoutDefaults.defaultOffset) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Bit 1024 belongs to the event LiveData. It falls within mask 25600, which recomputes the
     * title, the subtitle and the title's visibility together.
     */
    private boolean onLiveData10Changed(LiveData<Event> liveData, int fieldId) {
        if (fieldId != LayoutDefaults.defaultOffset) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onLiveData11Changed(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != LayoutDefaults.defaultOffset) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onLiveData12Changed(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != LayoutDefaults.defaultOffset) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Only variable id LayoutDefaults.maxSpan is accepted. The object is then cast, so a value
        // of another type throws ClassCastException instead of returning false.
        if (LayoutDefaults.maxSpan != variableId) {
            return false;
        }
        setViewModel((EventDetailViewModel) object);
        return true;
    }

    public void setViewModel(EventDetailViewModel viewModel) {
        // The field is written outside the lock, and bit 8192 is set under it. Every LiveData mask
        // in executeBindings includes 8192, so a new model, or null, re-reads every source and
        // re-registers the observers.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(LayoutDefaults.maxSpan);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being wiped unseen.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Spanned description = null;
        String title = null;
        String subtitle = null;
        int titleTextVisibility = 0;
        int actionItem2Visibility = 0;
        int actionItem3Visibility = 0;
        int actionItem4Visibility = 0;
        int actionItem5Visibility = 0;
        int actionItem6Visibility = 0;
        // The model is read once. If it is null, every LiveData below is null, each boolean
        // unboxes to false, and the texts become null.
        EventDetailViewModel viewModel_ = this.viewModel;
        // 32532 is the union of the seven LiveData bits with 8192 and 16384. When none of them is
        // set, the whole recomputation is skipped.
        if ((32532 & dirtyFlags) != 0) {
            if ((dirtyFlags & 24580) != 0) {
                LiveData<Boolean> hasDescription_ = viewModel_ != null ? viewModel_.getHasDescription() : null;
                // Registering under id 2 makes this binding observe the current LiveData in place
                // of any earlier one for that id. Later emissions come back through onFieldChange
                // case 2 as bit 4.
                updateLiveDataRegistration(2, hasDescription_);
                boolean hasDescription = ViewDataBinding.safeUnbox(hasDescription_ != null ? hasDescription_.getValue() : null);
                if ((dirtyFlags & 24580) != 0) {
                    dirtyFlags |= hasDescription ? 4194304 : 2097152;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so actionItem3 shows only when the flag
                // is true; a null LiveData or null value hides it. The other visibility blocks
                // follow the same pattern, each with its own id and mask.
                actionItem3Visibility = hasDescription ? 0 : 8;
            }
            if ((24592 & dirtyFlags) != 0) {
                LiveData<Boolean> hasImage_ = viewModel_ != null ? viewModel_.getHasImage() : null;
                updateLiveDataRegistration(4, hasImage_);
                boolean hasImage = ViewDataBinding.safeUnbox(hasImage_ != null ? hasImage_.getValue() : null);
                if ((dirtyFlags & 24592) != 0) {
                    dirtyFlags |= hasImage ? 262144 : 131072;
                }
                actionItem5Visibility = hasImage ? 0 : 8;
            }
            if ((24832 & dirtyFlags) != 0) {
                LiveData<Boolean> hasNonFacebookLink_ = viewModel_ != null ? viewModel_.getHasNonFacebookLink() : null;
                updateLiveDataRegistration(8, hasNonFacebookLink_);
                boolean hasNonFacebookLink = ViewDataBinding.safeUnbox(hasNonFacebookLink_ != null ? hasNonFacebookLink_.getValue() : null);
                if ((dirtyFlags & 24832) != 0) {
                    dirtyFlags |= hasNonFacebookLink ? 16777216 : 8388608;
                }
                actionItem6Visibility = hasNonFacebookLink ? 0 : 8;
            }
            if ((dirtyFlags & 25088) != 0) {
                LiveData<Spanned> description_ = viewModel_ != null ? viewModel_.getDescription() : null;
                updateLiveDataRegistration(9, description_);
                // The description stays a Spanned, so its styling is kept when it is set on the
                // TextView.
                description = description_ != null ? (Spanned) description_.getValue() : null;
            }
            if ((dirtyFlags & 25600) != 0) {
                LiveData<Event> event = viewModel_ != null ? viewModel_.getEvent() : null;
                updateLiveDataRegistration(10, event);
                Event eventEntity = event != null ? (Event) event.getValue() : null;
                String rawSubtitle = null;
                // With no event, the title and the raw subtitle stay null.
                if (eventEntity != null) {
                    rawSubtitle = eventEntity.getSubtitle();
                    title = eventEntity.getTitle();
                }
                // The subtitle is trimmed, so "  Live set " becomes "Live set".
                subtitle = rawSubtitle != null ? rawSubtitle.trim() : null;
                // Only a non-null empty title counts as empty. A title of "" gives visibility 8
                // (gone), while a null title leaves the TextView visible with no text.
                boolean titleIsEmpty = title != null ? title.isEmpty() : false;
                if ((25600 & dirtyFlags) != 0) {
                    dirtyFlags |= titleIsEmpty ? 67108864 : 33554432;
                }
                titleTextVisibility = titleIsEmpty ? 8 : 0;
            }
            if ((26624 & dirtyFlags) != 0) {
                LiveData<Boolean> hasTitle_ = viewModel_ != null ? viewModel_.getHasTitle() : null;
                updateLiveDataRegistration(11, hasTitle_);
                boolean hasTitle = ViewDataBinding.safeUnbox(hasTitle_ != null ? hasTitle_.getValue() : null);
                if ((dirtyFlags & 26624) != 0) {
                    dirtyFlags |= hasTitle ? 65536 : 32768;
                }
                actionItem2Visibility = hasTitle ? 0 : 8;
            }
            if ((dirtyFlags & 28672) != 0) {
                LiveData<Boolean> hasFacebookLink_ = viewModel_ != null ? viewModel_.getHasFacebookLink() : null;
                updateLiveDataRegistration(12, hasFacebookLink_);
                boolean hasFacebookLink = ViewDataBinding.safeUnbox(hasFacebookLink_ != null ? hasFacebookLink_.getValue() : null);
                if ((dirtyFlags & 28672) != 0) {
                    dirtyFlags |= hasFacebookLink ? 1048576 : 524288;
                }
                actionItem4Visibility = hasFacebookLink ? 0 : 8;
            }
        }
        // The six icons and labels are constant, so they are applied only on a full refresh (bit
        // 16384), not on data changes or a new view model.
        if ((dirtyFlags & 16384) != 0) {
            this.actionItem1.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), Drawables.actionIcon1));
            this.actionItem1.setTitle(getRoot().getResources().getString(Strings.actionLabel1));
            this.actionItem2.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), Drawables.actionIcon2));
            this.actionItem2.setTitle(getRoot().getResources().getString(Strings.actionLabel2));
            this.actionItem3.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), Drawables.actionIcon3));
            this.actionItem3.setTitle(getRoot().getResources().getString(Strings.actionLabel3));
            this.actionItem4.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), Drawables.actionIcon4));
            this.actionItem4.setTitle(getRoot().getResources().getString(Strings.actionLabel4));
            this.actionItem5.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), Drawables.actionIcon5));
            this.actionItem5.setTitle(getRoot().getResources().getString(Strings.actionLabel5));
            this.actionItem6.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), Drawables.actionIcon6));
            this.actionItem6.setTitle(getRoot().getResources().getString(Strings.actionLabel6));
        }
        // Each view is touched only when its own mask matched, using the value computed above. For
        // example, a change to the image flag sets only bit 16, which matches only mask 24592, so
        // only actionItem5 changes visibility and the texts are left alone.
        if ((26624 & dirtyFlags) != 0) {
            this.actionItem2.getRoot().setVisibility(actionItem2Visibility);
        }
        if ((dirtyFlags & 24580) != 0) {
            this.actionItem3.getRoot().setVisibility(actionItem3Visibility);
        }
        if ((dirtyFlags & 28672) != 0) {
            this.actionItem4.getRoot().setVisibility(actionItem4Visibility);
        }
        if ((dirtyFlags & 24592) != 0) {
            this.actionItem5.getRoot().setVisibility(actionItem5Visibility);
        }
        if ((dirtyFlags & 24832) != 0) {
            this.actionItem6.getRoot().setVisibility(actionItem6Visibility);
        }
        if ((dirtyFlags & 25088) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((25600 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleTextVisibility);
        }
        // The nested bindings execute on every pass, whatever this binding's flags say; each one
        // decides from its own flags what to update.
        executeBindingsOn(this.mboundView0);
        executeBindingsOn(this.actionItem2);
        executeBindingsOn(this.actionItem6);
        executeBindingsOn(this.actionItem3);
        executeBindingsOn(this.actionItem4);
        executeBindingsOn(this.actionItem5);
        executeBindingsOn(this.actionItem1);
    }
}
