/*
 * Supplies ViewPager2 with one dashboard page per ScreenTab in the given list. Each page is a new
 * MainboardFragment whose arguments name its tab, turn its toolbar off and pass on the
 * swipe-to-refresh flag.
 */
package cybero.adapter;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.mitanix.feature_dashboard.ui.view.MainboardFragment;

import app.model.ScreenTab;

import java.util.List;

import kotlin.TuplesKt;

public final class DashboardPagerAdapter extends FragmentStateAdapter {
    /**
     * Kept as passed in, not copied. Its size is the page count and its index order is the page
     * order.
     */
    private final List<ScreenTab> fragmentTypes;
    private final boolean showSwipeToRefresh;

    public DashboardPagerAdapter(Fragment fragment, List<ScreenTab> dashboardFragmentMap, boolean showSwipeToRefresh) {
        super(fragment);
        this.fragmentTypes = dashboardFragmentMap;
        this.showSwipeToRefresh = showSwipeToRefresh;
    }

    @Override
    public int getItemCount() {
        return fragmentTypes.size();
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new MainboardFragment();
        // showToolbar is fixed at false for every page, and only showSwipeToRefresh comes from the
        // constructor.
        fragment.setArguments(BundleKt.bundleOf(
                TuplesKt.to("dashboardType", fragmentTypes.get(position)),
                TuplesKt.to("showToolbar", Boolean.FALSE),
                TuplesKt.to("showSwipeToRefresh", showSwipeToRefresh)));
        return fragment;
    }
}
