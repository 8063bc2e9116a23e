/*
 * Holds fifteen public view references and a view model slot for a building information layout.
 * Being abstract, it is used through a subclass that maps the layout's views, passes them to this
 * constructor and implements ViewDataBinding's abstract binding methods.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.mitanix.feature_about.ui.viewmodel.BuildingInfoViewModel;

public abstract class BuildingInfoBinding extends ViewDataBinding {

    @NonNull public final MaterialCardView cardMain;
    @NonNull public final ConstraintLayout layoutOne;
    @NonNull public final ImageView imageView;
    @NonNull public final LinearLayout layoutTwo;
    @NonNull public final ConstraintLayout layoutThree;
    @NonNull public final CoordinatorLayout coordinatorLayout;
    @NonNull public final NestedScrollView scrollView;
    /**
     * label1 to label8 are plain TextViews, and nothing in this class sets their text.
     */
    @NonNull public final TextView label1;
    @NonNull public final TextView label2;
    @NonNull public final TextView label3;
    @NonNull public final TextView label4;
    @NonNull public final TextView label5;
    @NonNull public final TextView label6;
    @NonNull public final TextView label7;
    @NonNull public final TextView label8;

    /**
     * Protected and never assigned in this class, so only a subclass can set it.
     */
    protected BuildingInfoViewModel viewModel;

    protected BuildingInfoBinding(Object bindingComponent, View root, int localFieldCount,
                                  @NonNull MaterialCardView cardMain,
                                  @NonNull ConstraintLayout layoutOne,
                                  @NonNull ImageView imageView,
                                  @NonNull LinearLayout layoutTwo,
                                  @NonNull ConstraintLayout layoutThree,
                                  @NonNull CoordinatorLayout coordinatorLayout,
                                  @NonNull NestedScrollView scrollView,
                                  @NonNull TextView label1,
                                  @NonNull TextView label2,
                                  @NonNull TextView label3,
                                  @NonNull TextView label4,
                                  @NonNull TextView label5,
                                  @NonNull TextView label6,
                                  @NonNull TextView label7,
                                  @NonNull TextView label8) {
        // localFieldCount tells the base class how many observed fields the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.cardMain = cardMain;
        this.layoutOne = layoutOne;
        this.imageView = imageView;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
    }
}
