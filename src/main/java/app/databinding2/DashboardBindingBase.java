/*
 * Holds final references to the dashboard screen's views, plus a protected view-model slot. These
 * are the app bar with collapsing toolbar and two toolbar action frames, banner, icon and profile
 * images, a snowfall view, name and scanning-status texts, a card, two ViewPager2 instances and
 * the swipe-refresh container. A generated subclass resolves each view from its binding array and
 * passes them up in this constructor's order, then fills viewModel through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.mitanix.feature_dashboard.ui.view.snowfall.SnowfallView;
import com.mitanix.feature_dashboard.ui.viewmodel.DashboardViewModel;

public abstract class DashboardBindingBase extends ViewDataBinding {
    public final AppBarLayout appBarLayout;

    public final ViewPager2 viewPager;

    public final MaterialCardView cardView;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final ImageView bannerImg;

    public final ImageView iconImg;

    public final ImageView imgProfile;

    public final FrameLayout leftToolbarAction;

    public final FrameLayout rightToolbarAction;

    public final SnowfallView snowfallView;

    public final CoordinatorLayout root;

    public final SwipeRefreshLayout swipeRefresh;

    public final Toolbar toolbar;

    public final TextView tvName;

    public final TextView tvScanningStatus;

    /**
     * Read once per executeBindings pass in the subclass; it stays null until a model is set, and
     * a null model makes the bound views take their null-case values.
     */
    protected DashboardViewModel viewModel;

    public final ViewPager2 vpBroadcasts;

    /**
     * Parameter order must match the subclass's super call. That subclass takes swipeRefresh from
     * index 0 of its binding array and root from id-table slot 2, so root here is not the
     * binding's root view.
     */
    protected DashboardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, ViewPager2 viewPager, MaterialCardView cardView,
        CollapsingToolbarLayout collapsingToolbar, ImageView bannerImg, ImageView iconImg,
        ImageView imgProfile, FrameLayout leftToolbarAction, FrameLayout rightToolbarAction,
        SnowfallView snowfallView, CoordinatorLayout root, SwipeRefreshLayout swipeRefresh,
        Toolbar toolbar, TextView tvName, TextView tvScanningStatus, ViewPager2 vpBroadcasts) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.viewPager = viewPager;
        this.cardView = cardView;
        this.collapsingToolbar = collapsingToolbar;
        this.bannerImg = bannerImg;
        this.iconImg = iconImg;
        this.imgProfile = imgProfile;
        this.leftToolbarAction = leftToolbarAction;
        this.rightToolbarAction = rightToolbarAction;
        this.snowfallView = snowfallView;
        this.root = root;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.tvName = tvName;
        this.tvScanningStatus = tvScanningStatus;
        this.vpBroadcasts = vpBroadcasts;
    }
}
