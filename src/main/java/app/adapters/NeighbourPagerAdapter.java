package app.adapters;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.mitanix.feature_neighbours.ui.view.NeighbourListFragment;

import java.util.List;

/**
 * Pager adapter that shows one neighbour list per location.
 */
public final class NeighbourPagerAdapter extends FragmentStateAdapter {

    /**
     * Null until setLocations is called; while null the pager shows no pages.
     */
    private List<Pair<Long, ?>> locations; // pairs whose first value is the location id

    public NeighbourPagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    /**
     * Sets the locations and refreshes the pages.
     * @param locations Pairs whose first value is the location id
     */
    public final void setLocations(List<Pair<Long, ?>> locations) {
        this.locations = locations;
        // Every page is rebound, because no finer change is reported.
        notifyDataSetChanged();
    }

    /**
     * Fragment count.
     * @return Number of fragments
     */
    @Override
    public int getItemCount() {
        List<Pair<Long, ?>> list = locations;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Create fragment.
     * @param position Position of fragment
     * @return Fragment
     */
    @Override
    public Fragment createFragment(int position) {
        NeighbourListFragment fragment = new NeighbourListFragment();
        Pair<Long, ?> pair; // pair whose first value is the location id
        fragment.setArguments(BundleKt.bundleOf(TuplesKt.to(
                "locationId",
                locations != null && (pair = locations.get(position)) != null ? pair.getFirst() : null)));
        return fragment;
    }
}
