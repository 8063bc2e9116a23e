/*
 * Shows one list of events inside an offline-aware screen and forwards item clicks to its view
 * model. The view model is resolved through Koin with the fragment's arguments bundle, and the
 * adapter takes its list type from that view model, so the arguments written by newInstance reach
 * both. When the view is created, the list and offline screens are set up and the list container
 * is padded below the status bar. getItemInfo reads the view model's current list to map a
 * position to a widget type and event id.
 */
package com.mitanix.feature_event.ui.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.fragment.ListScreen
import com.mitanix.baseapp.ui.view.view.OfflineScreenView
import forum.ui.ForumAdapter as EventsListAdapter
import com.mitanix.feature_event.ui.viewmodel.EventListViewModel
import app.databinding.OfflineScreenBinding
import app.res.constants.EventBindingIds
import app.res.constants.EventBindingIds as ResourceIds
import app.res.constants.EventBindingIds as ViewIds
import app.dialog.FeatureType
import app.event.model.Event
import app.event.model.EventListType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.analytics3.EventFilter
import analytics.ScreenName
import widget.WidgetType
import com.mitanix.baseapp.ui.view.fragment.viewScoped

class EventListFragment :
    BaseFragment<OfflineScreenBinding>(EventBindingIds.eventList),
    ListScreen {
    override val screenName: ScreenName = EventFilter.AllEvents

    /**
     * When arguments exist, the whole bundle is passed as the single Koin parameter; otherwise the
     * factory receives an empty parameter set.
     */
    override val viewModel: EventListViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() }
    )

    // region view related stuff
    override var isBusy: Boolean = false
    /**
     * Only records the flag in isBusy; nothing on screen changes here.
     */
    override fun setLoadingEnabled(enabled: Boolean) { isBusy = enabled }

    override val loader get() = toolbarHelper

    companion object {
        // Creates the fragment with the list type stored in its arguments
        fun newInstance(eventListType: EventListType): EventListFragment {
            val fragment = EventListFragment()
            // The list type is stored as its toString() text under "eventListType", so whoever
            // reads it gets a String rather than the EventListType itself.
            fragment.setArguments(
                bundleOf(
                    "eventListType" to eventListType.toString()
                )
            )
            return fragment
        }
    }

    override val hostView: View? get() = view

    /**
     * Built through viewScoped with a lambda that calls showSkeleton(); loader returns this same
     * object.
     */
    private val toolbarHelper by viewScoped { showSkeleton() }
    // endregion

    override val adapter by lazy {
        // Created on first access, so reading adapter also creates the view model and fixes the
        // list type name at that moment; each clicked item is cast to NavigationItem before being
        // passed to onItemClicked.
        EventsListAdapter(viewModel.eventListType.name) { event -> viewModel.onItemClicked(event as app.model.NavigationItem) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        initListScreen()
        initOfflineScreen(
            viewLifecycleOwner,
            OfflineScreenView.OfflineScreenType.ONLY_OFFLINE_SCREEN,
            FeatureType.EVENT,
            true
        )
        view.findViewById<View>(ViewIds.listContainer).apply {
            // The dimension is truncated by toInt(), so 24.6 px becomes 24; the other three
            // paddings are kept and only the top is replaced.
            val statusBarHeight =
                this@EventListFragment.context!!.resources.getDimension(ResourceIds.statusBarHeight).toInt()
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }
    }

    override fun getItemInfo(itemPosition: Int): Pair<WidgetType, Long>? {
        // Returns null when the live data has no value yet or the position is out of range;
        // otherwise, for an event with id 42 at that position, it returns (WidgetType.EVENTS, 42).
        return (viewModel.listLiveData.liveData.value as List<Event>?)?.getOrNull(itemPosition)?.let {
            WidgetType.EVENTS to it.id
        }
    }

}
