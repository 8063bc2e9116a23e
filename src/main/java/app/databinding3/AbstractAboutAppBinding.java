/*
 * Declares the view references and the optional view model of the about-app binding. The
 * constructor fills them once from views that a subclass has located and cast. Each view reference
 * is final and annotated non-null, while the model is nullable and left for subclasses to assign
 * and read. localFieldCount is passed straight to ViewDataBinding before any field is assigned.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.mitanix.baseapp.ui.view.view.SwpDiagonalOvaIconOverlayLayout;
import com.mitanix.feature_about.ui.viewmodel.AboutAppViewModel;

import app.ui.card.ActionsBinding;

public abstract class AbstractAboutAppBinding extends ViewDataBinding {

    /**
     * Stays null until a subclass stores a model; readers must handle null, as the
     * implementation's click handler and visibility binding do.
     */
    @Nullable
    protected AboutAppViewModel viewModel;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * Container that holds the four included action rows in the subclass's layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final SwpDiagonalOvaIconOverlayLayout overlayLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView versionView;

    /**
     * The four action rows are bindings of included layouts rather than views, so their root views
     * are reached through getRoot().
     */
    @NonNull
    public final ActionsBinding actionOne;

    @NonNull
    public final ActionsBinding actionTwo;

    @NonNull
    public final ActionsBinding actionThree;

    @NonNull
    public final ActionsBinding actionFour;

    @NonNull
    public final TextView footerView;

    /**
     * Parameters arrive in the order the subclass casts its binding slots, which differs from slot
     * order. A mismatch would assign a view to the wrong field or make a cast fail in the
     * subclass.
     */
    protected AbstractAboutAppBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, MaterialButton actionButton,
                                      CollapsingToolbarLayout collapsingToolbar, ConstraintLayout headerLayout, ConstraintLayout contentLayout,
                                      SwpDiagonalOvaIconOverlayLayout overlayLayout, ImageView logoImage, ImageView iconImage, ImageView bannerImage, FrameLayout contentFrame,
                                      CoordinatorLayout coordinatorLayout, Toolbar toolbar, TextView titleView, TextView subtitleView, TextView versionView,
                                      ActionsBinding actionOne, ActionsBinding actionTwo, ActionsBinding actionThree, ActionsBinding actionFour, TextView footerView) {

        super(bindingComponent, root, localFieldCount);

        this.appBarLayout = appBarLayout;
        this.actionButton = actionButton;
        this.collapsingToolbar = collapsingToolbar;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.overlayLayout = overlayLayout;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.bannerImage = bannerImage;
        this.contentFrame = contentFrame;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.versionView = versionView;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.footerView = footerView;
    }
}
