/*
 * Binds an EditReservationViewModel to the edit-reservation views and to an included toolbar
 * layout. Three LiveData values are observed in numbered slots: first slot available, reservation
 * info and time available. Their changes, a new view model or invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then picks the title text, decides whether the
 * title or the buttons show, writes the reservation's name to the toolbar and its location to the
 * status text, and runs the toolbar binding's pending work. Clicking save calls the view model
 * through onClicked.
 */
package databinding;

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
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.mitanix.feature_reservation.ui.viewmodel.EditReservationViewModel;

import app.ids.LayoutIds;
import app.binding.ToolbarBinding;
import ui.listeners.ClickListener;
import app.reservation2.ReservationProduct;
import reservation.StringIds;
import reservation.ViewIds;

public class EditReservationBindingImpl extends EditReservationBinding implements ClickListener.ClickCallback {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten view slots. The layout's root, at index 0, includes the layout named below, and that
    // layout's binding goes into slot 5.
    sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"appbar_collapsing_gallery_detail"},
            new int[] {5},
            new int[] {LayoutIds.appbar_collapsing_gallery_detail});
        // Slots 6 to 9 hold views found by id; none of them receives bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.reservationScrollView, 6);
        sViewsWithIds.put(ViewIds.rootLayout, 7);
        sViewsWithIds.put(ViewIds.dateText, 8);
        sViewsWithIds.put(ViewIds.contentLayout, 9);
      }

  @Nullable
  private final android.view.View.OnClickListener clickCallback;
  /**
   * Binding of the included toolbar layout; this class forwards the title, lifecycle owner,
   * invalidation and pending checks to it.
   */
  @NonNull
  private final ToolbarBinding appbarBinding;

  /**
   * Bits: 0x1 first slot available, 0x2 reservation info and 0x4 time available (LiveData slots 0
   * to 2), 0x8 view model, 0x10 full invalidation. Higher bits are added only inside
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  private EditReservationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,

      @NonNull Object[] bindings) {
    // The 3 reserves one observation slot per LiveData. bindings[5] is the included toolbar
    // binding rather than a view, so it is picked up separately below.
    super(bindingComponent, root, 3,
            (MaterialButton) bindings[3],
            (MaterialButton) bindings[4],
            (ConstraintLayout) bindings[7],
            (LinearLayout) bindings[9],
            (NestedScrollView) bindings[6],
            (CoordinatorLayout) bindings[0],
            (TextView) bindings[2],
            (TextView) bindings[8],
            (TextView) bindings[1]);
    this.saveButton.setTag(null);
    this.cancelButton.setTag(null);
    this.rootCoordinator.setTag(null);
    this.appbarBinding = (ToolbarBinding) bindings[5];
    // Makes this the toolbar binding's container, so rebind requests from the toolbar go through
    // this binding.
    setContainedBinding(appbarBinding);
    this.titleText.setTag(null);
    this.statusText.setTag(null);

    setRootTag(root);
    clickCallback = new ClickListener(this, 1);
    // Sets mDirtyFlags to 0x10, which both masks 0x1d and 0x1a contain, so the first pass reads
    // every value and attaches the save listener.
    invalidateAll();
  }

  public EditReservationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  @java.lang.Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock; bits set by a change during the pass cause another pass
    // rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxModelFirstSlotAvailableGetValue = false;
    boolean modelReservationInfoGetValueIsLocationIsEmpty = false;
    ReservationProduct modelReservationInfoGetValue = null;
    String titleTextText = null;
    int titleTextVisibility = 0;
    String modelReservationInfoGetValueLocation = null;
    int buttonsVisibility = 0;
    int bindingAppbartitleStatusTextAndroidVisibilityModelReservationInfoGetValueIsLocationIsEmptyVISIBLEGONE = 0;
    LiveData<Boolean> modelTimeAvailable = null;
    String titleTextAndroidResourcesGetStringStringReservationDetailSlotAvailable = null;
    String modelReservationInfoGetValueName = null;
    String nameTrim = null;
    LiveData<Boolean> viewModelFirstSlotAvailable = null;
    EditReservationViewModel viewModel = this.viewModel;
    boolean modelTimeAvailableGetValue = false;
    Boolean viewModelTimeAvailableGetValue = null;
    LiveData<ReservationProduct> viewModelReservationInfo = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxModelTimeAvailableGetValue = false;
    Boolean modelFirstSlotAvailableGetValue = null;

    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x1d covers first-slot, time, view-model and full changes. The title depends on both
      // availability values, so a time change also re-reads the first slot.
      if ((dirtyFlags & 0x1dL) != 0) {

        if (viewModel != null) {
          viewModelFirstSlotAvailable = viewModel.getFirstSlotAvailable();
        }
        // Passing null when there is no view model drops the previous observation in slot 0.
        updateLiveDataRegistration(0, viewModelFirstSlotAvailable);

        if (viewModelFirstSlotAvailable != null) {
        // read viewModel.firstSlotAvailable.getValue()
        modelFirstSlotAvailableGetValue = viewModelFirstSlotAvailable.getValue();
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.firstSlotAvailable.getValue())
        androidxDatabindingViewDataBindingSafeUnboxModelFirstSlotAvailableGetValue = ViewDataBinding.safeUnbox(modelFirstSlotAvailableGetValue);
        if((dirtyFlags & 0x1dL) != 0) {
          // When the first slot is unavailable, 0x80 and 0x200 are set, which opens the
          // time-available block below. When it is available, that block is skipped and
          // timeAvailable is neither read nor re-registered.
          if(androidxDatabindingViewDataBindingSafeUnboxModelFirstSlotAvailableGetValue) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
          }
        }
      }
      // 0x1a covers reservation-info, view-model and full changes.
      if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          viewModelReservationInfo = viewModel.getReservationInfo();
        }
        updateLiveDataRegistration(1, viewModelReservationInfo);

        if(viewModelReservationInfo != null) {
        // read viewModel.reservationInfo.getValue()
        modelReservationInfoGetValue = viewModelReservationInfo.getValue();
        }


        if (modelReservationInfoGetValue != null) {
        // read viewModel.reservationInfo.getValue().location
        modelReservationInfoGetValueLocation = modelReservationInfoGetValue.getLocation();
        // read viewModel.reservationInfo.getValue().name
        modelReservationInfoGetValueName = modelReservationInfoGetValue.getName();
        }
        // A null location leaves isEmpty false, so the status text stays visible with no text;
        // only an empty string hides it.
        if (modelReservationInfoGetValueLocation != null) {
        // read viewModel.reservationInfo.getValue().location.isEmpty()
        modelReservationInfoGetValueIsLocationIsEmpty = modelReservationInfoGetValueLocation.isEmpty();
        }
        if((dirtyFlags & 0x1aL) != 0) {
          if(modelReservationInfoGetValueIsLocationIsEmpty) {
            dirtyFlags |= 0x40L;
          }
          else {
            dirtyFlags |= 0x20L;
          }
        }

      // A null name gives a null toolbar title; otherwise surrounding whitespace is removed, e.g.
      // "  Court 2 " becomes "Court 2".
      if (modelReservationInfoGetValueName != null) {
        // read name.trim()
        nameTrim = modelReservationInfoGetValueName.trim();
      }
        // read viewModel.reservationInfo.getValue().location.isEmpty() ? View.GONE : View.VISIBLE
        bindingAppbartitleStatusTextAndroidVisibilityModelReservationInfoGetValueIsLocationIsEmptyVISIBLEGONE = ((modelReservationInfoGetValueIsLocationIsEmpty) ? (View.GONE) : (View.VISIBLE));
      }
    }
    if ((dirtyFlags & 0x280L) != 0) {

      if (viewModel != null) {
        // read viewModel.timeAvailable
        modelTimeAvailable = viewModel.getTimeAvailable();
      }
      updateLiveDataRegistration(2, modelTimeAvailable);

      if(modelTimeAvailable != null) {
        // read viewModel.timeAvailable.getValue()
        viewModelTimeAvailableGetValue = modelTimeAvailable.getValue();
      }

      // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.timeAvailable.getValue())
      androidxDatabindingViewDataBindingSafeUnboxModelTimeAvailableGetValue = ViewDataBinding.safeUnbox(viewModelTimeAvailableGetValue);
      if ((dirtyFlags & 0x200L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxModelTimeAvailableGetValue) {
            dirtyFlags |= 0x4000L;
        }
        else {
            dirtyFlags |= 0x2000L;
        }
      }

      // The time-available message is chosen only when the first slot is unavailable (0x200 set)
      // and timeAvailable is true; in every other case this stays null.
      titleTextAndroidResourcesGetStringStringReservationDetailSlotAvailable = ((dirtyFlags & 0x200L) != 0 && androidxDatabindingViewDataBindingSafeUnboxModelTimeAvailableGetValue) ? titleText.getResources().getString(StringIds.timeAvailableMessage) : null;
    }
    if ((dirtyFlags & 0x1dL) != 0) {

      // the title is shown when the first slot or the time is available, the buttons otherwise
      modelTimeAvailableGetValue = androidxDatabindingViewDataBindingSafeUnboxModelFirstSlotAvailableGetValue ? true : androidxDatabindingViewDataBindingSafeUnboxModelTimeAvailableGetValue;
      // The first-slot message wins when that slot is available; otherwise the value from the
      // block above is used, which may be null.
      titleTextText = androidxDatabindingViewDataBindingSafeUnboxModelFirstSlotAvailableGetValue ? titleText.getResources().getString(StringIds.firstSlotAvailableMessage) : titleTextAndroidResourcesGetStringStringReservationDetailSlotAvailable;
      if((dirtyFlags & 0x1dL) != 0) {
        if(modelTimeAvailableGetValue) {
            dirtyFlags |= 0x1000L;
            dirtyFlags |= 0x10000L;
        }
        else {
            dirtyFlags |= 0x800L;
            dirtyFlags |= 0x8000L;
        }
      }
      // Example: first slot false and time true gives the time-available message, title VISIBLE
      // and both buttons GONE. Both false gives null text, title GONE and buttons VISIBLE. First
      // slot true shows its own message whatever timeAvailable holds.
      titleTextVisibility = ((modelTimeAvailableGetValue) ? (View.VISIBLE) : (View.GONE));
      buttonsVisibility = ((modelTimeAvailableGetValue) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x1dL) != 0) {
      // Save and cancel share one visibility value, always the opposite of the title's.
      this.saveButton.setVisibility(buttonsVisibility);
      this.cancelButton.setVisibility(buttonsVisibility);
      TextViewBindingAdapter.setText(this.titleText, titleTextText);
      this.titleText.setVisibility(titleTextVisibility);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Only save gets the click listener, and only on full invalidation; cancel gets none from
      // this binding.
      this.saveButton.setOnClickListener(clickCallback);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // Passes the trimmed name to the included toolbar binding as its title.
      this.appbarBinding.setTitle(nameTrim);
      TextViewBindingAdapter.setText(this.statusText, modelReservationInfoGetValueLocation);
      this.statusText.setVisibility(bindingAppbartitleStatusTextAndroidVisibilityModelReservationInfoGetValueIsLocationIsEmptyVISIBLEGONE);
    }
    // Runs the toolbar binding's pending updates on every pass, after its title was set above.
    ViewDataBinding.executeBindingsOn(appbarBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included toolbar binding also counts.
    if (appbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the bits with 0x10 and also invalidates the toolbar binding, so both redo every
      // update.
      mDirtyFlags = 0x10L;
    }
    appbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((EditReservationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable EditReservationViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x8 is in both 0x1d and 0x1a, so every value is re-read from the new view model on the
      // next pass.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so its own LiveData observations follow the
    // screen's lifecycle.
    appbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case numbers match the slots passed to updateLiveDataRegistration: 0 first slot available, 1
    // reservation info, 2 time available, whatever the handler names say.
    switch (localFieldId) {
      case 0 :
        return onChangeModelLoading((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeModelState((LiveData<ReservationProduct>) object, fieldId);
      case 2 :
        return onChangeModelAvailable((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelLoading(LiveData<Boolean> ModelLoading, int fieldId) {
    // Only BR._all, the field id used for LiveData changes, marks the slot dirty; the same rule
    // holds in the two handlers below.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelState(LiveData<ReservationProduct> ModelState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelAvailable(LiveData<Boolean> ModelAvailable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onClicked(int sourceId, android.view.View callbackArg_0) {
    // A click with no view model does nothing; only the change button is given this listener.
    EditReservationViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // The field is read at click time, so the click reaches whichever view model is set at that
    // moment.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModel.updateReservation();
    }
  }
}
