/*
 * Holds typed references to a product-detail screen's views, together with the
 * ProductDetailViewModel it binds to. The views are two buttons, two cards, a date-time picker, a
 * divider, a list, a switch, eight text views and the surrounding layouts. The class is abstract
 * and does no binding itself. A subclass locates the views, passes them to the protected
 * constructor in declared order and sets viewModel.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mitanix.baseapp.ui.view.view.DateTimePicker;
import com.mitanix.feature_reservation.ui.viewmodel.ProductDetailViewModel;

public abstract class ProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DateTimePicker timePicker;

  /**
   * Typed only as View, so any view class in the layout fits this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  /**
   * Only the list widget is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final SwitchMaterial enableToggle;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView capacityText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView footerText;

  /**
   * There is no setter here; a subclass assigns it and reads it during its bindings.
   */
  protected ProductDetailViewModel viewModel;

  protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton, MaterialButton saveButton, MaterialCardView firstCard,
      MaterialCardView secondCard, ConstraintLayout rootLayout, DateTimePicker timePicker, View divider,
      NestedScrollView scrollView, CoordinatorLayout rootCoordinator, RecyclerView itemList,
      SwitchMaterial enableToggle, TextView nameText, TextView priceText, TextView descriptionText,
      TextView capacityText, TextView durationText, TextView dateText, TextView timeText,
      TextView footerText) {
    // Passes the observable slot count to ViewDataBinding. Each view argument is then stored as
    // given, and @NonNull on the fields is a contract on the caller rather than a check.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.rootLayout = rootLayout;
    this.timePicker = timePicker;
    this.divider = divider;
    this.scrollView = scrollView;
    this.rootCoordinator = rootCoordinator;
    this.itemList = itemList;
    this.enableToggle = enableToggle;
    this.nameText = nameText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.capacityText = capacityText;
    this.durationText = durationText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.footerText = footerText;
  }
}
