/*
 * Abstract binding for a metrics detail screen that holds final references to the layout's share
 * button, header and content containers, scroll view and three text views. A subclass constructor
 * supplies every one of these views. The view model is kept in a protected field that the subclass
 * assigns when the variable is set.
 */
package metrics.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mitanix.feature_metrics.ui.viewmodel.MetricsDetailViewModel;

public abstract class MetricsDetailBinding extends ViewDataBinding {

  public final MaterialButton shareButton;

  public final ConstraintLayout contentLayout;

  public final ImageView headerImage;

  public final ConstraintLayout headerLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final NestedScrollView scrollView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  /**
   * Null until the subclass's setViewModel runs; executeBindings reads it again on every pass.
   */
  protected MetricsDetailViewModel mViewModel;

  /**
   * Receives views already resolved by the subclass, along with the number of observable fields
   * the base class must track.
   */
  protected MetricsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton shareButton, ConstraintLayout contentLayout, ImageView headerImage,
      ConstraintLayout headerLayout, CoordinatorLayout coordinatorLayout,
      NestedScrollView scrollView, TextView titleText, TextView subtitleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareButton = shareButton;
    this.contentLayout = contentLayout;
    this.headerImage = headerImage;
    this.headerLayout = headerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
