/*
 * Binds an AdditionalInfoViewModel to the additional-info views. It observes five LiveData values,
 * records which ones changed as bits in mDirtyFlags, and on each rebind pass pushes only the
 * affected values into the views. A new view model, a LiveData change or invalidateAll sets bits
 * and requests a rebind. executeBindings later takes and clears those bits and updates text,
 * visibility, enabled state, the text watcher and the click listener. Button clicks and edits in
 * the note field flow back to the view model through onClicked and ViewModelTextWatcher.
 */
package databinding;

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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mitanix.feature_reservation.ui.viewmodel.AdditionalInfoViewModel;

import ui.listeners.ClickListener;
import app.reservation2.ReservationProduct;
import reservation.ViewIds;

import java.util.List;

public class AdditionalInfoBindingImpl extends AdditionalInfoBinding implements ClickListener.ClickCallback {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps views found by id rather than by binding tag to array slots 5 to 7; these three views
    // receive no bound values.
    sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.scrollView, 5);
        sViewsWithIds.put(ViewIds.rootLayout, 6);
        sViewsWithIds.put(ViewIds.contentLayout, 7);
      }

  @Nullable
  private final android.view.View.OnClickListener clickCallback;

  /**
   * Created on first need and then reused; withModel only swaps the view model it forwards to.
   */
  private ViewModelTextWatcher textWatcher;

  /**
   * One bit per source of change: 0x1 product, 0x2 detail fields, 0x4 error state, 0x8 rendered
   * info and 0x10 ready (LiveData slots 0 to 4), 0x20 view model and 0x40 full invalidation.
   * Higher bits are added only inside executeBindings. The field starts with every bit set, but
   * the constructor's invalidateAll replaces that with 0x40.
   */
  private long mDirtyFlags = -1L;

  private AdditionalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,

      @NonNull Object[] bindings) {
    // Array indexes 0 to 4 come from binding tags in the layout and 5 to 7 from sViewsWithIds; the
    // 5 reserves one observation slot for each LiveData read in executeBindings.
    super(bindingComponent, root, 5,
            (MaterialButton) bindings[4],
            (ConstraintLayout) bindings[6],
            (TextInputEditText) bindings[3],
            (TextInputLayout) bindings[2],
            (LinearLayout) bindings[7],
            (CoordinatorLayout) bindings[0],
            (NestedScrollView) bindings[5],
            (TextView) bindings[1]);
    // The layout tags on these views serve only to locate them in mapBindings, so they are cleared
    // once the views are captured.
    this.submitButton.setTag(null);
    this.noteInput.setTag(null);
    this.noteLayout.setTag(null);
    this.rootCoordinator.setTag(null);
    this.infoText.setTag(null);

    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Source id 1 is passed back to onClicked, which does not look at it.
    clickCallback = new ClickListener(this, 1);
    // Sets mDirtyFlags to 0x40, which every top-level mask in executeBindings contains, so the
    // first pass reads every value and attaches the listener.
    invalidateAll();
  }

  public AdditionalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // ViewDataBinding walks the layout and collects eight views into an array, which then goes to
    // the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @java.lang.Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits under the lock means a change that arrives while views are
    // updated sets fresh bits and triggers another pass, instead of being wiped by this one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReservationProduct productGetValue = null;
    LiveData<? extends List<?>> modelDetailFields = null;
    String modelErrorStateGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxModelReadyGetValue = false;
    LiveData<Spanned> modelRenderedInfo = null;
    Spanned modelRenderedInfoGetValue = null;
    LiveData<Boolean> modelReady = null;
    int modelDetailFieldsGetValueIsEmptyViewVISIBLEViewGONE = 0;
    AdditionalInfoViewModel viewModel = this.viewModel;
    boolean modelDetailFieldsGetValueIsEmpty = false;
    LiveData<String> viewModelErrorState1 = null;
    List<?> modelDetailFieldsGetValue = null;
    boolean modelProductGetValueIsAdditionalInfoRequired = false;
    boolean viewModelIsAdditionalInfoRequired = false;
    ViewModelTextWatcher viewModelTextWatcher = null;
    LiveData<ReservationProduct> viewModelProduct = null;

    // 0x7f covers every source bit; when none is set, all LiveData reads are skipped.
    if ((dirtyFlags & 0x7fL) != 0) {
      if ((dirtyFlags & 0x60L) != 0) {
        if (viewModel != null) {
          if (this.textWatcher == null) {
            this.textWatcher = new ViewModelTextWatcher();
          }
          // withModel returns the cached watcher bound to the current view model. With a null view
          // model this block is skipped and the watcher stays null, so the note input ends up with
          // no watcher.
          viewModelTextWatcher = this.textWatcher.withModel(viewModel);
        }
      }
      // Runs for product, detail-field, view-model or full changes, because the note field's
      // visibility depends on both the product and the detail fields.
      if ((dirtyFlags & 0x63L) != 0) {

        if (viewModel != null) {
          // read viewModel.product
          viewModelProduct = viewModel.getInfoField();
        }
        // Registers slot 0 on the current LiveData. Passing null when there is no view model drops
        // any earlier observation, so a replaced view model stops triggering rebinds.
        updateLiveDataRegistration(0, viewModelProduct);

        if(viewModelProduct != null) {
          // read viewModel.product.getValue()
          productGetValue = viewModelProduct.getValue();
        }

        if (productGetValue != null) {
          // read viewModel.product.getValue().isAdditionalInfoRequired
          viewModelIsAdditionalInfoRequired = productGetValue.isAdditionalInfoRequired();
        }
        if((dirtyFlags & 0x63L) != 0) {
          // Detail fields are read only when additional info is required, because 0x100 opens that
          // block below. Example: when required is false, 0x100 stays unset and the list is never
          // read.
          if(viewModelIsAdditionalInfoRequired) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }
      }
      if ((dirtyFlags & 0x64L) != 0) {

        if (viewModel != null) {
          // read viewModel.errorState
          viewModelErrorState1 = viewModel.getErrorState();
        }
        updateLiveDataRegistration(2, viewModelErrorState1);

        if(viewModelErrorState1 != null) {
          // read viewModel.errorState.getValue()
          modelErrorStateGetValue = viewModelErrorState1.getValue();
        }
      }
      if ((dirtyFlags & 0x68L) != 0) {

        if (viewModel != null) {
          // read viewModel.renderedInfo
          modelRenderedInfo = viewModel.getRenderedInfo();
        }
        updateLiveDataRegistration(3, modelRenderedInfo);

        if(modelRenderedInfo != null) {
          // read viewModel.renderedInfo.getValue()
          modelRenderedInfoGetValue = modelRenderedInfo.getValue();
        }
      }
      if ((dirtyFlags & 0x70L) != 0) {

        if (viewModel != null) {
          // read viewModel.ready
          modelReady = viewModel.getReady();
        }
        updateLiveDataRegistration(4, modelReady);

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ready.getValue())
        androidxDatabindingViewDataBindingSafeUnboxModelReadyGetValue = ViewDataBinding.safeUnbox(modelReady != null ? modelReady.getValue() : null);
      }
    }

    if ((dirtyFlags & 0x100L) != 0) {

      if (viewModel != null) {
        // read viewModel.detailFields
        modelDetailFields = viewModel.getDetailFields();
      }
      // Slot 1 is registered or refreshed only on passes where the product requires additional
      // info.
      updateLiveDataRegistration(1, modelDetailFields);

      if(modelDetailFields != null) {
        // read viewModel.detailFields.getValue()
        modelDetailFieldsGetValue = modelDetailFields.getValue();
      }

      // A null list leaves isEmpty false, so the screen is treated as having detail fields and the
      // note field is hidden.
      if (modelDetailFieldsGetValue != null) {
        // read viewModel.detailFields.getValue().isEmpty()
        modelDetailFieldsGetValueIsEmpty = modelDetailFieldsGetValue.isEmpty();
      }
    }
    if ((dirtyFlags & 0x63L) != 0) {

      // the note input is shown only when additional info is required and there are no detail fields
      modelProductGetValueIsAdditionalInfoRequired = viewModelIsAdditionalInfoRequired ? modelDetailFieldsGetValueIsEmpty : false;
      if((dirtyFlags & 0x63L) != 0) {
        if(modelProductGetValueIsAdditionalInfoRequired) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
      }

      // Example: required true with an empty list gives VISIBLE, required true with one entry
      // gives GONE, and required false gives GONE whatever the list holds.
      modelDetailFieldsGetValueIsEmptyViewVISIBLEViewGONE = ((modelProductGetValueIsAdditionalInfoRequired) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x70L) != 0) {
      this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelReadyGetValue);
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // Attached only on full invalidation. onClicked reads this.viewModel at click time, so
      // replacing the view model needs no re-attach.
      this.submitButton.setOnClickListener(clickCallback);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      TextViewBindingAdapter.setText(this.noteInput, modelErrorStateGetValue);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      // Replaces any earlier watcher on the note input; only the on-text-changed callback is set,
      // and the before- and after-change callbacks stay null.
      TextViewBindingAdapter.setTextWatcher(this.noteInput, null, viewModelTextWatcher, null, null);
    }
    if ((dirtyFlags & 0x63L) != 0) {
      // The note layout and the info text share one visibility value.
      this.noteLayout.setVisibility(modelDetailFieldsGetValueIsEmptyViewVISIBLEViewGONE);
      this.infoText.setVisibility(modelDetailFieldsGetValueIsEmptyViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      // renderedInfo is a Spanned, so any styling spans it carries are kept on the info text.
      TextViewBindingAdapter.setText(this.infoText, modelRenderedInfoGetValue);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit is still waiting for executeBindings.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces rather than ORs the bits; 0x40 alone reaches every update because each top-level
      // mask includes it.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false, so callers know the value was not consumed.
    if (BR.viewModel == variableId) {
      setViewModel((AdditionalInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable AdditionalInfoViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x20 drives the text watcher and every LiveData read, so all values are re-read from the
      // new view model. The views change on the next scheduled pass, not during this call.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number passed to updateLiveDataRegistration: 0 product, 1 detail
    // fields, 2 error state, 3 rendered info, 4 ready. A true result tells the base class that a
    // rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeModelState((LiveData<ReservationProduct>) object, fieldId);
      case 1 :
        return onChangeModelDetailFields((LiveData<? extends List<?>>) object, fieldId);
      case 2 :
        return onChangeModelText((LiveData<String>) object, fieldId);
      case 3 :
        return onChangeModelSpanned((LiveData<Spanned>) object, fieldId);
      case 4 :
        return onChangeModelEnabled((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelState(LiveData<ReservationProduct> ModelState, int fieldId) {
    // LiveData changes arrive with BR._all; any other field id is ignored and returns false, as in
    // the four handlers below.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelDetailFields(LiveData<? extends List<?>> ModelDetailFields, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelText(LiveData<String> ModelText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelSpanned(LiveData<Spanned> ModelSpanned, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelEnabled(MutableLiveData ModelEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Forwards text edits to the view model. Being static, it holds only the view model and not the
   * binding.
   */
  public static class ViewModelTextWatcher implements TextViewBindingAdapter.OnTextChanged {
    private AdditionalInfoViewModel viewModel;
    public ViewModelTextWatcher withModel(AdditionalInfoViewModel value) {
        this.viewModel = value;
        // Returning null for a null model makes setTextWatcher remove the watcher rather than
        // install one with no model.
        return value == null ? null : this;
    }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
          // The binding installs this watcher only after withModel received a non-null model.
          viewModel.onInfoChanged(s, start, before, count);
      }
  }

  @Override
  public final void onClicked(int sourceId, android.view.View callbackArg_0) {
    // Reads the field at click time, so a click always reaches the view model currently set; with
    // none set, the click is dropped.
    AdditionalInfoViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModel.submit();
    }
  }
}
