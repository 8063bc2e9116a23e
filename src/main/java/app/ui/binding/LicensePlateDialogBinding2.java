/*
 * Abstract base for the license plate dialog binding. It holds final references to the dialog's
 * ten views and a protected ParkingViewModel slot that a subclass fills. The subclass passes in
 * the views it has already found in the layout, and the constructor stores each one under the
 * field of the same role.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mitanix.baseapp.ui.view.view.dotsindicator.SwpWormDotsIndicator;
import com.mitanix.component_access.ui.viewmodel.ParkingViewModel;

public abstract class LicensePlateDialogBinding2 extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialCardView primaryCard;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialCardView secondaryCard;

    @NonNull
    public final SwpWormDotsIndicator dotsIndicator;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Stays null until a subclass's setViewModel stores a value; nothing in this class reads it.
     */
    @Nullable
    protected ParkingViewModel mViewModel;

    /**
     * The parameter order differs from the field order, so a subclass must pass views in this
     * parameter order. Each field is assigned by name, not by position.
     */
    protected LicensePlateDialogBinding2(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int localFieldCount,
        @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout,
        @NonNull com.google.android.material.button.MaterialButton primaryButton,
        @NonNull com.google.android.material.button.MaterialButton secondaryButton,
        @NonNull com.google.android.material.card.MaterialCardView primaryCard,
        @NonNull com.google.android.material.card.MaterialCardView secondaryCard,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
        @NonNull androidx.appcompat.widget.Toolbar toolbar,
        @NonNull androidx.viewpager2.widget.ViewPager2 pager,
        @NonNull com.mitanix.baseapp.ui.view.view.dotsindicator.SwpWormDotsIndicator dotsIndicator
    ) {
        // localFieldCount is handed to ViewDataBinding unchanged and sizes its table of observed
        // fields.
        super(bindingComponent, root, localFieldCount);

        this.appBarLayout = appBarLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.primaryCard = primaryCard;
        this.secondaryCard = secondaryCard;
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.pager = pager;
        this.dotsIndicator = dotsIndicator;
    }
}
