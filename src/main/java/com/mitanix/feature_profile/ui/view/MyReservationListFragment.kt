/*
 * Shows the user's reservations as a list screen. The view model is created with the fragment's
 * arguments, if there are any. The adapter is built lazily and kept on the fragment, and tapping a
 * row opens that reservation through the view model's navigator. Once the view exists, the list
 * screen is set up and the total count is pushed into the adapter whenever it changes.
 */
package com.mitanix.feature_profile.ui.view

import app.profile.adapter.MyReservationListAdapter as ReservationListAdapter
import analytics.ScreenName
import android.os.Bundle
import android.view.View
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.fragment.ListScreen
import com.mitanix.feature_profile.ui.viewmodel.MyReservationListViewModel
import app.profile.binding.AbstractReservationListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.ethanhua.skeleton.SkeletonScreen
import res.BindingIds
import res.ViewSourceId
import app.reservation2.Reservation
import app.analytics.events3.ScreenType
import widget.WidgetType
import app.dialog.ItemClickEvent
import com.mitanix.baseapp.ui.view.fragment.viewScoped

class MyReservationListFragment :
    BaseFragment<AbstractReservationListBinding>(BindingIds.myReservationList),
    ListScreen {

    /**
     * Koin receives the arguments bundle when one is set, otherwise an empty parameter list.
     */
    override val viewModel by viewModel<MyReservationListViewModel>(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() }
    )
    override val screenName: ScreenName = ScreenType.MyReservations


    /**
     * hostView reads the current view on every access, so it follows view recreation.
     */
    override val hostView: View
        get() = requireView()

    /**
     * Written only through setLoadingEnabled.
     */
    override var isBusy: Boolean = false

    override fun setLoadingEnabled(enabled: Boolean) {
        isBusy = enabled
    }

    /**
     * Built by showSkeleton through viewScoped, so it is tied to the current view.
     */
    override val loader: SkeletonScreen by viewScoped { showSkeleton() }

    /**
     * The lazy holder is a fragment field, so the adapter is created on the first read of adapter
     * and outlives view recreation.
     */
    private val reservationAdapterLazy = lazy {
        ReservationListAdapter() { reservation ->
            viewModel.navigator.openReservation(ItemClickEvent(reservation))
        }
    }

    override val adapter : ReservationListAdapter
        get() = reservationAdapterLazy.value

    /**
     * Returns null when the items are null or the position is out of range. For example, with
     * three reservations, position 5 gives null and position 0 gives RESERVATIONS_ACTIVE paired
     * with the first reservation's id.
     */
    override fun getItemInfo(itemPosition: Int): Pair<WidgetType, Long?>? {
        return (viewModel.listState.items.value as List<Reservation>?)
            ?.getOrNull(itemPosition)?.let {
                WidgetType.RESERVATIONS_ACTIVE to it.id
            }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        requestDiagonalLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListScreen(ViewSourceId.reservationList)
        observeReservations()
    }

    private fun observeReservations() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.listState.totalCount.observe(viewLifecycleOwner) {
            adapter.setTotalCount(it)
        }
    }


}
