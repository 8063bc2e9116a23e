/*
 * Base binding that holds the poll detail layout's views as public fields, plus the bound view
 * model. Subclasses pass in views unpacked from their binding array, along with the count of
 * observed fields handed to ViewDataBinding.
 */
package app.poll.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanix.component_poll.ui.viewmodel.PollItemViewModel;

public abstract class PollItemBindingBase extends ViewDataBinding {

    public final Button button;

    public final LinearLayout container;

    public final ConstraintLayout rootLayout;

    public final CoordinatorLayout coordinatorLayout;

    public final NestedScrollView scrollView;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView descriptionText;

    /**
     * Written by the subclass's setter; null until a view model is bound.
     */
    protected PollItemViewModel viewModel;

    protected PollItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            Button button, LinearLayout container, ConstraintLayout rootLayout, CoordinatorLayout coordinatorLayout,
            NestedScrollView scrollView, RecyclerView recyclerView, TextView titleText,
            TextView descriptionText) {
        // _localFieldCount sizes the per-field listener slots that ViewDataBinding keeps for
        // observed values, such as one LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.rootLayout = rootLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
