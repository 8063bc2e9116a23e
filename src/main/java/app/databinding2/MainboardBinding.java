/*
 * Abstract holder for the dashboard layout's views and its view model. The constructor passes the
 * binding component, root view and observed-field count to ViewDataBinding and keeps four views as
 * public final fields, and a subclass fills the model field.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mitanix.feature_dashboard.ui.viewmodel.MainboardViewModel;

public abstract class MainboardBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView txtVersion;

  protected MainboardViewModel model;

  protected MainboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefresh;
    // The TextView passed in as emptyText is the one exposed as txtVersion.
    this.txtVersion = emptyText;
  }

}
