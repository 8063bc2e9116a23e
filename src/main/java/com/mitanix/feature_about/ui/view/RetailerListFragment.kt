/*
 * Shows a list of places as media cards for the ListScreen contract. The view model, built from
 * the fragment arguments, supplies the screen name and list data, and card taps return to it via
 * openPlace. The busy flag is a plain field set through setLoadingEnabled, and the skeleton loader
 * lives with the view.
 */
package com.mitanix.feature_about.ui.view

import app.guide.ui.MediaCardAdapter
import app.databinding3.AbstractRetailerListBinding
import res.LayoutIds
import res.ListIds as StringIds
import adapter.BaseItemAdapter
import app.content.Place
import app.dialog.ItemClickEvent
import analytics.ScreenName
import android.os.Bundle
import android.view.View
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.fragment.ListScreen
import com.mitanix.feature_about.ui.viewmodel.RetailerListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.ethanhua.skeleton.SkeletonScreen
import widget.WidgetType
import com.mitanix.baseapp.ui.view.fragment.viewScoped

class RetailerListFragment : BaseFragment<AbstractRetailerListBinding>(LayoutIds.retailerList), ListScreen {
    // The fragment arguments, if any, are handed to the view model as parameters.
    override val viewModel: RetailerListViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    override val screenName: ScreenName get() = viewModel.screen

    /**
     * Starts false; only setLoadingEnabled changes it.
     */
    private var shown = false
    override val isBusy: Boolean get() = shown

    override fun setLoadingEnabled(enabled: Boolean) {
        shown = enabled
    }

    private val layoutRoot: View get() = requireView()

    /**
     * Built by showSkeleton on first use and scoped to the view's lifetime.
     */
    private val contentLoader: SkeletonScreen by viewScoped { showSkeleton() }
    override val loader: SkeletonScreen get() = contentLoader

    override fun onStart() {
        super<BaseFragment>.onStart()
        requestDiagonalLayout()
    }

    /**
     * Created on first access; each tapped item goes to the view model wrapped in an
     * ItemClickEvent.
     */
    private val find by lazy { MediaCardAdapter { viewModel.openPlace(ItemClickEvent(it!!)) } }

    override val adapter: BaseItemAdapter<*> get() = find

    /**
     * Null when no list is loaded or the position is out of range, e.g. position 5 of a three-item
     * list.
     */
    override fun getItemInfo(itemPosition: Int): Pair<WidgetType, Long>? = viewModel.listLiveData.liveData.value?.getOrNull(itemPosition)?.let { it as Place }?.id?.let {
        WidgetType.NEIGHBORHOOD_RETAILERS to it
    }

    override val hostView: View get() = layoutRoot

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListScreen(StringIds.retailerListTitle)
    }

}
