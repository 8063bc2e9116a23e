/*
 * Holds the nine views of the card settings dialog layout and the bound
 * SettingsCardDialogViewModel for the concrete binding to fill. Every view field is final and set
 * once in the constructor from the subclass's mapped array; only viewModel can change later.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mitanix.component_access.ui.viewmodel.SettingsCardDialogViewModel;

public abstract class SettingsCardDialogBindingBase extends ViewDataBinding {
  public final TextView titleView;

  public final MaterialButton doneButton;

  public final ImageView closeIcon;

  public final NestedScrollView contentScroll;

  /**
   * Receives a fixed string tag in the subclass constructor.
   */
  public final CoordinatorLayout rootLayout;

  public final Toolbar toolbar;

  public final TextView headerText;

  public final TextView bodyText;

  public final TextView footerText;

  /**
   * Written only by the subclass setter; the shown binding never reads it when updating views.
   */
  protected SettingsCardDialogViewModel viewModel;

  protected SettingsCardDialogBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, MaterialButton doneButton, ImageView closeIcon,
      NestedScrollView contentScroll, CoordinatorLayout rootLayout, Toolbar toolbar,
      TextView headerText, TextView bodyText, TextView footerText) {
    // _localFieldCount is the number of observed LiveData slots; the concrete binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.doneButton = doneButton;
    this.closeIcon = closeIcon;
    this.contentScroll = contentScroll;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }
}
