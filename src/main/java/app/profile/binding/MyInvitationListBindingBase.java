/*
 * Declares the abstract invitation-list binding. It keeps final references to the scroll
 * container, list, swipe-to-refresh wrapper and coordinator root, plus the
 * MyInvitationListViewModel set by MyInvitationListBindingImpl, whose constructor supplies the
 * views.
 */
package app.profile.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mitanix.feature_profile.ui.viewmodel.MyInvitationListViewModel;

public abstract class MyInvitationListBindingBase extends ViewDataBinding {
    public final NestedScrollView nestedScroll;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Set through the subclass's setViewModel and may be null; the subclass's click handler checks
     * it.
     */
    protected MyInvitationListViewModel viewModel;

    protected MyInvitationListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        NestedScrollView nestedScroll, CoordinatorLayout coordinatorLayout,
        RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
      super(_bindingComponent, _root, _localFieldCount);
      this.nestedScroll = nestedScroll;
      this.coordinatorLayout = coordinatorLayout;
      this.recyclerView = recyclerView;
      this.swipeRefresh = swipeRefresh;
    }
}
