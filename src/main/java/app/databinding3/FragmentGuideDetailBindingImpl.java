/*
 * Binds a guide-detail screen to a GuideDetailViewModel by observing two LiveData values, the
 * rendered content and the guide, and writing them into text views, the attachment list's
 * visibility and the included app bar. A change or model swap sets bits in mDirtyFlags under a
 * lock. executeBindings takes and clears those bits, recomputes only the affected groups and
 * writes them, then runs the app bar's pending work. The app bar binding is invalidated, checked
 * and given the lifecycle owner together with this one.
 */
package app.databinding3;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanix.feature_about.ui.viewmodel.GuideDetailViewModel;

import java.util.List;

import auth.BindingVariables;
import about.ViewIds;
import app.binding.ToolbarBinding;
import binding.BindingAdapters;
import app.content.Guide;
import app.ids.LayoutIds;

public class FragmentGuideDetailBindingImpl extends FragmentGuideDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots; the root's single include, the collapsing app bar layout, goes to slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"appbar_collapsing_gallery_detail"},
            new int[] {6},
            new int[] {LayoutIds.appbar_collapsing_gallery_detail});
        // Views found by id fill slots 7 to 11, which become bottomLayout, scrollView,
        // topContainer, infoLayout and subtitleText through the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.homeImage, 7);
        sViewsWithIds.put(ViewIds.summaryScrollView, 8);
        sViewsWithIds.put(ViewIds.introContainer, 9);
        sViewsWithIds.put(ViewIds.itemMessageContainer, 10);
        sViewsWithIds.put(ViewIds.textView3, 11);
    }
    /**
     * Binding of the included app bar from slot 6, kept in step with this binding for
     * invalidation, pending checks and lifecycle.
     */
    @Nullable
    private final ToolbarBinding appbarLayout;

    /*
     * Dirty flags:
     * 0x1 contentLiveData, 0x2 guideLiveData, 0x4 view model, 0x8 full rebind
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings fills the twelve-slot array once, and the private constructor casts it into
     * typed views.
     */
    public FragmentGuideDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Two local field slots: 0 for the content LiveData and 1 for the guide LiveData. Tags are
     * cleared on the written views, the root is tagged, and a full pass is scheduled.
     */
    private FragmentGuideDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (ConstraintLayout) bindings[7]
            , (CoordinatorLayout) bindings[0]
            , (NestedScrollView) bindings[8]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.coordinatorLayout.setTag(null);
        this.appbarLayout = (ToolbarBinding) bindings[6];
        setContainedBinding(this.appbarLayout);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.bodyText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x8. Both group masks (0xd for content, 0xe for guide) contain it, so the next
     * pass refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        appbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while a local bit is set or while the app bar has work pending.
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
     * The app bar gets the same owner, so its LiveData observations follow this screen's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only the viewModel id is taken; other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((GuideDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x4 is in both group masks, so both LiveData are reread and their observations moved to the
     * new model. With a null model the texts are cleared, and the recycler stays VISIBLE because
     * no attachment list exists to be empty.
     */
    public void setViewModel(@Nullable GuideDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    /**
     * Slot numbers match the updateLiveDataRegistration calls in executeBindings; an unknown slot
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentLiveData((LiveData) object, fieldId);
            case 1 :
                return onChangeGuideLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets 0x1 when fieldId equals BindingVariables.all, so only the content group reruns.
     */
    private boolean onChangeContentLiveData(LiveData ContentLiveData, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2 when fieldId equals BindingVariables.all, so only the guide group reruns.
     */
    private boolean onChangeGuideLiveData(LiveData GuideLiveData, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, then runs each group whose own bit, 0x4 or 0x8 is
     * set. For example, a guide with an empty attachment list and a non-empty subtitle arriving
     * alone sets 0x2: only the 0xe group runs, isEmpty() gives true so recyclerView becomes GONE,
     * and footerText shows the subtitle with VISIBLE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuideDetailViewModel viewModelValue = mViewModel;
        boolean guideAttachmentsEmpty = false;
        // Starts null and stays null when there is no guide, so titleText is cleared in that case.
        String guideLiveDataGuideCompany = null;
        int guideLiveDataGuideAttachmentsVisibility;
        int guideLiveDataGuideSubtitleVisibility;
        Spanned contentLiveDataContent;
        String guideLiveDataGuideSubtitle;
        String guideLiveDataGuideNameTrim;

        if ((dirtyFlags & 0xfL) != 0) {
            // Content group, driven by 0x1, 0x4 or 0x8.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelContentLiveData = null;
                if (viewModelValue != null) {
                    // read viewModel.contentLiveData
                    viewModelContentLiveData = viewModelValue.getContentLiveData();
                }
                // Moves the slot 0 observer to the current content LiveData; null stops observing
                // it.
                updateLiveDataRegistration(0, viewModelContentLiveData);
                if (viewModelContentLiveData != null) {
                    contentLiveDataContent = (Spanned) viewModelContentLiveData.getValue();
                } else {
                    contentLiveDataContent = null;
                }
            } else {
                contentLiveDataContent = null;
            }

            long guideDirtyFlags = dirtyFlags & 0xeL;
            if (guideDirtyFlags != 0) {
                LiveData viewModelGuideLiveData = null;
                if (viewModelValue != null) {
                    // read viewModel.guideLiveData
                    viewModelGuideLiveData = viewModelValue.getGuideLiveData();
                }
                // Moves the slot 1 observer to the current guide LiveData; null stops observing
                // it.
                updateLiveDataRegistration(1, viewModelGuideLiveData);
                Guide guideLiveDataGuide = null;
                if (viewModelGuideLiveData != null) {
                    guideLiveDataGuide = (Guide) viewModelGuideLiveData.getValue();
                }
                String guideLiveDataGuideName = null;
                List guideLiveDataGuideAttachments = null;
                guideLiveDataGuideSubtitle = null;
                if (guideLiveDataGuide != null) {
                    guideLiveDataGuideCompany = guideLiveDataGuide.getCompany();
                    guideLiveDataGuideName = guideLiveDataGuide.getName();
                    guideLiveDataGuideAttachments = guideLiveDataGuide.getAttachments();
                    guideLiveDataGuideSubtitle = guideLiveDataGuide.getSubtitle();
                }
                // The trimmed name goes to bodyText, and a null name stays null rather than
                // failing on trim.
                guideLiveDataGuideNameTrim = guideLiveDataGuideName != null ? guideLiveDataGuideName.trim() : null;
                if (guideLiveDataGuideAttachments != null) {
                    guideAttachmentsEmpty = guideLiveDataGuideAttachments.isEmpty();
                }
                // Only a non-null subtitle of length zero hides footerText; a null subtitle keeps
                // it VISIBLE with null text.
                boolean guideSubtitleEmpty = guideLiveDataGuideSubtitle != null && guideLiveDataGuideSubtitle.isEmpty();
                if (guideDirtyFlags != 0) {
                    dirtyFlags |= guideSubtitleEmpty ? 0x20L : 0x10L;
                }
                // a null attachment list still shows the list
                boolean hasAttachments = !guideAttachmentsEmpty;
                guideLiveDataGuideSubtitleVisibility = guideSubtitleEmpty ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= hasAttachments ? 0x80L : 0x40L;
                }
                guideLiveDataGuideAttachmentsVisibility = hasAttachments ? View.VISIBLE : View.GONE;
            } else {
                // Placeholders that are never written, because the guide write block tests the
                // same 0xe mask.
                guideLiveDataGuideNameTrim = null;
                guideLiveDataGuideSubtitle = null;
                guideLiveDataGuideAttachmentsVisibility = 0;
                guideLiveDataGuideSubtitleVisibility = 0;
            }
        } else {
            // No defined bit is set, so none of these placeholders reaches a view.
            guideLiveDataGuideNameTrim = null;
            guideLiveDataGuideSubtitle = null;
            contentLiveDataContent = null;
            guideLiveDataGuideAttachmentsVisibility = 0;
            guideLiveDataGuideSubtitleVisibility = 0;
        }

        // Every guide-derived view is written under one mask because all of them come from the
        // single Guide value.
        if ((dirtyFlags & 0xeL) != 0) {
                this.recyclerView.setVisibility(guideLiveDataGuideAttachmentsVisibility);
                BindingAdapters.setText(this.titleText, guideLiveDataGuideCompany);
                BindingAdapters.setText(this.bodyText, guideLiveDataGuideNameTrim);
                BindingAdapters.setText(this.footerText, guideLiveDataGuideSubtitle);
                this.footerText.setVisibility(guideLiveDataGuideSubtitleVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                BindingAdapters.setText(this.descriptionText, contentLiveDataContent);
        }
        // Runs the app bar's pending bindings at the end of this pass.
        executeBindingsOn(appbarLayout);
    }
}
