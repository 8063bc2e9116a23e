/*
 * Shows a list of content blocks under a collapsing toolbar, built on BaseFragment and the
 * ListScreen contract. Koin builds the view model from the fragment arguments. A lazily created
 * item adapter forwards taps to the view model, and a skeleton loader is exposed for the list
 * handling. Once the view exists, initListScreen sets the list up with the horizontal item layout,
 * the toolbar title is taken from the view model, and getItemInfo maps a list position back to a
 * widget type and uuid.
 */
package com.mitanix.feature_dashboard.ui.view

import resources.DashboardBindingIds
import resources.DashboardBindingIds as LayoutIds
import resources.ViewIds
import app.analytics.events2.ContentBlockScreen
import app.databinding2.ContentBlockListBindingBase
import cybero.adapter.ItemAdapter
import widget.WidgetType
import adapter.BaseItemAdapter
import app.dialog.ItemClickEvent
import com.ethanhua.skeleton.SkeletonScreen
import android.os.Bundle
import android.view.View
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.fragment.ListScreen
import com.mitanix.feature_dashboard.ui.viewmodel.ContentBlockListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.mitanix.baseapp.ui.view.fragment.viewScoped

class ContentBlockListFragment :
    BaseFragment<ContentBlockListBindingBase>(DashboardBindingIds.CONTENT_BLOCK_LIST),
    ListScreen {

    override val screenName: ContentBlockScreen.ContentBlockList = ContentBlockScreen.ContentBlockList
    /**
     * Resolved on each access, so it is null while the fragment has no view.
     */
    override val hostView: View? get() = view
    /**
     * Created through viewScoped from showSkeleton, and it is nullable, so callers must handle
     * having no loader.
     */
    override val loader: SkeletonScreen? by viewScoped { showSkeleton() }
    override val viewModel: ContentBlockListViewModel by viewModel {
        // Without arguments the view model is built with an empty parameter list instead of the
        // arguments Bundle.
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }
    override val adapter: BaseItemAdapter<*> by lazy {
        ItemAdapter { viewModel.onItemClicked(ItemClickEvent(it!!)) }
    }

    override var isBusy: Boolean = false

    override fun setLoadingEnabled(enabled: Boolean) {
        isBusy = enabled
    }

    override fun onStart() {
        super.onStart()
        requestDiagonalLayout()
    }

    override fun getItemInfo(position: Int): Pair<WidgetType, String>? {
        // Null when no list has been posted yet or the position is outside it, for example
        // position 5 in a 3-item list; otherwise the item's uuid is paired with CONTENT_BLOCK.
        val item = viewModel.listLiveData.liveData.value?.getOrNull(position)?.uuid
        return item?.let { WidgetType.CONTENT_BLOCK to it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListScreen(LayoutIds.horizontal_list_item)
        requireView().findViewById<CollapsingToolbarLayout>(ViewIds.ctbLayout).title =
            viewModel.title
    }
}
