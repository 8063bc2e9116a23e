package com.mitanix.feature_about.ui.view

import app.guide.ui.MediaCardAdapter
import app.databinding3.AbstractRetailerListBinding
import aboutres.LayoutIds
import aboutres.StringIds
import adapters.BaseItemAdapter
import analytics.ScreenName
import android.os.Bundle
import android.view.View
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.fragment.ListScreen
import com.mitanix.feature_about.ui.viewmodel.RetailerListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.ethanhua.skeleton.SkeletonScreen
import widgets.WidgetType

class RetailerListFragment : BaseFragment<AbstractRetailerListBinding>(LayoutIds.retailerList), ListScreen {
    // The fragment arguments, if any, are handed to the view model as parameters.
    override val viewModel: RetailerListViewModel by viewModel {
        // With no arguments set, the view model is still created, with an empty parameter list.
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    /**
     * Read when the fragment is constructed, so the view model is resolved at that point, not on
     * first use.
     */
    override val screenName: ScreenName = viewModel.screenName()

    private var shown = false
    /**
     * Reports busy exactly while loading was last switched on through setLoadingEnabled.
     */
    override fun isBusy(): Boolean = shown

    override fun setLoadingEnabled(enabled: Boolean) {
        shown = enabled
    }

    private val layoutRoot: View by lazy { o1() }

    private val contentLoader: c_2 by lazy { createContent(this) }
    override fun getLoader(): c_2 = contentLoader

    override fun onStart() {
        super<BaseFragment>.onStart()
        // Runs after the base class step so the base set-up is done before this fragment is
        // attached.
        attachFragment(this)
    }

    private val find by lazy { MediaCardAdapter(viewModel::openPlace) }

    override fun getAdapter(): BaseItemAdapter = find

    /**
     * Out-of-range positions or a list not yet loaded give null instead of throwing.
     */
    override fun getItemInfo(itemPosition: Int): Pair<WidgetType, Long>? = viewModel.listState().items().value?.getOrNull(itemPosition)?.id?.let {
        WidgetType.NEIGHBORHOOD_RETAILERS to it
    }

    override fun getRootView(): View = layoutRoot

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListScreenDefaults(StringIds.retailerListTitle)
    }

}
