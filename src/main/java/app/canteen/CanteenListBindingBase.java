/*
 * Base holder for the canteen list binding: it keeps the root coordinator layout and a slot for
 * the list view model that the subclass assigns.
 */
package app.canteen;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.mitanix.feature_canteen.ui.viewmodel.CanteenListViewModel;

public abstract class CanteenListBindingBase extends ViewDataBinding {
    protected CanteenListViewModel canteenListViewModel;

    public final CoordinatorLayout coordinatorLayout;

    protected CanteenListBindingBase(Object obj, View view, int i, CoordinatorLayout coordinatorLayout) {
        super(obj, view, i);
        this.coordinatorLayout = coordinatorLayout;
    }
}
