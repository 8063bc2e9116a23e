/*
 * Declares typed references to the tutorial layout's thirteen views, among them custom blur,
 * diagonal-menu and worm-dots widgets and a ViewPager2, plus a bindable TutorialViewModel slot.
 * TutorialBindingImpl supplies the views from its binding slots and writes viewModel from
 * setViewModel. Its rebind reads the view model to toggle menuLayout.
 */
package ui.binding.tutorial;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.mitanix.baseapp.ui.view.view.SwpDiagonalMenuLayout;
import com.mitanix.baseapp.ui.view.view.dotsindicator.SwpWormDotsIndicator;
import com.mitanix.baseapp.ui.view.view.realtimeblurview.RealtimeBlurView;
import com.mitanix.feature_tutorial.ui.viewmodel.TutorialViewModel;

public abstract class TutorialBinding extends ViewDataBinding {
    @NonNull
    public final RealtimeBlurView blurView;
    /**
     * A ConstraintLayout inside the layout, separate from the CoordinatorLayout that
     * TutorialBindingImpl keeps as its outer root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final MaterialButton skipButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MaterialButton nextButton;
    /**
     * The only view whose state TutorialBindingImpl changes during a rebind, namely its
     * visibility.
     */
    @NonNull
    public final SwpDiagonalMenuLayout menuLayout;
    @NonNull
    public final SwpWormDotsIndicator dotsIndicator;
    @NonNull
    public final ImageView illustration;
    @NonNull
    public final LinearLayout topBar;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView stepText;
    @NonNull
    public final ViewPager2 pager;
    /**
     * May be null; the subclass then treats the tutorial as inactive.
     */
    @Bindable
    protected TutorialViewModel viewModel;

    /**
     * Stores each argument in the same-named field. The parameter order must line up with the slot
     * casts in TutorialBindingImpl, which passes thirteen views after the local field count.
     */
    protected TutorialBinding(Object bindingComponent, View root, int localFieldCount,
                              RealtimeBlurView blurView, ConstraintLayout rootLayout, LinearLayout bottomBar,
                              MaterialButton skipButton, TextView titleText, MaterialButton nextButton,
                              SwpDiagonalMenuLayout menuLayout, SwpWormDotsIndicator dotsIndicator, ImageView illustration,
                              LinearLayout topBar, TextView descriptionText, TextView stepText, ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);
        this.blurView = blurView;
        this.rootLayout = rootLayout;
        this.bottomBar = bottomBar;
        this.skipButton = skipButton;
        this.titleText = titleText;
        this.nextButton = nextButton;
        this.menuLayout = menuLayout;
        this.dotsIndicator = dotsIndicator;
        this.illustration = illustration;
        this.topBar = topBar;
        this.descriptionText = descriptionText;
        this.stepText = stepText;
        this.pager = pager;
    }
}
