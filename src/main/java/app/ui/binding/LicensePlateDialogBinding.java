/*
 * Base type of the generated data binding for the license plate dialog layout. It keeps public
 * final references to the fourteen views the layout exposes: toolbar and app bar, three buttons,
 * card, scroll view, plate text field, switch, two text views and two layouts. A subclass locates
 * these views and passes them to the constructor, which stores each one once. The protected model
 * field holds the AddLicensePlateViewModel that the subclass binds into the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mitanix.component_access.ui.viewmodel.AddLicensePlateViewModel;

public abstract class LicensePlateDialogBinding extends ViewDataBinding {

    /**
     * The view fields are public and final, so callers reach views directly, and each stays fixed
     * for the life of the binding.
     */
    public final AppBarLayout appBarLayout;
    public final MaterialButton buttonPositive;
    public final MaterialButton buttonNegative;
    public final MaterialButton buttonNeutral;
    public final MaterialCardView card;
    public final NestedScrollView scrollView;
    public final TextInputLayout plateLayout;
    public final TextInputEditText plateInput;
    public final ConstraintLayout rootLayout;
    public final CoordinatorLayout coordinatorRoot;
    public final SwitchMaterial switchToggle;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Null until a subclass assigns it. The subclass reads it when rebinding views and when
     * forwarding switch changes.
     */
    protected AddLicensePlateViewModel model;

    /**
     * bindingComponent, root and localFieldCount go straight to ViewDataBinding. localFieldCount
     * is the number of observed data slots, and the subclass passes 2.
     */
    protected LicensePlateDialogBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                        final AppBarLayout appBarLayout, final MaterialButton buttonPositive, final MaterialButton buttonNegative,
                                        final MaterialButton buttonNeutral, final MaterialCardView card,
                                        final NestedScrollView scrollView, final TextInputLayout plateLayout, final TextInputEditText plateInput,
                                        final ConstraintLayout rootLayout, final CoordinatorLayout coordinatorRoot,
                                        final SwitchMaterial switchToggle, final Toolbar toolbar, final TextView titleText, final TextView subtitleText) {
        // The superclass must be initialised before the view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.buttonPositive = buttonPositive;
        this.buttonNegative = buttonNegative;
        this.buttonNeutral = buttonNeutral;
        this.card = card;
        this.scrollView = scrollView;
        this.plateLayout = plateLayout;
        this.plateInput = plateInput;
        this.rootLayout = rootLayout;
        this.coordinatorRoot = coordinatorRoot;
        this.switchToggle = switchToggle;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
