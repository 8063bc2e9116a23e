/*
 * Abstract data binding for a reservation list screen that exposes a scroll view, a coordinator, a
 * recycler view and a swipe-refresh layout. It also keeps a protected MyReservationListViewModel
 * that a subclass sets and uses for click handling.
 */
package app.profile.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mitanix.feature_profile.ui.viewmodel.MyReservationListViewModel;

public abstract class AbstractReservationListBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setModel and read in its click callback; it may be null, and the
     * callback then does nothing.
     */
    protected MyReservationListViewModel model;
    // views
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The subclass passes the views in this positional order after resolving them from its
     * bindings array.
     */
    protected AbstractReservationListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
