/*
 * Holds the views of the reservation list layout and the bound ParkingUserReservationListViewModel
 * for a subclass to fill. The constructor stores the four views the subclass casts from its mapped
 * array and passes the observed-slot count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mitanix.component_access.ui.viewmodel.ParkingUserReservationListViewModel;

public abstract class ParkingUserReservationListBindingBase extends ViewDataBinding {
  public final NestedScrollView scrollView;

  public final CoordinatorLayout coordinatorLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Set by the subclass setter and null until a model is bound; executeBindings reads it into a
   * local once per pass.
   */
  protected ParkingUserReservationListViewModel viewModel;

  protected ParkingUserReservationListBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView scrollView, CoordinatorLayout coordinatorLayout,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    // _localFieldCount is the number of observed LiveData slots; the concrete binding passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
