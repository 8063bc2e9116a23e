/*
 * Connects a content-block detail view model to the detail screen. The constructor maps the
 * inflated views and five included layouts into fields, and each executeBindings pass turns the
 * model's LiveData values into text, visibility and icon updates. The parts share one bitmask,
 * mDirtyFlags: onFieldChange, setModel and invalidateAll set it under a lock, and executeBindings
 * snapshots and clears it, so a pass touches only views whose inputs changed. LiveData observers
 * are attached per slot during executeBindings, so a model must be set and a pass must run before
 * value changes are tracked, and a lifecycle owner is needed for LiveData to deliver them.
 */
package app.databinding2;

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
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ToolbarBinding;
import app.ui.card.ActionsBinding;
import androidx.appcompat.content.res.AppCompatResources;
import app.dashboard2.ContentBlock;
import app.ids.LayoutIds;
import resources.DashboardBindingIds;
import databinding.BR;
import resources.Drawables;
import resources.Strings;
import res.ViewIds;

import com.mitanix.feature_dashboard.ui.viewmodel.ContentBlockDetailViewModel;

import java.util.List;

public class ContentBlockDetailBindingImpl extends ContentBlockDetailBindingBase {
    /**
     * Built once in the static block; its size of 15 matches the binding-array length passed to
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the ids of views that have no binding tag to fixed binding-array slots 12 to 14, so
     * mapBindings can also place the header, scroll view and content layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The root view at index 0 contains the collapsing app-bar include, which mapBindings
        // stores at index 7 and the constructor later casts to ToolbarBinding.
        sIncludes.setIncludes(0, new String[] {"appbar_collapsing_gallery_detail"}, new int[] {7}, new int[] {LayoutIds.appbar_collapsing_gallery_detail});
        // The actions layout at index 6 contains four copies of the same action layout.
        // mapBindings stores them at 8, 9, 10 and 11, and the constructor's casts decide which
        // field each one becomes.
        sIncludes.setIncludes(6, new String[] {"layout_detail_action", "layout_detail_action", "layout_detail_action", "layout_detail_action"}, new int[] {8, 9, 10, 11}, new int[] {DashboardBindingIds.layout_detail_action, DashboardBindingIds.layout_detail_action, DashboardBindingIds.layout_detail_action, DashboardBindingIds.layout_detail_action});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.headerLayout, 12);
        sViewsWithIds.put(ViewIds.scrollView, 13);
        sViewsWithIds.put(ViewIds.contentLayout, 14);
    }
    /**
     * Binding of the app-bar include inside the root view; it is private, but it gets the same
     * lifecycle owner, invalidation and executeBindings calls as the four action bindings.
     */
    private final ToolbarBinding mboundView0;

    public ContentBlockDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns a 15-element array indexed by the
        // binding tags and the id table above; the private constructor then casts each entry to
        // its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ContentBlockDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Include order is not field order: index 8 becomes actionFirst, 9 actionThird, 10
        // actionFourth and 11 actionSecond. The 10 passed as local field count gives slots 0 to 9,
        // the same slots onFieldChange switches on.
        super(bindingComponent, root, 10
            , (ActionsBinding) bindings[8]
            , (ActionsBinding) bindings[10]
            , (ActionsBinding) bindings[11]
            , (ActionsBinding) bindings[9]
            , (ConstraintLayout) bindings[14]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[12]
            , (CoordinatorLayout) bindings[0]
            , (NestedScrollView) bindings[13]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Each include is registered as contained, linking it to this binding as its container.
        setContainedBinding(actionFirst);
        setContainedBinding(actionFourth);
        setContainedBinding(actionSecond);
        setContainedBinding(actionThird);
        // The tagged views have served mapBindings, so their binding tags are cleared here.
        this.actionsLayout.setTag(null);
        this.root.setTag(null);
        // Read from index 7 only after super returns, because this include has no field in the
        // base class.
        this.mboundView0 = (ToolbarBinding) bindings[7];
        setContainedBinding(this.mboundView0);
        this.recyclerView.setTag(null);
        this.tvDescription.setTag(null);
        this.tvLabel.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1, with all bits set, from its initializer. invalidateAll
        // replaces that with 0x800 and schedules the first pass, which reads every input and sets
        // the constant icons and titles.
        invalidateAll();
    }

    /**
     * Bits 0x1 to 0x200 belong to observed slots 0 to 9, 0x400 is set by setModel and 0x800 by
     * invalidateAll. Every read and write of this field happens inside synchronized(this).
     */
    private long mDirtyFlags = -1;

    /**
     * Routes a change in slot localFieldId to its handler, which marks that slot's bit; returning
     * true makes the base class schedule a rebind. Slots follow updateLiveDataRegistration: slot 3
     * holds getActionFourthVisible(), 7 getActionThirdVisible(), 8 getActionFirstVisible() and 9
     * getActionSecondVisible().
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeDescriptionData((LiveData) object, fieldId);
        case 1 :
            return onChangeDetailData((LiveData) object, fieldId);
        case 2 :
            return onChangeActionThird((ActionsBinding) object, fieldId);
        case 3 :
            return onChangeLoadingData((LiveData) object, fieldId);
        case 4 :
            return onChangeActionFirst((ActionsBinding) object, fieldId);
        case 5 :
            return onChangeActionSecond((ActionsBinding) object, fieldId);
        case 6 :
            return onChangeGalleryState((ActionsBinding) object, fieldId);
        case 7 :
            return onChangeEnabledData((LiveData) object, fieldId);
        case 8 :
            return onChangeGreetingsData((LiveData) object, fieldId);
        case 9 :
            return onChangeErrorData((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) marks this slot's bit, here 0x10; any specific field id
     * is ignored and returns false, so no rebind follows. Each handler below follows the same
     * pattern with its own bit.
     */
    private boolean onChangeActionFirst(ActionsBinding ActionFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionSecond(ActionsBinding ActionSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionThird(ActionsBinding ActionThird, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 handler; sets bit 0x40 when an ActionsBinding in that slot reports a whole-object
     * change.
     */
    private boolean onChangeGalleryState(ActionsBinding GalleryState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 is registered with getDescriptionData(); bit 0x1 is in mask 0xc01, so tvDescription
     * is refreshed on the next pass.
     */
    private boolean onChangeDescriptionData(LiveData DescriptionData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is registered with getActionThirdVisible(); bit 0x80 falls in mask 0xc80, which
     * refreshes actionThird's visibility.
     */
    private boolean onChangeEnabledData(LiveData EnabledData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is registered with getActionFirstVisible(); bit 0x100 is in mask 0xd00 for
     * actionFirst's visibility.
     */
    private boolean onChangeGreetingsData(LiveData GreetingsData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is registered with getActionSecondVisible(); bit 0x200 is in mask 0xe00 for
     * actionSecond's visibility.
     */
    private boolean onChangeErrorData(LiveData ErrorData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered with getDetailData(); bit 0x2 is in mask 0xc02, which redraws the
     * title, subtitle, label and attachment list.
     */
    private boolean onChangeDetailData(LiveData DetailData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is registered with getActionFourthVisible(); bit 0x8 is in mask 0xc08 for
     * actionFourth's visibility.
     */
    private boolean onChangeLoadingData(LiveData LoadingData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The includes must get the same owner as this binding, or LiveData bound inside them would
     * not be observed.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
        this.actionFirst.setLifecycleOwner(lifecycleOwner);
        this.actionThird.setLifecycleOwner(lifecycleOwner);
        this.actionFourth.setLifecycleOwner(lifecycleOwner);
        this.actionSecond.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only BR.viewModel; any other id returns false so callers can tell the variable does
     * not belong to this layout. A value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setModel((ContentBlockDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 is part of every read mask (0xc01, 0xc02, 0xc08, 0xc80, 0xd00, 0xe00), so a new
     * model makes the next pass re-fetch and re-register all six LiveData sources. A null model
     * unregisters each source and resets each view to its null-case value.
     */
    public void setModel(ContentBlockDetailViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Takes and clears the dirty bits in one locked step, so changes that arrive during the pass
     * set fresh bits for the next pass. Values are computed first, grouped by mask, then written
     * to views, and finally each include runs its own bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentBlockDetailViewModel model = this.model;
        LiveData<?> modelDescriptionData = null;
        Spanned modelDescriptionDataGetValue = null;
        LiveData<?> modelDetailData = null;
        ContentBlock detailDataCollectionValue = null;
        String detailDataGetValueTitle = null;
        String detailDataGetValueTitleTrim = null;
        String detailDataGetValueCategory = null;
        String detailDataGetValuePerex = null;
        List<?> detailDataGetValueAttachments = null;
        boolean detailDataCollectionValueCategoryIsEmpty = false;
        boolean detailDataCollectionValueAttachmentsJavaUtilListIsEmpty = false;
        boolean detailDataCollectionValueAttachmentsJavaUtilListIsEmpty2 = false;
        int detailDataCollectionValueCategoryIsEmptyViewVISIBLEViewGONE = 0;
        int detailDataCollectionValueAttachmentsJavaUtilListIsEmptyViewGONEViewVISIBLE = 0;
        LiveData<?> modelActionFirst = null;
        Boolean actionFirstDataCollectionValue = null;
        boolean actionFirstDataCollectionValue2 = false;
        int actionFirstDataCollectionValue3 = 0;
        LiveData<?> modelActionSecond = null;
        Boolean actionSecondDataCollectionValue = null;
        boolean actionSecondDataCollectionValue2 = false;
        int actionSecondDataCollectionValue3 = 0;
        LiveData<?> modelActionThird = null;
        Boolean actionThirdDataCollectionValue = null;
        boolean actionThirdDataCollectionValue2 = false;
        int actionThirdDataCollectionValue3 = 0;
        LiveData<?> modelActionFourth = null;
        Boolean actionFourthDataCollectionValue = null;
        boolean actionFourthDataCollectionValue2 = false;
        int actionFourthDataCollectionValue3 = 0;

        // 0xf8b is the union of the six read masks; when only bits outside it are set, no model
        // value is read.
        if ((dirtyFlags & 0xf8bL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {

                    if (model != null) {
                        // read model.descriptionData
                        modelDescriptionData = model.getDescriptionData();
                    }
                    // Re-registering on every pass moves the slot-0 observer onto the current
                    // LiveData; passing null drops the old observer when there is no model or no
                    // source.
                    updateLiveDataRegistration(0, modelDescriptionData);


                    // The value must be a Spanned or null; null clears tvDescription's text.
                    if (modelDescriptionData != null) {
                        // read model.descriptionData.getValue()
                        modelDescriptionDataGetValue = (Spanned) modelDescriptionData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (model != null) {
                        // read model.detailData
                        modelDetailData = model.getDetailData();
                    }
                    updateLiveDataRegistration(1, modelDetailData);


                    // Every read here is null-guarded, so a missing detail value leaves title,
                    // category, perex and attachments all null.
                    if (modelDetailData != null) {
                        // read model.detailData.getValue()
                        detailDataCollectionValue = (ContentBlock) modelDetailData.getValue();
                    }


                    if (detailDataCollectionValue != null) {
                        // read model.detailData.getValue().getTitle()
                        detailDataGetValueTitle = detailDataCollectionValue.getTitle();
                        // read model.detailData.getValue().getCategory()
                        detailDataGetValueCategory = detailDataCollectionValue.getCategory();
                        // read model.detailData.getValue().getPerex()
                        detailDataGetValuePerex = detailDataCollectionValue.getPerex();
                        // read model.detailData.getValue().getAttachments()
                        detailDataGetValueAttachments = detailDataCollectionValue.getAttachments();
                    }


                    // The subtitle shows the title with leading and trailing whitespace trimmed; a
                    // null title leaves the subtitle text null.
                    if (detailDataGetValueTitle != null) {
                        // read model.detailData.getValue().getTitle().trim()
                        detailDataGetValueTitleTrim = detailDataGetValueTitle.trim();
                    }


                    // A null category keeps isEmpty false, so tvTitle stays VISIBLE with no text;
                    // only a zero-length category hides it.
                    if (detailDataGetValueCategory != null) {
                        // read model.detailData.getValue().getCategory().isEmpty()
                        detailDataCollectionValueCategoryIsEmpty = detailDataGetValueCategory.isEmpty();
                    }
                // Records the branch taken (0x80000 for empty, 0x40000 otherwise) in the local
                // copy only; mDirtyFlags is not touched.
                if((dirtyFlags & 0xc02L) != 0) {
                    if(detailDataCollectionValueCategoryIsEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // Null attachments also leave isEmpty false, so its negation is true and the
                    // list is made VISIBLE. For example, an empty attachments list gives isEmpty
                    // true, the negation false, and recyclerView GONE.
                    if (detailDataGetValueAttachments != null) {
                        // read model.detailData.getValue().getAttachments().isEmpty()
                        detailDataCollectionValueAttachmentsJavaUtilListIsEmpty = detailDataGetValueAttachments.isEmpty();
                    }


                    // read model.detailData.getValue().getCategory().isEmpty() ? View.GONE : View.VISIBLE
                    detailDataCollectionValueCategoryIsEmptyViewVISIBLEViewGONE = ((detailDataCollectionValueCategoryIsEmpty) ? (View.GONE) : (View.VISIBLE));
                    // read !model.detailData.getValue().getAttachments().isEmpty()
                    detailDataCollectionValueAttachmentsJavaUtilListIsEmpty2 = !detailDataCollectionValueAttachmentsJavaUtilListIsEmpty;
                if((dirtyFlags & 0xc02L) != 0) {
                    if(detailDataCollectionValueAttachmentsJavaUtilListIsEmpty2) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read !model.detailData.getValue().getAttachments().isEmpty() ? View.VISIBLE : View.GONE
                    detailDataCollectionValueAttachmentsJavaUtilListIsEmptyViewGONEViewVISIBLE = ((detailDataCollectionValueAttachmentsJavaUtilListIsEmpty2) ? (View.VISIBLE) : (View.GONE));
            }
            // Fourth action: the Boolean comes from getActionFourthVisible(), registered in slot
            // 3.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (model != null) {
                        modelActionFourth = model.getActionFourthVisible();
                    }
                    updateLiveDataRegistration(3, modelActionFourth);


                    if (modelActionFourth != null) {
                        actionFourthDataCollectionValue = (Boolean) modelActionFourth.getValue();
                    }


                    // safeUnbox turns a null Boolean (no model, no LiveData or no value yet) into
                    // false, so the action stays GONE until its source holds true.
                    actionFourthDataCollectionValue2 = safeUnbox(actionFourthDataCollectionValue);
                if((dirtyFlags & 0xc08L) != 0) {
                    if(actionFourthDataCollectionValue2) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    actionFourthDataCollectionValue3 = ((actionFourthDataCollectionValue2) ? (View.VISIBLE) : (View.GONE));
            }
            // Third action: getActionThirdVisible() in slot 7, with the same null-to-GONE rule.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (model != null) {
                        modelActionThird = model.getActionThirdVisible();
                    }
                    updateLiveDataRegistration(7, modelActionThird);


                    if (modelActionThird != null) {
                        actionThirdDataCollectionValue = (Boolean) modelActionThird.getValue();
                    }


                    actionThirdDataCollectionValue2 = safeUnbox(actionThirdDataCollectionValue);
                if((dirtyFlags & 0xc80L) != 0) {
                    if(actionThirdDataCollectionValue2) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    actionThirdDataCollectionValue3 = ((actionThirdDataCollectionValue2) ? (View.VISIBLE) : (View.GONE));
            }
            // First action: getActionFirstVisible() in slot 8, with the same null-to-GONE rule.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (model != null) {
                        modelActionFirst = model.getActionFirstVisible();
                    }
                    updateLiveDataRegistration(8, modelActionFirst);


                    if (modelActionFirst != null) {
                        actionFirstDataCollectionValue = (Boolean) modelActionFirst.getValue();
                    }


                    actionFirstDataCollectionValue2 = safeUnbox(actionFirstDataCollectionValue);
                if((dirtyFlags & 0xd00L) != 0) {
                    if(actionFirstDataCollectionValue2) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    actionFirstDataCollectionValue3 = ((actionFirstDataCollectionValue2) ? (View.VISIBLE) : (View.GONE));
            }
            // Second action: getActionSecondVisible() in slot 9, with the same null-to-GONE rule.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (model != null) {
                        modelActionSecond = model.getActionSecondVisible();
                    }
                    updateLiveDataRegistration(9, modelActionSecond);


                    if (modelActionSecond != null) {
                        actionSecondDataCollectionValue = (Boolean) modelActionSecond.getValue();
                    }


                    actionSecondDataCollectionValue2 = safeUnbox(actionSecondDataCollectionValue);
                if((dirtyFlags & 0xe00L) != 0) {
                    if(actionSecondDataCollectionValue2) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    actionSecondDataCollectionValue3 = ((actionSecondDataCollectionValue2) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Each view write is gated by the mask that computed its value. A pass started only by
        // slot 8 (bit 0x100) therefore reaches just this write and the include passes at the end.
        if ((dirtyFlags & 0xd00L) != 0) {

            this.actionFirst.getRoot().setVisibility(actionFirstDataCollectionValue3);
        }
        // Icons and titles come from fixed resources, so they are set only after invalidateAll
        // (bit 0x800), never on a model or value change.
        if ((dirtyFlags & 0x800L) != 0) {
            this.actionFirst.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), Drawables.actionFirstIcon));
            this.actionFirst.setText(getRoot().getResources().getString(Strings.actionFirstTitle));
            this.actionFourth.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), Drawables.actionFourthIcon));
            this.actionFourth.setText(getRoot().getResources().getString(Strings.actionFourthTitle));
            this.actionSecond.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), Drawables.actionSecondIcon));
            this.actionSecond.setText(getRoot().getResources().getString(Strings.actionSecondTitle));
            this.actionThird.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), Drawables.actionThirdIcon));
            this.actionThird.setText(getRoot().getResources().getString(Strings.actionThirdTitle));
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.actionFourth.getRoot().setVisibility(actionFourthDataCollectionValue3);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.actionSecond.getRoot().setVisibility(actionSecondDataCollectionValue3);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.actionThird.getRoot().setVisibility(actionThirdDataCollectionValue3);
        }
        // tvLabel shows the perex, tvSubtitle the trimmed title, and tvTitle the category, which
        // also controls tvTitle's visibility.
        if ((dirtyFlags & 0xc02L) != 0) {

            this.recyclerView.setVisibility(detailDataCollectionValueAttachmentsJavaUtilListIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvLabel, detailDataGetValuePerex);
            TextViewBindingAdapter.setText(this.tvSubtitle, detailDataGetValueTitleTrim);
            TextViewBindingAdapter.setText(this.tvTitle, detailDataGetValueCategory);
            this.tvTitle.setVisibility(detailDataCollectionValueCategoryIsEmptyViewVISIBLEViewGONE);
        }
        // Only bit 0x1, a new model or invalidateAll reach this text update.
        if ((dirtyFlags & 0xc01L) != 0) {

            TextViewBindingAdapter.setText(this.tvDescription, modelDescriptionDataGetValue);
        }
        // The included bindings are executed on every pass, whatever this binding's own flags are.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
        ViewDataBinding.executeBindingsOn(this.actionFirst);
        ViewDataBinding.executeBindingsOn(this.actionThird);
        ViewDataBinding.executeBindingsOn(this.actionFourth);
        ViewDataBinding.executeBindingsOn(this.actionSecond);
    }
    /**
     * Reports pending work when this binding has dirty bits or any of its five includes does,
     * checking its own flags first.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings())
            return true;
        if (actionFirst.hasPendingBindings())
            return true;
        if (actionThird.hasPendingBindings())
            return true;
        if (actionFourth.hasPendingBindings())
            return true;
        if (actionSecond.hasPendingBindings())
            return true;
        return false;
    }
    /**
     * Assigns 0x800 rather than OR-ing it in, which drops other pending bits; that is enough
     * because 0x800 lies in every mask tested in executeBindings. Each include is invalidated too,
     * then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L;
        }
        this.mboundView0.invalidateAll();
        this.actionFirst.invalidateAll();
        this.actionThird.invalidateAll();
        this.actionFourth.invalidateAll();
        this.actionSecond.invalidateAll();
        requestRebind();
    }
}
