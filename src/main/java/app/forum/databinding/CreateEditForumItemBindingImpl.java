/*
 * Binds the create-or-edit forum item layout to a CreateEditForumItemViewModel. The constructor
 * maps the inflated views into an array, hands them to the superclass and schedules a full rebind.
 * Each change sets a bit in mDirtyFlags: setViewModel and invalidateAll set bits that every mask
 * covers, while each of the three LiveData observers sets one bit of its own. executeBindings then
 * takes and clears the bits under the lock, re-reads only the values those bits select and pushes
 * them into the title, description and save-button views. Typing flows back through TitleWatcher
 * and DescriptionWatcher, which forward each text change to the view model.
 */
package app.forum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mitanix.feature_forum.ui.viewmodel.CreateEditForumItemViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ids.LayoutIds;
import app.binding.RecyclerBinding;
import res.BindingIds;
import res.ViewIds;

public class CreateEditForumItemBindingImpl extends CreateEditForumItemBinding {

  /**
   * Marks the view at binding index 1 as the parent of the layout_photos include, whose binding is
   * stored at index 5 of the 11-slot array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to binding indices 6 to 10, so mapBindings can place those views in the array by
   * their id.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, new String[] {"layout_photos"}, new int[] {5}, new int[] {LayoutIds.layout_photos});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.scrollView, 6);
    sViewsWithIds.put(ViewIds.contentLayout, 7);
    sViewsWithIds.put(ViewIds.categoryDropdown, 8);
    sViewsWithIds.put(ViewIds.descriptionLayout, 9);
    sViewsWithIds.put(ViewIds.titleLayout, 10);
  }
  // views
  private final ConstraintLayout rootLayout;
  // variables
  private TitleWatcher mTitleWatcher;
  /**
   * Like mTitleWatcher, this is created on first use in executeBindings and then reused, and
   * bindModel points it at the current view model on each rebind.
   */
  private DescriptionWatcher mDescriptionWatcher;

  /**
   * Each bit marks one input to re-read, following the flag mapping at the end of the class.
   * Starting at -1 sets every bit until the constructor's invalidateAll narrows the value to 0x20.
   */
  private long mDirtyFlags = -1L;

  public CreateEditForumItemBindingImpl(DataBindingComponent bindingComponent,
                                        View root) {
    // mapBindings walks the inflated tree and fills 11 slots: the photos include at 5, the
    // id-mapped views at 6 to 10 and the remaining views at 0 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private CreateEditForumItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 4 as the local field count, matching ids 0 to 3 in onFieldChange. The casts fix which
    // slot becomes which field; for example, slot 0 is the CoordinatorLayout root and slot 2 is
    // the description input.
    super(bindingComponent, root, 4
        , (MaterialAutoCompleteTextView) bindings[8]
        , (MaterialButton) bindings[4]
        , (TextInputEditText) bindings[3]
        , (TextInputLayout) bindings[10]
        , (TextInputLayout) bindings[9]
        , (TextInputEditText) bindings[2]
        , (RecyclerBinding) bindings[5]
        , (CoordinatorLayout) bindings[0]
        , (NestedScrollView) bindings[6]
        , (TextInputLayout) bindings[7]
        );
    // Clears the tags that were read during mapping; from here on the views are reached through
    // the fields.
    this.saveButton.setTag(null);
    this.titleInput.setTag(null);
    this.descriptionInput.setTag(null);
    // Registers the photos binding as a child of this binding so it is handled together with it.
    setContainedBinding(this.photosLayout);
    this.coordinatorLayout.setTag(null);
    // The ConstraintLayout in slot 1 has no field in the base class, so it is kept here. It is
    // also the parent of the photos include.
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    // Links this binding to the root view so it can later be looked up from that view.
    setRootTag(root);
    // Schedules the first full pass; until it runs, no view model value has reached the views.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The flags are read under the same lock the setters and observers use. Pending work in the
    // photos binding also counts as pending.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (photosLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 appears in every mask tested in executeBindings (0x37, 0x30, 0x31, 0x32, 0x34), so
        // the next pass re-reads and re-applies every value. The included binding is invalidated
        // as well.
        mDirtyFlags = 32L;
    }
    photosLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true only for the viewModel id, which tells the caller whether this layout accepts
    // the variable. A value of any other type under that id fails the cast.
    boolean variableSet = true;
    if (BindingIds.viewModel == variableId) {
      setViewModel((CreateEditForumItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 0x10, which like 0x20 is in every mask. The next pass therefore re-reads all LiveData
   * from the new model, moves the observers to it and rebinds both watchers.
   */
  public void setViewModel(CreateEditForumItemViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so LiveData in the photos binding is observed under the same lifecycle.
    photosLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 is descriptionText, 1 is
    // titleText and 2 is dirtyFlag, while 3 is the photos binding. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((LiveData) object, fieldId);
      case 1 :
        return onChangeDescription((LiveData) object, fieldId);
      case 2 :
        return onChangeSaveEnabled((LiveData) object, fieldId);
      case 3 :
        return onChangePhotosLayout((RecyclerBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Handles slot 0 and sets 0x1, which the 0x31 mask uses to re-read descriptionText. Only a
   * change reported as BindingIds._all sets the bit; returning true makes the superclass request a
   * rebind.
   */
  private boolean onChangeTitle(LiveData object, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 1 and sets 0x2, which the 0x32 mask uses to re-read titleText.
   */
  private boolean onChangeDescription(LiveData object, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 2 and sets 0x4, which the 0x34 mask uses to re-read dirtyFlag and update the save
   * button.
   */
  private boolean onChangeSaveEnabled(LiveData object, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePhotosLayout(RecyclerBinding object, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step. A change that arrives during this pass
    // therefore sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelDescriptionTextGetValue = null;
    LiveData viewModelTitleText = null;
    LiveData viewModelDescriptionText = null;
    boolean viewModelSaveEnabled = false;
    LiveData viewModelDirtyFlag = null;
    TitleWatcher viewModelTitleTextJavaLangObjectNullViewModelTitleAndroidXDatabindingInverseBindingListener = null;
    com.mitanix.feature_forum.ui.viewmodel.CreateEditForumItemViewModel viewModel = this.viewModel;
    DescriptionWatcher viewModelDescriptionTextJavaLangObjectNullViewModelDescriptionAndroidXDatabindingInverseBindingListener = null;
    java.lang.String viewModelTitleTextGetValue = null;
    java.lang.Boolean viewModelDirtyFlagGetValue = null;

    // All values are read first and applied to views after the batch. For example, after a
    // description change dirtyFlags is 0x1: that passes 0x37 and 0x31 but not 0x30, 0x32 or 0x34,
    // so only the description is re-read and set.
    if ((dirtyFlags & 0x37L) != 0) {


        if ((dirtyFlags & 0x30L) != 0) {

                // With a null model both listener locals stay null, so the watchers are removed
                // from the inputs below. bindModel also returns null for a null model.
                if (viewModel != null) {
                    // read viewModel::onDescriptionChanged
                    viewModelTitleTextJavaLangObjectNullViewModelTitleAndroidXDatabindingInverseBindingListener = (((mTitleWatcher == null) ? (mTitleWatcher = new TitleWatcher()) : mTitleWatcher).bindModel(viewModel));
                    // read viewModel::onTitleChanged
                    viewModelDescriptionTextJavaLangObjectNullViewModelDescriptionAndroidXDatabindingInverseBindingListener = (((mDescriptionWatcher == null) ? (mDescriptionWatcher = new DescriptionWatcher()) : mDescriptionWatcher).bindModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.descriptionText
                    viewModelDescriptionText = viewModel.getDescriptionText();
                }
                // This runs even when the model is null, so the observer moves off any earlier
                // descriptionText. Later changes arrive as local field 0.
                updateLiveDataRegistration(0, viewModelDescriptionText);


                if (viewModelDescriptionText != null) {
                    // read viewModel.descriptionText.getValue()
                    viewModelDescriptionTextGetValue = (java.lang.String) viewModelDescriptionText.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                }
                // Does the same for titleText, whose changes arrive as local field 1.
                updateLiveDataRegistration(1, viewModelTitleText);


                if (viewModelTitleText != null) {
                    // read viewModel.titleText.getValue()
                    viewModelTitleTextGetValue = (java.lang.String) viewModelTitleText.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.dirtyFlag
                    viewModelDirtyFlag = viewModel.getDirtyFlag();
                }
                // dirtyFlag is observed as local field 2.
                updateLiveDataRegistration(2, viewModelDirtyFlag);


                if (viewModelDirtyFlag != null) {
                    // read viewModel.dirtyFlag.getValue()
                    viewModelDirtyFlagGetValue = (java.lang.Boolean) viewModelDirtyFlag.getValue();
                }
            // safeUnbox turns a null Boolean, which comes from a null model, a null LiveData or an
            // unset value, into false, so the button is disabled in those cases.
            viewModelSaveEnabled = ViewDataBinding.safeUnbox(viewModelDirtyFlagGetValue);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x34L) != 0) {

        this.saveButton.setEnabled(viewModelSaveEnabled);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        TextViewBindingAdapter.setText(this.descriptionInput, viewModelDescriptionTextGetValue);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        // Only the on-text-changed slot is filled; the before, after and attribute-changed slots
        // get null.
        TextViewBindingAdapter.setTextWatcher(this.titleInput, null, viewModelTitleTextJavaLangObjectNullViewModelTitleAndroidXDatabindingInverseBindingListener, null, null);
        TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, viewModelDescriptionTextJavaLangObjectNullViewModelDescriptionAndroidXDatabindingInverseBindingListener, null, null);
        // The photos binding receives the model only when the model is set or everything is
        // invalidated.
        this.photosLayout.setItem((com.mitanix.feature_forum.ui.viewmodel.CreateEditForumItemViewModel) viewModel);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        TextViewBindingAdapter.setText(this.titleInput, viewModelTitleTextGetValue);
    }
    // Runs the photos binding's pending work on every pass, after this binding's own views are
    // updated.
    ViewDataBinding.executeBindingsOn(photosLayout);
  }
  // Listener Stub Implementations
  public static class TitleWatcher implements TextViewBindingAdapter.OnTextChanged{
        /**
         * onTextChanged forwards to this model. bindModel returns null instead of the watcher when
         * the model is null, so executeBindings attaches the watcher only while it holds a model.
         */
        private CreateEditForumItemViewModel value;
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Passes the four TextWatcher arguments unchanged to onTitleChanged.
            this.value.onTitleChanged(s, start, before, count);
        }
        public TitleWatcher bindModel(CreateEditForumItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
  }
  public static class DescriptionWatcher implements TextViewBindingAdapter.OnTextChanged{
        /**
         * Mirrors TitleWatcher but sends description edits to onDescriptionChanged.
         */
        private CreateEditForumItemViewModel value;
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            this.value.onDescriptionChanged(s, start, before, count);
        }
        public DescriptionWatcher bindModel(CreateEditForumItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.descriptionText
      flag 1 (0x2L): viewModel.titleText
      flag 2 (0x4L): viewModel.dirtyFlag
      flag 3 (0x8L): photosLayout
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): invalidate all
    flag mapping end*/
}
