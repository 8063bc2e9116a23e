/*
 * Shows the poll list through the ListScreen contract: it supplies a busy flag, the current view,
 * a skeleton loader tied to the view and a lazily built adapter, and sets up the screen with the
 * polls title once the view exists. Clicks become poll item events for the view model, and item
 * info is looked up by position in the repository's current poll list.
 */
package com.mitanix.feature_poll.ui.view

import android.os.Bundle
import android.view.View
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.fragment.ListScreen
import com.mitanix.feature_poll.ui.viewmodel.PollListViewModel
import widget.WidgetType as FeatureType
import app.dialog.ItemClickEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.ethanhua.skeleton.SkeletonScreen
import app.poll.PollListAdapter
import app.poll.databinding.PollListBindingBase as PollListBinding
import pollresources.PollBR as PollLayout
import pollresources.FragmentBindingBase as PollString
import app.analytics2.PollScreen
import com.mitanix.baseapp.ui.view.fragment.viewScoped

/**
 * Fragment displaying the list of polls.
 */
class PollListFragment :
    BaseFragment<PollListBinding>(PollLayout.pollList),
    ListScreen {

    override var isBusy: Boolean = false

    override fun setLoadingEnabled(enabled: Boolean) {
        isBusy = enabled
    }

    override val viewModel: PollListViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }
    override val screenName: PollScreen.PollsList = PollScreen.PollsList
    /**
     * Read on each access, so it is the current view, and null while there is none.
     */
    override val hostView: View? get() = view
    override val loader: SkeletonScreen? by viewScoped { showSkeleton() }
    /**
     * Built once per fragment instance, so the same adapter object outlives any recreation of the
     * view.
     */
    override val adapter: PollListAdapter by lazy {
        PollListAdapter { viewModel.onPollClicked(ItemClickEvent(PollListAdapter.PollAdapterItem.PollItem(it))) }
    }

    override fun onResume() {
        super.onResume()
        requestDiagonalLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListScreen(PollString.polls)
    }

    /**
     * Null when the poll LiveData has no value or the position is out of range; for two polls,
     * position 0 gives (POLLS, first poll's id) and position 2 gives null.
     */
    override fun getItemInfo(itemPosition: Int): Pair<FeatureType, kotlin.Long>? =
        viewModel.listRepository.getPolls().value?.getOrNull(itemPosition)?.let {
            FeatureType.POLLS to it.id
        }
}
