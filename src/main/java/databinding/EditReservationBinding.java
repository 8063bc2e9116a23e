/*
 * Holds typed references to the edit-reservation screen's buttons, layouts and text views,
 * together with the EditReservationViewModel it binds to. Being abstract with a protected
 * constructor, it relies on a subclass to locate the views, pass them in the declared order and
 * set viewModel. Screen code then uses the public final fields directly.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mitanix.feature_reservation.ui.viewmodel.EditReservationViewModel;

public abstract class EditReservationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  /**
   * Null until a subclass assigns it; each binding pass reads it afresh.
   */
  protected EditReservationViewModel viewModel;

  protected EditReservationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton saveButton, MaterialButton cancelButton, ConstraintLayout rootLayout,
      LinearLayout detailsLayout, NestedScrollView scrollView, CoordinatorLayout rootCoordinator,
      TextView titleText, TextView dateText, TextView statusText) {
    // The field count sets how many LiveData values the base class can observe for this screen.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.rootLayout = rootLayout;
    this.detailsLayout = detailsLayout;
    this.scrollView = scrollView;
    this.rootCoordinator = rootCoordinator;
    this.titleText = titleText;
    this.dateText = dateText;
    this.statusText = statusText;
  }
}
