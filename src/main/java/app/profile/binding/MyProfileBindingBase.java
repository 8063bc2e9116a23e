/*
 * Declares the abstract profile-screen binding. It holds final public references to the collapsing
 * app bar and toolbar, the diagonal header with cover and edit images, two cards, a content frame
 * and layout, a title and a ViewPager2. It also holds the MyProfileViewModel it binds. A subclass
 * resolves the views and passes them to the constructor; this class only stores them and holds the
 * view model for that subclass to use.
 */
package app.profile.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.mitanix.baseapp.ui.view.view.SwpDiagonalLayout;
import com.mitanix.feature_profile.ui.viewmodel.MyProfileViewModel;

public abstract class MyProfileBindingBase extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final MaterialCardView profileCard;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final SwpDiagonalLayout diagonalHeader;
    public final ImageView coverImage;
    public final ImageView editImage;
    public final CoordinatorLayout coordinatorLayout;
    public final MaterialCardView infoCard;
    public final FrameLayout contentFrame;
    public final Toolbar toolbar;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final ViewPager2 pager;

    /**
     * Left null until a subclass assigns it; nothing in this class reads it.
     */
    protected MyProfileViewModel viewModel;

    /**
     * Views arrive in this parameter order, which differs from the field order, and each is stored
     * once; _localFieldCount and the component go straight to ViewDataBinding.
     */
    protected MyProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, MaterialCardView profileCard,
        CollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentLayout,
        SwpDiagonalLayout diagonalHeader, ImageView coverImage, ImageView editImage,
        CoordinatorLayout coordinatorLayout, MaterialCardView infoCard, FrameLayout contentFrame,
        Toolbar toolbar, TextView titleText, ViewPager2 pager) {
      super(_bindingComponent, _root, _localFieldCount);
      this.appBar = appBar;
      this.profileCard = profileCard;
      this.collapsingToolbar = collapsingToolbar;
      this.contentLayout = contentLayout;
      this.diagonalHeader = diagonalHeader;
      this.coverImage = coverImage;
      this.editImage = editImage;
      this.coordinatorLayout = coordinatorLayout;
      this.infoCard = infoCard;
      this.contentFrame = contentFrame;
      this.toolbar = toolbar;
      this.titleText = titleText;
      this.pager = pager;
    }
}
