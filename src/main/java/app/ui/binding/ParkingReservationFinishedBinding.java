/*
 * Abstract base for the parking reservation finished screen binding. It holds ten final view
 * references and a protected ParkingReservationFinishedViewModel slot. The views include a close
 * button, an image, two labels, a card, a toolbar inside an app bar, and a nested scroll view. The
 * constructor stores each view it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mitanix.component_access.ui.viewmodel.ParkingReservationFinishedViewModel;

public abstract class ParkingReservationFinishedBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final TextView secondaryLabel;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Set by a subclass. In ParkingReservationFinishedBindingImpl the close button's click handler
     * reads it at click time.
     */
    @Nullable
    protected ParkingReservationFinishedViewModel mViewModel;

    /**
     * Declared after the view model field, but assigned in the constructor along with the other
     * views.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The parameter order differs from the field order, and subclasses must follow this parameter
     * order. The two TextViews come as the primary label, then the secondary label.
     */
    protected ParkingReservationFinishedBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBarLayout
            , com.google.android.material.button.MaterialButton closeButton
            , com.google.android.material.card.MaterialCardView cardView
            , android.widget.ImageView imageView
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
            , androidx.core.widget.NestedScrollView scrollView
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.TextView primaryLabel
            , android.widget.TextView secondaryLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.closeButton = closeButton;
        this.cardView = cardView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

}
