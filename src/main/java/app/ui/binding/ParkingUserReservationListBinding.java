/*
 * Binds a reservation list screen to a ParkingUserReservationListViewModel by observing one
 * Boolean LiveData from getReservations and choosing the title, subtitle and action button state
 * from it. The change callback and the model setter set bits in dirtyFlags and request a rebind;
 * executeBindings takes and clears them and rewrites the three views. Bit 1 is the LiveData, 2 the
 * model and 4 a full refresh. Button clicks reach onClicked, which asks the model to show license
 * plates.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.BindingAdapters;
import ui.listeners.ClickListener;
import app.res2.MiscFlags;
import com.mitanix.swp.R;
import res.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.mitanix.component_access.ui.viewmodel.ParkingUserReservationListViewModel;

public class ParkingUserReservationListBinding extends ParkingUserReservationListBindingBase implements ClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Slots 4 to 6 are found by id; slot 0 is the root and slots 1 to 3 are the tagged title,
    // subtitle and button.
    viewsWithIds.put(ViewIds.swipeRefresh, 4);
    viewsWithIds.put(ViewIds.reservationList, 5);
    viewsWithIds.put(ViewIds.emptyScroll, 6);
  }

  private final MaterialButton actionButton;

  private final TextView subtitleText;

  private final TextView titleText;

  private final View.OnClickListener clickListener;

  private long dirtyFlags = -1;

  public ParkingUserReservationListBinding(DataBindingComponent bindingComponent,
      View root) {
    // 7 is the highest slot plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private ParkingUserReservationListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The single observed slot is registered with the getReservations LiveData in executeBindings.
    super(bindingComponent, root, 1, (NestedScrollView) bindings[6],
        (CoordinatorLayout) bindings[0], (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[4]);
    this.coordinatorLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) bindings[2];
    this.subtitleText.setTag(null);
    this.actionButton = (MaterialButton) bindings[3];
    this.actionButton.setTag(null);
    setRootTag(root);
    clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeLoadingData((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLoadingData(LiveData LoadingData, int fieldId) {
    // Only a whole-value change (flagZero) sets bit 1; other ids return false, so no rebind is
    // requested.
    if (fieldId == MiscFlags.flagZero) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only flagThree is accepted; any other id returns false and changes nothing.
    if (MiscFlags.flagThree == variableId) {
      setUserReservationListViewModel((ParkingUserReservationListViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setUserReservationListViewModel(
      ParkingUserReservationListViewModel UserReservationListViewModel) {
    // Bit 2 makes the next pass re-read getReservations from the new model and re-register slot 0
    // with it.
    this.viewModel = UserReservationListViewModel;
    synchronized(this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(MiscFlags.flagThree);
    super.requestRebind();
  }

  @Override
  public final void onClicked(int callbackId, View v) {
    // With no model bound the click does nothing; the callback id and view are ignored.
    ParkingUserReservationListViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.showLicensePlates();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ParkingUserReservationListViewModel viewModel = this.viewModel;
    // Mask 7 covers the LiveData, the model and a full refresh, so the three views are rewritten
    // on any input change.
    long loadingFlags = dirtyFlags & 7L;
    int actionButtonVisibility = 0;
    String titleTextValue = null;
    String subtitleTextValue;
    if (loadingFlags != 0L) {
      LiveData loadingData;
      if (viewModel != null) {
        loadingData = viewModel.getReservations();
      } else {
        loadingData = null;
      }
      updateLiveDataRegistration(0, loadingData);
      // A null model, null LiveData or unset value unboxes to false, which gives the default
      // texts.
      boolean loadingDataGet = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
      if (loadingFlags != 0L) {
        // The marker bits 336 and 168 are not read again in this pass.
        dirtyFlags |= loadingDataGet ? 336L : 168L;
      }
      // Example: true selects loadingTitle and loadingSubtitle and leaves the button VISIBLE (0);
      // false selects defaultTitle and defaultSubtitle and hides the button.
      titleTextValue = titleText.getResources().getString(loadingDataGet ? R.string.loadingTitle : R.string.defaultTitle);
      subtitleTextValue = subtitleText.getResources().getString(loadingDataGet ? R.string.loadingSubtitle : R.string.defaultSubtitle);
      if (!loadingDataGet) {
        actionButtonVisibility = View.GONE;
      }
    } else {
      subtitleTextValue = null;
    }

    if ((dirtyFlags & 7L) != 0L) {
      BindingAdapters.setText(this.titleText, titleTextValue);
      BindingAdapters.setText(this.subtitleText, subtitleTextValue);
      this.actionButton.setVisibility(actionButtonVisibility);
    }
    if ((dirtyFlags & 4L) != 0L) {
      // Only a full refresh (bit 4) attaches the listener.
      this.actionButton.setOnClickListener(clickListener);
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
      // Bit 4 passes both masks in executeBindings, so overwriting the other bits drops nothing.
      dirtyFlags = 4L;
    }
    requestRebind();
  }
}
