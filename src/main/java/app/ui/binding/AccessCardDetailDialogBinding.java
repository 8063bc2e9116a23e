/*
 * Defines the abstract binding base for the access card detail dialog, holding one public final
 * reference per view the layout exposes. AccessCardDetailDialogBindingImpl resolves those views
 * from the inflated layout and calls the protected constructor. That constructor first hands the
 * binding component, root and observed-field count to ViewDataBinding, then stores each view. No
 * variables, listeners or observable state are declared here, so after construction the object
 * carries only view references for callers and the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the access card detail dialog so code never has to look them up by id; every
 * field is set once in the constructor and never changes.
 */
public abstract class AccessCardDetailDialogBinding extends ViewDataBinding {

    /**
     * Each view field is filled from a fixed slot of the bindings array. If that slot is null the
     * field is null too, since casting null in the subclass does not fail.
     */
    public final AppBarLayout appBarLayout;
    public final MaterialButton buttonPrimary;
    public final MaterialButton buttonSecondary;
    public final MaterialCardView cardFirst;
    public final MaterialCardView cardSecond;
    public final TextView titleText;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final ImageView imageFive;
    public final ImageView imageSix;
    public final ImageView imageSeven;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final MaterialCardView cardThird;
    public final ConstraintLayout constraintRoot;
    /**
     * The coordinator is the root view, slot 0, which the subclass tags with the layout name
     * before setRootTag.
     */
    public final CoordinatorLayout coordinatorRoot;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    /**
     * Typed as plain View, so only generic View methods are reachable without a cast.
     */
    public final View divider;
    /**
     * txtCardDescription uses a different prefix from the other text fields but is filled the same
     * way, from slot 25.
     */
    public final TextView txtCardDescription;

    /**
     * Every view argument goes straight into the field of the same name; the subclass passes them
     * in matching order from the mapped bindings array.
     */
    protected AccessCardDetailDialogBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                            final AppBarLayout appBarLayout, final MaterialButton buttonPrimary, final MaterialButton buttonSecondary,
                                            final MaterialCardView cardFirst, final MaterialCardView cardSecond, final TextView titleText,
                                            final ImageView imageOne, final ImageView imageTwo, final ImageView imageThree,
                                            final ImageView imageFour, final ImageView imageFive, final ImageView imageSix,
                                            final ImageView imageSeven, final LinearLayout layoutFirst, final LinearLayout layoutSecond,
                                            final MaterialCardView cardThird, final ConstraintLayout constraintRoot,
                                            final CoordinatorLayout coordinatorRoot, final NestedScrollView scrollView,
                                            final Toolbar toolbar, final TextView textOne, final TextView textTwo,
                                            final TextView textThree, final TextView textFour, final View divider,
                                            final TextView txtCardDescription) {
        // localFieldCount sizes ViewDataBinding's table of observed fields. The access card
        // subclass passes 0 because it observes nothing, while the license plate one passes 2.
        super(bindingComponent, root, localFieldCount);
        // These lines only copy references; nothing is looked up or inflated, so their order
        // carries no meaning.
        this.appBarLayout = appBarLayout;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.titleText = titleText;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.cardThird = cardThird;
        this.constraintRoot = constraintRoot;
        this.coordinatorRoot = coordinatorRoot;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.divider = divider;
        this.txtCardDescription = txtCardDescription;
    }
}
