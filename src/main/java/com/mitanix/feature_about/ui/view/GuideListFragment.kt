/*
 * Shows the guides in a RecyclerView through InfoCardAdapter and provides the hooks that
 * ListScreen asks for. A tapped card goes to the view model's openGuide. Position lookups read the
 * list's current LiveData value. setLoadingEnabled only sets isBusy. The adapter is detached from
 * the RecyclerView when the view is destroyed.
 */
package com.mitanix.feature_about.ui.view

import adapter.BaseItemAdapter
import app.analytics5.AboutScreen
import android.os.Bundle
import android.view.View
import app.guide.ui.InfoCardAdapter
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.fragment.ListScreen
import com.mitanix.feature_about.ui.viewmodel.GuideListViewModel
import app.databinding3.GuideListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import res.LayoutIds
import res.ListIds
import widget.WidgetType
import app.content.Guide
import app.dialog.ItemClickEvent
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.SkeletonScreen
import com.mitanix.baseapp.ui.view.fragment.viewScoped

class GuideListFragment : BaseFragment<GuideListBinding>(LayoutIds.guideList), ListScreen {
    // The fragment arguments are handed to the view model as Koin parameters
    override val viewModel by viewModel<GuideListViewModel> { arguments?.let { parametersOf(it) } ?: parametersOf() }
    /**
     * Built once per fragment instance by lazy, so the same adapter is reused if the view is
     * recreated; the clicked item is asserted non-null before it is wrapped in an ItemClickEvent.
     */
    override val adapter: BaseItemAdapter<*> by lazy { InfoCardAdapter { viewModel.openGuide(ItemClickEvent(it!!)) } }
    override val loader: SkeletonScreen? by viewScoped { showSkeleton() }
    override val hostView: View? get() = view
    override var isBusy: Boolean = false
        private set
    override val screenName = AboutScreen.Guides

    override fun setLoadingEnabled(enabled: Boolean) {
        isBusy = enabled
    }

    /**
     * Yields null when the list has no value yet or the position is out of range, and otherwise
     * casts the item to Guide; for example, position 1 of a three-guide list gives ABOUT_GUIDES
     * paired with the second guide's id.
     */
    override fun getItemInfo(position: Int) = viewModel.listLiveData.liveData.value?.getOrNull(position)?.let {
        WidgetType.ABOUT_GUIDES to (it as Guide).id
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListScreen(ListIds.list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearListScreen(this)
    }

    /**
     * Safe calls make this do nothing when the view or the RecyclerView with that id is absent.
     */
    private fun clearListScreen(fragment: GuideListFragment) {
        fragment.view?.findViewById<RecyclerView>(com.mitanix.swp.R.id.recyclerView)?.adapter = null
    }
}
