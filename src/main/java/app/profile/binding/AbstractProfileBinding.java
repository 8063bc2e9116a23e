/*
 * Abstract data binding for a profile screen that holds final references to every view a subclass
 * binds or exposes, plus a protected ProfileViewModel slot. A subclass resolves the views from the
 * inflated layout and hands them to the constructor in a fixed order. It then writes the model
 * field from its setModel and reads it while binding. The base class holds no binding logic of its
 * own; dirty tracking, rebinding and listeners all live in the subclass.
 */
package app.profile.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mitanix.feature_profile.ui.viewmodel.ProfileViewModel;

public abstract class AbstractProfileBinding extends ViewDataBinding {
    // views
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final com.google.android.material.card.MaterialCardView profileCard;
    public final com.google.android.material.card.MaterialCardView actionCard;
    public final com.google.android.material.card.MaterialCardView infoCard;
    public final com.google.android.material.card.MaterialCardView bottomCard;
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final com.mitanix.baseapp.ui.view.view.SwpDiagonalOvaIconOverlayLayout diagonalOverlay;
    public final android.widget.ImageView avatarImage;
    public final android.widget.ImageView coverImage;
    public final android.widget.ImageView badgeImage;
    public final android.widget.FrameLayout contentFrame;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView emptyText;
    public final android.widget.TextView companyText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView bottomText;
    public final android.widget.TextView emailText;
    public final android.widget.TextView phoneText;
    // variables
    protected ProfileViewModel model;

    /**
     * Arguments are matched by position, so a subclass must cast its binding slots in exactly this
     * order; swapping two views of the same type still compiles but binds the wrong view.
     */
    protected AbstractProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.google.android.material.card.MaterialCardView profileCard
        , com.google.android.material.card.MaterialCardView actionCard
        , com.google.android.material.card.MaterialCardView infoCard
        , com.google.android.material.card.MaterialCardView bottomCard
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.mitanix.baseapp.ui.view.view.SwpDiagonalOvaIconOverlayLayout diagonalOverlay
        , android.widget.ImageView avatarImage
        , android.widget.ImageView coverImage
        , android.widget.ImageView badgeImage
        , android.widget.FrameLayout contentFrame
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView emptyText
        , android.widget.TextView companyText
        , android.widget.TextView nameText
        , android.widget.TextView bottomText
        , android.widget.TextView emailText
        , android.widget.TextView phoneText
    ) {
        // The ViewDataBinding constructor must run first, and it receives the local field count
        // that sizes the table of observed LiveData or Observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        // Every view field is final and is assigned only here, so a binding instance always points
        // at the views of the tree it was built from.
        this.appBar = appBar;
        this.profileCard = profileCard;
        this.actionCard = actionCard;
        this.infoCard = infoCard;
        this.bottomCard = bottomCard;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = contentLayout;
        this.diagonalOverlay = diagonalOverlay;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.contentFrame = contentFrame;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        this.companyText = companyText;
        this.nameText = nameText;
        this.bottomText = bottomText;
        this.emailText = emailText;
        this.phoneText = phoneText;
    }
}
