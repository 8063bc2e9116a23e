/*
 * Shows a forum list whose ViewModel, adapter and screen name are each built once, on first use,
 * from the ForumListType stored in the fragment arguments by newInstance. onViewCreated sets up
 * the list and offline screens, adjusts the top padding unless the list is single-page, and then
 * fills the login button and empty-state texts. List clicks go to the ViewModel through
 * ItemClickHandler, and the login button calls navigateBack. The busy flag is only what the last
 * setLoadingEnabled call stored.
 */
package com.mitanix.feature_forum.ui.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import analytics.ScreenName
import com.google.android.material.button.MaterialButton
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.fragment.ListScreen
import com.mitanix.baseapp.ui.view.view.OfflineScreenView
import com.mitanix.feature_forum.ui.viewmodel.ForumListViewModel
import androidx.core.content.ContextCompat.getDrawable as getDrawableCompat
import app.dialog.FeatureType
import app.forum.adapter.ForumAdapter
import app.analytics4.ForumScreen
import app.databinding.OfflineScreenBinding as ForumBinding
import app.forum.ForumListItem
import app.forum.ForumScreen as ForumListType
import resources.ForumBindingIds
import resources.ForumDimens
import resources.ForumIcons
import resources.ForumLayouts
import strings.ForumStrings
import com.ethanhua.skeleton.SkeletonScreen as LoadingBar
import extensions.show as resetView
import widget.WidgetType
import com.mitanix.baseapp.ui.view.fragment.viewScoped

/**
 * Forum fragment.
 */

class ForumListFragment :
    BaseFragment<ForumBinding>(ForumLayouts.layoutId), ListScreen {

    /**
     * Starts false and changes only in setLoadingEnabled; isBusy reports it.
     */
    private var isScreenVisible = false

    /**
     * Resolved through Koin with no qualifier, default creation extras and the fragment arguments
     * as parameters, so the arguments must be set before the first access. Mode NONE adds no
     * locking, so access must stay on one thread.
     */
    override val viewModel: ForumListViewModel by lazy(
        mode = kotlin.LazyThreadSafetyMode.NONE,
        initializer = ViewModelProvider(this, null, FragmentProvider(this), null, ArgumentsProvider(
            fragment = this
        ))
    )
    /**
     * Computed once: the list type's screenName, or ForumScreen.All when that is null.
     */
    private val stateHolderLazy by lazy(initializer = {
        val forumListType = viewModel.forumListType
        forumListType.screenName ?: ForumScreen.All
    })
    /**
     * The loader is built by showSkeleton through the viewScoped delegate.
     */
    private val screenLazy by viewScoped(
        build = {
            showSkeleton()
        }
    )
    /**
     * A plain lazy, so one adapter serves this fragment instance across view recreations; item
     * clicks go to viewModel.onItemClicked.
     */
    private val adapterLazy by lazy(
        initializer = {
            val navigatedFrom = viewModel.forumListType
            ForumAdapter(
                navigatedFrom.name,
                ItemClickHandler(
                    fragment = this
                )
            )
        }
    )

    companion object {
        /**
         * Creates a new instance of the fragment.
         * @param forumListType the type of the forum
         * @return the new instance
         */
        fun newInstance(
            forumListType: ForumListType,
            isViewPagerContainer: Boolean
        ): ForumListFragment {
            val fragment = ForumListFragment()
            // The list type is stored as its toString text under "forumListType", and
            // isViewPagerContainer under "forumItemCreated".
            val pairs = arrayOf<Pair<String, Any?>>(
                "forumListType" to forumListType.toString(),
                "forumItemCreated" to isViewPagerContainer
            )

            // ArgumentsProvider hands this bundle to the ViewModel; without it the ViewModel gets
            // empty parameters.
            fragment.arguments = bundleOf(*pairs)

            return fragment
        }
    }

    /**
     * Each lookup re-reads view, and any view or child that is missing is skipped without error.
     */
    private fun setupViews() {
        val view = view
        if (view != null) {
            val button =
                view.findViewById<MaterialButton>(ForumBindingIds.button)
            if (button != null) {
                button.resetView()
                button.icon =
                    getDrawableCompat(button.context, ForumIcons.icon)
                button.setText(ForumStrings.loginButton)
                button.setOnClickListener { clickedView ->
                    onButtonClick(this, clickedView)
                }
            }
        }
        val view2 = this.view
        if (view2 != null) {
            val titleView =
                view2.findViewById<TextView>(ForumBindingIds.titleText)
            if (titleView != null) {
                titleView.resetView()
                titleView.setText(ForumStrings.emptyTitle)
            }
        }
        val view3 = this.view
        if (view3 != null) {
            val messageView =
                view3.findViewById<TextView>(ForumBindingIds.messageText)
            if (messageView != null) {
                messageView.resetView()
                messageView.setText(ForumStrings.emptyMessage)
            }
        }
    }

    /**
     * The clicked view is unused; only the given fragment's ViewModel is called.
     */
    private fun onButtonClick(fragment: ForumListFragment, view: View) {
        fragment.viewModel.navigateBack()
    }
    /**
     * Checks if screen is busy.
     * @return true if busy
     */
    override val isBusy: Boolean get() {
        return this.isScreenVisible
    }

    override val screenName: ScreenName get() {
        return this.stateHolderLazy
    }

    override fun setLoadingEnabled(boolean: Boolean) {
        this.isScreenVisible = boolean
    }

    /**
     * Gets the adapter.
     * @return the adapter
     */
    override val adapter: ForumAdapter get() {
        return this.adapterLazy
    }

    /**
     * Gets the loader.
     * @return the loader
     */
    override val loader: LoadingBar get() {
        return this.screenLazy
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val forumViewModel = this.viewModel
        val forumListType = forumViewModel.forumListType
        // A null typeNameResId falls back to ForumStrings.defaultSpanCount.
        var titleResId = forumListType.typeNameResId
        if (titleResId == null) {
            titleResId = ForumStrings.defaultSpanCount
        }
        this.initListScreen(titleResId, forumViewModel.isSinglePage)
        val lifecycleOwner = this.viewLifecycleOwner
        this.initOfflineScreen(
            lifecycleOwner,
            OfflineScreenView.OfflineScreenType.ONLY_OFFLINE_SCREEN,
            FeatureType.FORUM,
            true
        )
        // Multi-page lists replace only the top padding. The dimension is truncated, so 24.6
        // becomes 24 px. context!! throws if the fragment is detached.
        if (!viewModel.isSinglePage) {
            val contentView = view.findViewById<View>(ForumBindingIds.contentView)
            val dimension = context!!.resources.getDimension(ForumDimens.topPadding).toInt()
            contentView.setPadding(
                contentView.paddingLeft,
                dimension,
                contentView.paddingRight,
                contentView.paddingBottom
            )
        }

        // Runs last, while view is non-null, so the lookups in setupViews can find their children.
        setupViews()
    }

    override val hostView: View? get() {
        return this.view
    }

    /**
     * Gets the widget type and id for an item at the specified position.
     * @param itemPosition The position of the item in the adapter
     * @return A pair of the widget type and the item id,
     *         or null if there is no item with an id at that position
     */
    override fun getItemInfo(itemPosition: Int): Pair<WidgetType, Long>? {
        // getOrNull turns a position past the end into null; for example, position 5 in a 3-item
        // list gives null. A null list also gives null, as does an item whose itemId is null.
        val forumItem: ForumListItem? = (viewModel.listLiveData.liveData.value as List<*>?)?.getOrNull(itemPosition) as ForumListItem?
        return forumItem?.itemId?.let { id ->
            WidgetType.FORUM to id.toLong()
        }
    }

}
