/*
 * Abstract holder for the profile dashboard layout. The constructor hands the binding component,
 * root view and observed-field count to ViewDataBinding and stores ten views, from the app bar and
 * collapsing toolbar down to the view pager, as public final fields. The view model sits in a
 * protected field that subclasses fill, so a caller reaches both the views and the model through
 * one object.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.mitanix.baseapp.ui.view.view.SwpDiagonalLayout;
import com.mitanix.feature_dashboard.ui.viewmodel.ProfileMainboardViewModel;

public abstract class ProfileMainboardBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final MaterialCardView cardView;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ConstraintLayout constraintLayout;

  public final SwpDiagonalLayout diagonalLayout;

  /**
   * Typed as a plain View, so callers get no subclass methods without a cast.
   */
  public final View headerView;

  public final CoordinatorLayout coordinatorLayout;

  public final FrameLayout frameLayout;

  public final Toolbar toolbar;

  public final ViewPager2 viewPager;

  protected ProfileMainboardViewModel model;

  /**
   * Arguments are assigned in the order received, so a subclass must pass each view in the
   * position that matches its parameter, or a field will hold the wrong view.
   */
  protected ProfileMainboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialCardView cardView, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout constraintLayout, SwpDiagonalLayout diagonalLayout, View headerView,
      CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, Toolbar toolbar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cardView = cardView;
    this.collapsingToolbar = collapsingToolbar;
    this.constraintLayout = constraintLayout;
    this.diagonalLayout = diagonalLayout;
    this.headerView = headerView;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

}
