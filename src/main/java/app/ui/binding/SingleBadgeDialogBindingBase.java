/*
 * Holds the sixteen views of the single badge dialog layout and the bound SingleBadgeViewModel for
 * the concrete binding to fill. The constructor stores each view the subclass hands in and passes
 * the observed-slot count on to ViewDataBinding. The subclass then uses confirmButton and
 * rootLayout to clear and set tags, and enables confirmButton from its LiveData.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.mitanix.component_access.ui.viewmodel.SingleBadgeViewModel;

public abstract class SingleBadgeDialogBindingBase extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final MaterialButton closeButton;

  /**
   * The only view the shown binding updates after setup: it is enabled from the getCardSelectable
   * LiveData.
   */
  public final MaterialButton confirmButton;

  public final View topDivider;

  public final View middleDivider;

  public final View bottomDivider;

  public final ImageView badgeIcon;

  public final ConstraintLayout contentLayout;

  /**
   * Receives a fixed string tag in the subclass constructor.
   */
  public final CoordinatorLayout rootLayout;

  public final MaterialRadioButton optionOne;

  public final MaterialRadioButton optionTwo;

  public final MaterialRadioButton optionThree;

  public final RadioGroup optionGroup;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Set by setBadgeViewModel; executeBindings reads it into a local once per pass.
   */
  protected SingleBadgeViewModel viewModel;

  protected SingleBadgeDialogBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, MaterialButton closeButton,
      MaterialButton confirmButton, View topDivider, View middleDivider, View bottomDivider,
      ImageView badgeIcon, ConstraintLayout contentLayout, CoordinatorLayout rootLayout,
      MaterialRadioButton optionOne, MaterialRadioButton optionTwo, MaterialRadioButton optionThree,
      RadioGroup optionGroup, Toolbar toolbar, TextView titleText, TextView subtitleText) {
    // _localFieldCount is the number of observed LiveData slots; the concrete binding passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.badgeIcon = badgeIcon;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionGroup = optionGroup;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
