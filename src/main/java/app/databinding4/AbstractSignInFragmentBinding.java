/*
 * Declares the sign-in screen binding's view references and its view-model slot. A subclass
 * locates the views and passes them to the constructor. The fields are final, so they keep those
 * references for the binding's lifetime.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mitanix.feature_auth.ui.viewmodel.SignInViewModel;

public abstract class AbstractSignInFragmentBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final NestedScrollView scrollView;

    public final ImageView headerImage;

    public final ImageView logoImage;

    public final CoordinatorLayout coordinatorLayout;

    public final Toolbar toolbar;

    /**
     * Starts null; a subclass assigns it, and readers must allow for null because a view model may
     * never be set.
     */
    protected SignInViewModel viewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
     * subclass may register.
     */
    protected AbstractSignInFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, NestedScrollView scrollView,
        ImageView headerImage, ImageView logoImage, CoordinatorLayout coordinatorLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.scrollView = scrollView;
        this.headerImage = headerImage;
        this.logoImage = logoImage;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }
}
