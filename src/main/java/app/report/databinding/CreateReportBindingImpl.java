/*
 * Binds the report-creation view model to its screen. Assigning a model or invalidating sets dirty
 * bits, and executeBindings then reads the model's LiveData, registers observers on them and
 * pushes their values into the views. A LiveData change reaches onFieldChange, which sets the
 * matching bit so only that part is redone on the next pass. Clicks on the submit button reach the
 * model through onClicked, and description edits reach it through a cached watcher. The included
 * photos binding is kept in step for lifecycle, invalidation and execution.
 */
package app.report.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.mitanix.feature_report.ui.viewmodel.CreateReportViewModel;

import app.ids.LayoutIds;
import ui.listeners.ClickListener;
import report.BindingIds;
import report.ViewIds;

public class CreateReportBindingImpl extends CreateReportBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fifteen binding slots in all; slot 2 hosts the included photos layout, whose
        // binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
            2,
            new String[] {"layout_photos"},
            new int[] {5},
            new int[] {LayoutIds.layout_photos});
        // Views found by id land in slots 6 to 14, matching the casts passed to the superclass
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.contentScroll, 6);
        sViewsWithIds.put(ViewIds.headerText, 7);
        sViewsWithIds.put(ViewIds.descriptionLayout, 8);
        sViewsWithIds.put(ViewIds.subtitleText, 9);
        sViewsWithIds.put(ViewIds.filterScroll, 10);
        sViewsWithIds.put(ViewIds.categoryChips, 11);
        sViewsWithIds.put(ViewIds.hintText, 12);
        sViewsWithIds.put(ViewIds.tagScroll, 13);
        sViewsWithIds.put(ViewIds.statusChips, 14);
    }
    private final View.OnClickListener mCallback1;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // cached text-changed listener for the description input
    private CreateReportTextWatcher textWatcher;
    /**
     * Bit layout: 0x1 description, 0x2 canCreateReport, 0x4 submitEnabled, 0x8 photos binding,
     * 0x10 model set, 0x20 full invalidate. The -1 start value is replaced when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CreateReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CreateReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observable slots, matching the four cases handled in onFieldChange.
        super(bindingComponent, root, 4
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.chip.ChipGroup) bindings[11]
                , (com.google.android.material.chip.ChipGroup) bindings[14]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (app.binding.RecyclerBinding) bindings[5]
                , (com.mitanix.baseapp.ui.view.view.OfflineScreenView) bindings[0]
                , (android.widget.HorizontalScrollView) bindings[10]
                , (android.widget.HorizontalScrollView) bindings[13]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                );
        // Clears the tags left over from mapping the layout to slots.
        this.submitButton.setTag(null);
        this.descriptionInput.setTag(null);
        // Registers the include so that the included binding's rebind requests are routed through
        // this binding.
        setContainedBinding(this.photosLayout);
        this.offlineView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Sets bit 0x20, so the first pass attaches the click listener and reads every LiveData.
        invalidateAll();
    }

    /**
     * Each change handler reacts only to a whole-object change (BindingIds.all), sets its one bit
     * and returns true so the base class schedules a rebind; other field ids are ignored.
     */
    private boolean onChangePhotosLayout(app.binding.RecyclerBinding Object
            , int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the submit-enabled LiveData, so bit 0x4 refreshes only the button's enabled
     * state.
     */
    private boolean onChangeInputState(MutableLiveData InputStateLiveData, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds canCreateReport, so bit 0x2 refreshes the visibility of the submit button and
     * the inner container.
     */
    private boolean onChangeDataLiveData(LiveData DataLiveData, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds the description LiveData registered in executeBindings, so bit 0x1 leads only
     * to the description text being re-read and set.
     */
    private boolean onChangeErrorLiveData(MutableLiveData ErrorLiveData, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observer slot. An unknown slot returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLiveData((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeDataLiveData((LiveData) object, fieldId);
            case 2 :
                return onChangeInputState((MutableLiveData) object, fieldId);
            case 3 :
                return onChangePhotosLayout((app.binding.RecyclerBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included layout's LiveData observers follow the same
        // lifecycle.
        this.photosLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only viewModel is accepted. Returning false tells callers that the id names no variable
        // here.
        if (BindingIds.viewModel == variableId) {
            setViewModel((CreateReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CreateReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 falls inside every LiveData mask in executeBindings, so a new model
            // re-reads all three values and rebuilds the watcher. It does not re-attach the click
            // listener, which needs 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // viewModel
        CreateReportViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read at click time, so a model assigned after the listener was attached is
        // still used; with no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.submit();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed under the lock, so a change arriving mid-pass sets fresh
        // bits and is picked up by a later pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescriptionGetValue = null;
        CreateReportViewModel viewModel = mViewModel;
        int viewModelCanCreateReportViewGONEViewVISIBLE = 0;
        boolean viewModelSubmitEnabledGetValue = false;
        CreateReportTextWatcher viewModelPhotoLadapterLiveDataGetValueViewModelDescriptionSetDescriptionAttrViewModelAT = null;

        // Mask 0x37 covers the three LiveData bits plus both model bits, so a change only to the
        // photos binding (0x8) skips every model read.
        if ((dirtyFlags & 0x37L) != 0) {

                // The one watcher instance is reused and repointed at the current model; withModel
                // yields null for a null model.
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // viewModel::onDescriptionChanged
                    viewModelPhotoLadapterLiveDataGetValueViewModelDescriptionSetDescriptionAttrViewModelAT = ((textWatcher == null) ? (textWatcher = new CreateReportTextWatcher()) : textWatcher).withModel(viewModel);
                }

                if ((dirtyFlags & 0x31L) != 0) {
                    LiveData viewModelDescription = null;
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    // Replaces slot 0's observer with one on the current LiveData, so a swapped
                    // model stops feeding this view from its old LiveData; a null LiveData drops
                    // the observer.
                    updateLiveDataRegistration(0, viewModelDescription);
                    if (viewModelDescription != null) {
                        viewModelDescriptionGetValue = (java.lang.String) viewModelDescription.getValue();
                    }
                }

                if ((dirtyFlags & 0x32L) != 0) {
                    LiveData viewModelCanCreateReport = null;
                    if (viewModel != null) {
                        // read viewModel.canCreateReport
                        viewModelCanCreateReport = viewModel.getCanCreateReport();
                    }
                    updateLiveDataRegistration(1, viewModelCanCreateReport);
                    // safeUnbox turns a null value into false.
                    boolean viewModelCanCreateReportGetValue = ViewDataBinding.safeUnbox(viewModelCanCreateReport != null ? (java.lang.Boolean) viewModelCanCreateReport.getValue() : null);
                        if((dirtyFlags & 0x32L) != 0) {
                            if(viewModelCanCreateReportGetValue) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }

                    // canCreateReport ? View.VISIBLE : View.GONE
                    viewModelCanCreateReportViewGONEViewVISIBLE = ((viewModelCanCreateReportGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if ((dirtyFlags & 0x34L) != 0) {
                    LiveData viewModelSubmitEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.submitEnabled
                        viewModelSubmitEnabled = viewModel.getSubmitButtonEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelSubmitEnabled);
                    // A null or false value leaves the button disabled.
                    viewModelSubmitEnabledGetValue = ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? (java.lang.Boolean) viewModelSubmitEnabled.getValue() : null);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            this.submitButton.setEnabled(viewModelSubmitEnabledGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only a full invalidation (0x20) attaches the listener, and mCallback1 is final, so
            // the same listener is reused every time.
            this.submitButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.submitButton.setVisibility(viewModelCanCreateReportViewGONEViewVISIBLE);
            // mboundView0 is slot 1, the inner container, so it hides together with the button.
            this.mboundView0.setVisibility(viewModelCanCreateReportViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text already matches, which
            // keeps the cursor in place while the user types.
            TextViewBindingAdapter.setText(this.descriptionInput, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The watcher fills only the on-text-changed slot; the before and after slots are left
            // null.
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, viewModelPhotoLadapterLiveDataGetValueViewModelDescriptionSetDescriptionAttrViewModelAT, null, null);
            // Hands the current model, possibly null, to the included layout.
            this.photosLayout.setItem(viewModel);
        }
        // Runs the included layout's pending bindings in the same pass, whichever bits were set
        // here.
        ViewDataBinding.executeBindingsOn(photosLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending if any of this binding's own bits is set or if the
            // included layout has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.photosLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Earlier bits are superseded, since 0x20 lies in every
            // mask used by executeBindings.
            mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated too, so its own bindings rerun in full.
        this.photosLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Adapts the binding adapter's text-changed callback to the model's onDescriptionChanged. The
     * binding holds it and reuses it across model changes.
     */
    public static class CreateReportTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private CreateReportViewModel viewModel;

        public CreateReportTextWatcher withModel(CreateReportViewModel ViewModel) {
            this.viewModel = ViewModel;
            return (ViewModel == null) ? (null) : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int count, int before) {
            viewModel.onDescriptionChanged(s, start, count, before);
        }
    }
}
