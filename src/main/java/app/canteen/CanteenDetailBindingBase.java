/*
 * Holds the view references for the canteen detail screen and a view model slot that a subclass
 * binds. A subclass passes most views into the constructor, already resolved from the inflated
 * layout. The base class stores them in public final fields that callers read directly. Three
 * views of the opening-hours section are instead looked up by id on the root view, so other code
 * can reach them even though the binding gives them no bound values.
 */
package app.canteen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.ui.card.ActionsBinding;

import com.mitanix.swp.R;

import com.mitanix.component_canteen.ui.view.LunchMenuLayout;
import com.mitanix.feature_canteen.ui.viewmodel.CanteenDetailViewModel;

public abstract class CanteenDetailBindingBase extends ViewDataBinding {
    /**
     * Assigned by the subclass's setViewModel and read each time the subclass recomputes bound
     * values, so it can be null until a model is set.
     */
    protected CanteenDetailViewModel viewModel;

    public final ActionsBinding firstActionLayout;
    public final ActionsBinding secondActionLayout;
    public final ActionsBinding thirdActionLayout;
    public final ConstraintLayout contentLayout;
    public final LinearLayout containerLayout;
    public final View divider;
    public final LinearLayout bottomLayout;
    public final LunchMenuLayout lunchMenuView;
    public final ConstraintLayout detailLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout actionsContainer;
    public final NestedScrollView scrollView;
    public final TextView descriptionText;
    public final TextView descriptionLabel;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView noteText;
    public final LinearLayout businessHoursContainer;
    public final View mainLayoutBusinessHours;
    public final TextView txtDifferentTimezone;
    /**
     * The object, view and int arguments go straight to ViewDataBinding: the binding component,
     * the root view, and the number of local field ids the subclass observes. Every other argument
     * is stored unchanged in the field of the same role; the lunch menu argument is stored in
     * lunchMenuView.
     */
    protected CanteenDetailBindingBase(Object obj, View view, int i,
                                       ActionsBinding firstActionLayout,
                                       ActionsBinding secondActionLayout,
                                       ActionsBinding thirdActionLayout,
                                       ConstraintLayout contentLayout,
                                       LinearLayout containerLayout,
                                       View divider,
                                       LinearLayout bottomLayout,
                                       LunchMenuLayout lunchMenuLayout,
                                       ConstraintLayout detailLayout,
                                       CoordinatorLayout coordinatorLayout,
                                       LinearLayout actionsContainer,
                                       NestedScrollView scrollView,
                                       TextView descriptionText,
                                       TextView descriptionLabel,
                                       TextView subtitleText,
                                       TextView priceText,
                                       TextView noteText) {
        super(obj, view, i);
        this.firstActionLayout = firstActionLayout;
        this.secondActionLayout = secondActionLayout;
        this.thirdActionLayout = thirdActionLayout;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.divider = divider;
        this.bottomLayout = bottomLayout;
        this.lunchMenuView = lunchMenuLayout;
        // The opening hours section is filled by the fragment, not bound.
        this.businessHoursContainer = view.findViewById(R.id.businessHoursContainer);
        // findViewById searches the whole tree under the root, so each of these fields is null if
        // the inflated layout has no view with that id.
        this.mainLayoutBusinessHours = view.findViewById(R.id.mainLayoutBusinessHours);
        this.txtDifferentTimezone = view.findViewById(R.id.txtDifferentTimezone);
        this.detailLayout = detailLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.actionsContainer = actionsContainer;
        this.scrollView = scrollView;
        this.descriptionText = descriptionText;
        this.descriptionLabel = descriptionLabel;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.noteText = noteText;
    }
}
