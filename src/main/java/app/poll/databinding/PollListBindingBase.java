/*
 * Base binding for the poll list layout: exposes its root coordinator view and keeps the list view
 * model set by the subclass.
 */
package app.poll.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.mitanix.feature_poll.ui.viewmodel.PollListViewModel;

public abstract class PollListBindingBase extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;

    /**
     * Stored by the subclass setter; no binding expression reads it.
     */
    protected PollListViewModel viewModel;

    protected PollListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout coordinatorLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
    }
}
