/*
 * Abstract holder for the product list binding: it keeps the offline screen view, set once in the
 * constructor, and the view model field that subclasses fill.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mitanix.baseapp.ui.view.view.OfflineScreenView;
import com.mitanix.feature_reservation.ui.viewmodel.ProductListViewModel;

public abstract class ProductListBindingBase extends ViewDataBinding {
  protected ProductListViewModel viewModel;

  public final OfflineScreenView offlineScreen;

  protected ProductListBindingBase(Object component, View view, int localFieldCount,
      OfflineScreenView offlineScreen) {
    super(component, view, localFieldCount);
    this.offlineScreen = offlineScreen;
  }
}
