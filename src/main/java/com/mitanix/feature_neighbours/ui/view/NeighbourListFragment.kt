/*
 * Lists neighbouring companies in a recycler view through the base ListScreen contract. It adds an
 * offline screen and a skeleton loader. The view model comes from the fragment arguments. The
 * adapter turns item taps into ItemClickEvents for the view model. getItemInfo maps a position in
 * the view model's list to a widget type and company id. isBusy reports the last flag passed to
 * setLoadingEnabled.
 */
package com.mitanix.feature_neighbours.ui.view

import app.adapters.CompanyListAdapter
import app.analytics.events.NeighboursScreen
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.fragment.ListScreen
import com.mitanix.baseapp.ui.view.view.OfflineScreenView
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourListViewModel
import com.ethanhua.skeleton.SkeletonScreen as ListController
import app.databinding.OfflineScreenBinding
import app.dialog.FeatureType
import app.dialog.ItemClickEvent
import com.mitanix.baseapp.domain.entity.Company
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resources.IdResources as DimenResources
import resources.IdResources
import resources.NeighboursBindingIds
import analytics.ScreenName as Screen
import widget.WidgetType
import com.mitanix.baseapp.ui.view.fragment.viewScoped

class NeighbourListFragment : BaseFragment<OfflineScreenBinding>(NeighboursBindingIds.fragment_neighbour_list),
    ListScreen {

    // The fragment arguments are handed to the view model as parameters
    override val viewModel: NeighbourListViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListScreen()

        // The offline screen is bound to the view lifecycle, so it is set up again each time the
        // view is recreated.
        initOfflineScreen(
            viewLifecycleOwner,
            OfflineScreenView.OfflineScreenType.ONLY_OFFLINE_SCREEN,
            FeatureType.EVENT,
            true
        )

        // Only the top padding changes, so the first rows start below the app bar; the left, right
        // and bottom padding are kept.
        view.findViewById<RecyclerView>(IdResources.recycler_view)?.apply {
            // context!! requires the fragment to be attached, which holds during onViewCreated.
            // getDimension returns pixels and toInt truncates them, for example 147.5 becomes 147.
            val appBarHeight = this@NeighbourListFragment.context!!.resources
                .getDimension(DimenResources.appBarHeight).toInt()
            val bottomPadding = paddingBottom
            setPadding(paddingLeft, appBarHeight, paddingRight, bottomPadding)
        }
    }

    override val screenName: Screen = NeighboursScreen.NeighboursList

    /**
     * Starts false; isBusy returns whatever setLoadingEnabled stored last.
     */
    private var refreshing: Boolean = false
    override val isBusy: Boolean
        get() = refreshing

    override fun setLoadingEnabled(enabled: Boolean) {
        refreshing = enabled
    }

    /**
     * The current view is read on each access, so it is null before onViewCreated and after
     * onDestroyView.
     */
    override val hostView: View? get() = view

    /**
     * The skeleton loader is created by showSkeleton through viewScoped when first read.
     */
    override val loader: ListController by viewScoped { showSkeleton() }
    override val spanCount = NeighboursBindingIds.item_neighbour

    /**
     * The adapter is created lazily on first access. It keeps the locationId string read at that
     * moment for as long as the fragment lives.
     */
    override val adapter: CompanyListAdapter by lazy {
        CompanyListAdapter(viewModel.locationId.toString()) { item ->
            viewModel.onItemClicked(ItemClickEvent(item))
        }
    }

    override fun getItemInfo(itemPosition: Int): Pair<WidgetType, Long>? {
        // getOrNull returns null when the list is not loaded or the position is out of range, for
        // example position 5 in a 3-item list. Any item found is cast to Company to get its id.
        return viewModel.listLiveData.liveData.value?.getOrNull(itemPosition)?.let { WidgetType.COMPANIES to (it as Company).id }
    }
}
