/*
 * Keeps the parking reservation form in step with a ParkingReservationViewModel by observing three
 * LiveData values (the validation error, the submitting state and the progress state) and writing
 * visibility, enabled state and text into the views. Change callbacks and setViewModel only set
 * bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and refreshes only the views whose inputs changed. Bit 1 is the validation error, 2 the
 * submitting state, 4 the progress state, 8 the view model and 16 the full refresh that
 * invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import binding.BindingAdapters;
import ui.listeners.ClickListener;
import app.res2.MiscFlags;
import res.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.mitanix.baseapp.ui.view.view.DateTimePicker;
import com.mitanix.baseapp.ui.view.view.OfflineScreenView;
import com.mitanix.component_access.ui.viewmodel.ParkingReservationViewModel;

public class ParkingReservationBinding2 extends ParkingReservationBinding implements ClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps layout view ids to slots in the array that mapBindings fills; slots 6 to 12 are found by
   * id, and the lower slots hold the root and the tagged views.
   */
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ViewIds.statusView, 6);
    viewsWithIds.put(ViewIds.scrollView, 7);
    viewsWithIds.put(ViewIds.titleText, 8);
    viewsWithIds.put(ViewIds.descriptionText, 9);
    viewsWithIds.put(ViewIds.dateTimePicker, 10);
    viewsWithIds.put(ViewIds.spotInputLayout, 11);
    viewsWithIds.put(ViewIds.spotInput, 12);
  }

  private final View.OnClickListener clickListener;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 16, so the
   * first executeBindings refreshes every view.
   */
  private long dirtyFlags = -1;

  public ParkingReservationBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings scans the root once for 13 views; the private constructor then casts each slot
    // to the widget type the base class expects.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
  }

  private ParkingReservationBinding2(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
    // 3 is the number of observed LiveData slots, matching cases 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3, (MaterialAutoCompleteTextView) bindings[12],
      (MaterialButton) bindings[5], (DateTimePicker) bindings[10], (View) bindings[6],
      (LinearLayout) bindings[2], (ConstraintLayout) bindings[1], (LinearLayout) bindings[4],
      (OfflineScreenView) bindings[0], (NestedScrollView) bindings[7],
      (TextInputLayout) bindings[11], (TextView) bindings[9], (TextView) bindings[8],
      (TextView) bindings[3]);
    this.submitButton.setTag(null);
    this.timeContainer.setTag(null);
    this.formLayout.setTag(null);
    this.actionContainer.setTag(null);
    this.offlineView.setTag(null);
    this.errorText.setTag(null);
    setRootTag(root);
    // Each click on the submit button is routed to onClicked with callback id 1.
    clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is the
    // validation error, 1 the submitting state and 2 the progress state. A true result records a
    // change and makes a rebind due; unknown slots return false.
    switch (localFieldId) {
      case 0:
        return onChangeSpotData((LiveData) object, fieldId);
      case 1:
        return onChangeErrorData((LiveData) object, fieldId);
      case 2:
        return onChangeAvailabilityData((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSpotData(LiveData SpotData, int fieldId) {
    // Only a change of the whole value (flagZero) marks the binding dirty; other field ids are
    // ignored and return false.
    if (fieldId == MiscFlags.flagZero) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 1 is registered with the submitting LiveData, so a change there sets bit 2.
   */
  private boolean onChangeErrorData(LiveData ErrorData, int fieldId) {
    if (fieldId == MiscFlags.flagZero) {
      synchronized (this) {
        dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 2 holds the progress LiveData; bit 4 refreshes the submit button's enabled state.
   */
  private boolean onChangeAvailabilityData(LiveData AvailabilityData, int fieldId) {
    if (fieldId == MiscFlags.flagZero) {
      synchronized (this) {
        dirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the flagThree id is accepted; any other variable is left unset and false is returned.
    if (MiscFlags.flagThree == variableId) {
      setViewModel((ParkingReservationViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Bit 8 makes the next executeBindings re-read every LiveData from the new model and re-register
   * the slots with them; a null model registers null and the views fall back to their defaults.
   */
  public void setViewModel(ParkingReservationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 8L;
    }
    notifyPropertyChanged(MiscFlags.flagThree);
    super.requestRebind();
  }

  @Override
  public final void onClicked(int callbackId, View v) {
    // The callback id and view are ignored; with no model bound the click does nothing.
    ParkingReservationViewModel viewModel = mViewModel;
    if (viewModel != null) {
      viewModel.submitReservation();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copying and clearing under the lock means a change that arrives while views are written sets
    // fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ParkingReservationViewModel viewModel = mViewModel;
    boolean showTimeContainer = true;
    String errorDataGet;
    int errorTextVisibility;
    boolean spotPresent;
    boolean spotNullable;
    boolean noSpotForDate;
    int actionContainerVisibility;
    boolean progressDataGet;
    // 0x1f covers bits 1 to 16; when none is set, every value keeps its default and no view is
    // written below.
    if ((dirtyFlags & 0x1fL) != 0L) {
      // 0x18 is the model or a full refresh, because the error text depends on the model alone and
      // not on any LiveData.
      long errorFlags = dirtyFlags & 0x18L;
      if (errorFlags != 0L) {
        boolean errorDataIsHidden;
        if (viewModel != null) {
          // The error text is hidden when isEnabled is false and shown with getSubtitle otherwise;
          // with no model it is visible with null text.
          errorDataIsHidden = !viewModel.isEnabled();
          errorDataGet = viewModel.getSubtitle();
        } else {
          errorDataIsHidden = false;
          errorDataGet = null;
        }
        if (errorFlags != 0L) {
          // Bits 32 and above only mark which branch was taken in this local copy; apart from
          // 0x4000, nothing below reads them.
          dirtyFlags |= errorDataIsHidden ? 256L : 128L;
        }
        errorTextVisibility = errorDataIsHidden ? View.GONE : View.VISIBLE;
      } else {
        errorTextVisibility = 0;
        errorDataGet = null;
      }
      // 0x1b is the validation error, submitting state, model or full refresh; a submitting change
      // lands here too, because the status view needs to know whether an error is present.
      long spotFlags = dirtyFlags & 0x1bL;
      if (spotFlags != 0L) {
        LiveData spotData;
        if (viewModel != null) {
          spotData = viewModel.getValidationError();
        } else {
          spotData = null;
        }
        // Registering slot 0 makes a later change to this LiveData call onChangeSpotData;
        // registering null drops the old observer.
        updateLiveDataRegistration(0, spotData);
        ParkingReservationViewModel.ValidationError spotDataGet;
        if (spotData != null) {
          spotDataGet = (ParkingReservationViewModel.ValidationError) spotData.getValue();
        } else {
          spotDataGet = null;
        }
        spotPresent = spotDataGet != null;
        if (spotFlags != 0L) {
          if (spotPresent) {
            // 0x4000 is read below: the submitting LiveData is registered and read only when a
            // validation error is present.
            dirtyFlags |= 0x4000L;
          } else {
            dirtyFlags |= 0x2000L;
          }
        }
        // 0x19 leaves out the submitting bit, since the time and action containers depend only on
        // the validation error.
        long visibilityFlags = dirtyFlags & 0x19L;
        if (visibilityFlags != 0L) {
          spotNullable = spotDataGet == null;
          noSpotForDate = spotDataGet == ParkingReservationViewModel.ValidationError.NO_PARKING_SPOT_FOR_DATE;
          if (visibilityFlags != 0L) {
            dirtyFlags |= spotNullable ? 65536L : 32768L;
          }
          if ((dirtyFlags & 0x19L) != 0L) {
            dirtyFlags |= noSpotForDate ? 1024L : 512L;
          }
          // Example: with no error the action container is VISIBLE; NO_PARKING_SPOT_FOR_DATE or
          // any other error gives GONE.
          actionContainerVisibility = spotNullable ? View.VISIBLE : View.GONE;
        } else {
          noSpotForDate = false;
          actionContainerVisibility = 0;
          spotNullable = false;
        }
      } else {
        noSpotForDate = false;
        actionContainerVisibility = 0;
        spotPresent = false;
        spotNullable = false;
      }
      // 0x1c is the progress state, the model or a full refresh.
      if ((dirtyFlags & 0x1cL) != 0L) {
        LiveData progressData;
        if (viewModel != null) {
          progressData = viewModel.getProgressData();
        } else {
          progressData = null;
        }
        updateLiveDataRegistration(2, progressData);
        // safeUnbox turns a null or unset value into false.
        progressDataGet = ViewDataBinding.safeUnbox(progressData != null ? (Boolean) progressData.getValue() : null);
      } else {
        progressDataGet = false;
      }
    } else {
      errorDataGet = null;
      errorTextVisibility = 0;
      noSpotForDate = false;
      actionContainerVisibility = 0;
      progressDataGet = false;
      spotPresent = false;
      spotNullable = false;
    }
    // the submitting state is only read while a spot value is present
    boolean notSubmitting;
    if ((0x4000L & dirtyFlags) != 0L) {
      LiveData submittingData;
      if (viewModel != null) {
        submittingData = viewModel.getSubmitting();
      } else {
        submittingData = null;
      }
      // Slot 1 changes reach onChangeErrorData, which sets bit 2.
      updateLiveDataRegistration(1, submittingData);
      notSubmitting = !ViewDataBinding.safeUnbox(submittingData != null ? (Boolean) submittingData.getValue() : null);
    } else {
      notSubmitting = false;
    }
    long timeFlags = dirtyFlags & 0x19L;
    int timeContainerVisibility;
    if (timeFlags != 0L) {
      // Example: NO_PARKING_SPOT_FOR_DATE leaves showTimeContainer true, so the container is
      // VISIBLE; any other error makes spotNullable false, giving GONE; no error gives VISIBLE.
      if (!noSpotForDate) {
        showTimeContainer = spotNullable;
      }
      if (timeFlags != 0L) {
        dirtyFlags |= showTimeContainer ? 4096L : 2048L;
      }
      if (!showTimeContainer) {
        timeContainerVisibility = View.GONE;
      } else {
        timeContainerVisibility = View.VISIBLE;
      }
    } else {
      timeContainerVisibility = 0;
    }
    long statusFlags = dirtyFlags & 0x1bL;
    int statusVisibility;
    if (statusFlags != 0L) {
      // notSubmitting is already false unless 0x4000 was set, and this forces it false again with
      // no error. The status view therefore shows only while an error exists and no submission
      // runs. Example: error present and submitting false gives VISIBLE; submitting true gives
      // GONE.
      if (!spotPresent) {
        notSubmitting = false;
      }
      if (statusFlags != 0L) {
        dirtyFlags |= notSubmitting ? 64L : 32L;
      }
      statusVisibility = notSubmitting ? View.VISIBLE : View.GONE;
    } else {
      statusVisibility = 0;
    }

    if ((dirtyFlags & 0x1cL) != 0L) {
      // The button is enabled while nothing loads (a null progress value unboxes to false).
      this.submitButton.setEnabled(!progressDataGet);
    }
    if ((dirtyFlags & 0x10L) != 0L) {
      // Only a full refresh (bit 16) attaches the listener, since it never changes.
      this.submitButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x1bL) != 0L) {
      this.errorCardView.setVisibility(statusVisibility);
    }
    if ((dirtyFlags & 0x19L) != 0L) {
      this.timeContainer.setVisibility(timeContainerVisibility);
      this.actionContainer.setVisibility(actionContainerVisibility);
    }
    // Written on a model change or a full refresh; setText receives null when no model is bound.
    if ((dirtyFlags & 0x18L) != 0L) {
      BindingAdapters.setText(this.errorText, errorDataGet);
      this.errorText.setVisibility(errorTextVisibility);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning rather than OR-ing loses nothing, because bit 16 alone passes every mask in
      // executeBindings.
      dirtyFlags = 16L;
    }
    requestRebind();
  }
}
