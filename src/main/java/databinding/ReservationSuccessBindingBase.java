/*
 * Abstract holder for the reservation success views. The constructor runs the ViewDataBinding
 * setup with the given local field count, then stores eleven view references as public final
 * fields. The view model field is left for subclasses to set.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mitanix.feature_reservation.ui.viewmodel.ReservationSuccessViewModel;

public abstract class ReservationSuccessBindingBase extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel and read at click time; it is null until a view model is
   * set.
   */
  protected ReservationSuccessViewModel viewModel;

  public final AppBarLayout appBarLayout;

  /**
   * Receives the click listener that forwards to the view model; the separate actionButton gets no
   * listener from this binding.
   */
  public final MaterialButton confirmButton;

  public final MaterialCardView cardView;

  public final ImageView imageView;

  public final ConstraintLayout contentLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final Toolbar toolbar;

  public final MaterialButton actionButton;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView footerView;

  /**
   * Fields are assigned in parameter order after the base constructor returns, so they are still
   * null while super(...) runs and cannot be read there.
   */
  protected ReservationSuccessBindingBase(Object component, View view, int localFieldCount,
      AppBarLayout appBarLayout, MaterialButton confirmButton, MaterialCardView cardView,
      ImageView imageView, ConstraintLayout contentLayout, CoordinatorLayout coordinatorLayout,
      Toolbar toolbar, MaterialButton actionButton, TextView titleView, TextView subtitleView,
      TextView footerView) {
    super(component, view, localFieldCount);
    this.appBarLayout = appBarLayout;
    this.confirmButton = confirmButton;
    this.cardView = cardView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }
}
