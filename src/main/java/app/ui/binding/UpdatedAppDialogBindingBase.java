/*
 * Holds the eight views of the app update dialog layout (app bar, update button, icon, content and
 * root layouts, toolbar, and title and message texts) together with a bound UpdatedAppViewModel.
 * The constructor stores each view passed in and hands the observed-slot count to ViewDataBinding.
 * The view fields are final, and only viewModel can be reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.mitanix.component_access.ui.viewmodel.UpdatedAppViewModel;

public abstract class UpdatedAppDialogBindingBase extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final MaterialButton updateButton;

  public final ImageView appIcon;

  public final ConstraintLayout contentLayout;

  public final CoordinatorLayout rootLayout;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final TextView messageText;

  /**
   * Protected and null until a subclass assigns it.
   */
  protected UpdatedAppViewModel viewModel;

  protected UpdatedAppDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialButton updateButton, ImageView appIcon,
      ConstraintLayout contentLayout, CoordinatorLayout rootLayout, Toolbar toolbar,
      TextView titleText, TextView messageText) {
    // _localFieldCount sizes the table of observed LiveData slots that ViewDataBinding keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.updateButton = updateButton;
    this.appIcon = appIcon;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
