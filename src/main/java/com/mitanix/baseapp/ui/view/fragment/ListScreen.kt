/*
 * Adds list-screen behaviour to a Fragment through extension functions on this interface.
 * initListScreen sets up the toolbar, starts the fetch and attaches the adapter. It then
 * subscribes to the view model's list live data for items, refresh state, visibility, loading and
 * loader state, and adds a scroll listener that asks for more items near the end and reports fully
 * visible items. Implementers supply adapter, viewModel, loader, isBusy, getItemInfo and
 * setLoadingEnabled, and viewModel must be a ListViewModelEnabled because every list call casts
 * it.
 */
package com.mitanix.baseapp.ui.view.fragment

import adapter.BaseItemAdapter
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mitanix.baseapp.R
import com.mitanix.baseapp.ui.view.view.SwpDiagonalLayout
import com.mitanix.baseapp.ui.view.view.SwpDiagonalOvaIconOverlayLayout
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.config.FeatureFlags
import decoration.ItemSpacingDecoration
import extensions.getFontCompat
import extensions.hide
import extensions.setVisible
import helpers.ToolbarHelper
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import screen.ListScreenBase
import widget.WidgetType
import utils.isNot
import viewmodel.ListViewModelEnabled
import app.ui.animation.setupRefresh

interface ListScreen : ListScreenBase {

    /**
     * Must run once the fragment's view exists, since it reads view and viewLifecycleOwner.
     * Observers are tied to the view lifecycle, so they stop when the view is destroyed.
     */
    fun Fragment.initListScreen(
        @StringRes titleRes: Int? = null,
        showToolbar: Boolean = true
    ) {
        // The toolbar is set up first, so the title and app bar are in place before any data
        // arrives.
        handleListToolbar(titleRes, showToolbar)
        getListLiveData().apply {
            fetch()
        }
        // The enter transition waits until the RecyclerView is about to draw for the first time.
        // If the RecyclerView is not found, no listener is added to start it.
        postponeEnterTransition()
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            addItemDecoration(ItemSpacingDecoration(context))
            adapter = this@ListScreen.adapter
            OneShotPreDrawListener.add(this) { startPostponedEnterTransition() }
        }
        // The empty state shows only when the list is null or empty and loadingState is exactly
        // false. A null loadingState counts as not finished, so the empty view stays hidden. Retry
        // clears the offline state before asking for a refresh.
        getListLiveData().liveData.observe(viewLifecycleOwner) {
            showEmptyState(
                noItems = it.isNullOrEmpty()
                        && getListLiveData().loadingState.value == false,
                onRetryListener = {
                    setOfflineState(false)
                    (viewModel as ListViewModelEnabled<*>).refresh()
                }
            )
            it?.let {
                adapter.setItems(it)
            }
        }

        // Any non-null value drives the swipe indicator, so false stops the spinner started by a
        // pull.
        getListLiveData().history.observe(viewLifecycleOwner) {
            it?.let {
                view
                    ?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                    ?.isRefreshing = it
            }
        }

        // Switches between the scroll container and the list: when the value is true the container
        // is shown and the list hidden, and the reverse when it is false.
        getListLiveData().results.observe(viewLifecycleOwner) { isBlocked ->
            view
                ?.findViewById<NestedScrollView>(R.id.screenContainer)
                ?.let {
                    it.setVisible(isBlocked!!)
                }
            view
                ?.findViewById<RecyclerView>(R.id.recyclerView)
                ?.let {
                    it.setVisible(!isBlocked!!)
                }
        }

        getListLiveData().pending.observe(viewLifecycleOwner) { loading ->
            adapter.setLoading(loading!!)
        }

        // Only an explicit false, with isBusy also false, hides the skeleton and turns loading
        // back on. Both true and null fall to the else branch, which disables loading and shows
        // the loader.
        getListLiveData().errors.observe(viewLifecycleOwner) { failed ->
            if (failed == false) {
                if (isBusy == false) {
                    loader?.hide()
                    setLoadingEnabled(true)
                }
            } else {
                setLoadingEnabled(false)
                loader?.show()
            }
        }
        // A pull-to-refresh gesture calls the same refresh as the empty-state retry.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.apply {
            setupRefresh {
                (viewModel as ListViewModelEnabled<*>).refresh()
            }
        }
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Scrolling before a layout manager is set does nothing.
                    val layoutManager = recyclerView.layoutManager ?: return

                    fun loadMoreIfNeeded() {
                        val totalItemCount = layoutManager.itemCount
                        // For a staggered grid, each span reports its own last position, and the
                        // largest is used. Other layout managers give null.
                        val lastVisibleItem = when (layoutManager) {
                            is LinearLayoutManager -> {
                                layoutManager.findLastVisibleItemPosition()
                            }
                            is StaggeredGridLayoutManager -> {
                                val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
                                lastVisibleItemPositions.maxOrNull()
                            }
                            else -> null
                        }
                        val visibleThreshold = when (layoutManager) {
                            is StaggeredGridLayoutManager -> 5
                            else -> 3
                        }
                        // Example: with a LinearLayoutManager, 20 items and last visible position
                        // 17, 17 + 3 = 20 and 20 <= 20, so loadMore runs. When lastVisibleItem is
                        // null the bound is 0, so loadMore fires only when the list is empty. This
                        // runs on every scroll callback inside the threshold, so loadMore can be
                        // called many times.
                        if (totalItemCount <= (lastVisibleItem?.plus(visibleThreshold)
                                ?: 0)) {
                            (viewModel as ListViewModelEnabled<*>).loadMore()
                        }
                    }

                    // Only linear layouts are tracked; grids return straight away.
                    fun trackVisibleItems() {
                        if (layoutManager !is LinearLayoutManager) return
                        val start = layoutManager.findFirstVisibleItemPosition()
                        val end = layoutManager.findLastVisibleItemPosition()
                        if (start.isNot(RecyclerView.NO_POSITION) && end.isNot(RecyclerView.NO_POSITION)) {
                            for (index in start..end) {
                                val rect = Rect()
                                val view: View = layoutManager.findViewByPosition(index) ?: continue
                                // An item counts only if it is fully on screen: its visible rect
                                // must match its full width and height. Partly clipped items are
                                // skipped.
                                if (view.getGlobalVisibleRect(rect).not()) continue
                                if (view.height == rect.height() && view.width == rect.width()) {
                                    getItemInfo(index)?.let {
                                        // The first value from getItemInfo is cast to WidgetType,
                                        // and a null second value becomes 0L. The event is added
                                        // on each scroll callback while the item stays fully
                                        // visible.
                                        BaseFragment.addPendingEvent(it.first as WidgetType, it.second ?: 0L)
                                    }
                                }
                            }
                        }
                    }
                    loadMoreIfNeeded()
                    trackVisibleItems()
                }
            })
        }
    }

    val adapter: BaseItemAdapter<*>

    val viewModel: ProgressViewModel?

    val loader: SkeletonScreen?

    fun getItemInfo(position: Int): Pair<*, *>?

    val spanCount: Int
        get() = R.layout.item_skeleton

    val isBusy: Boolean

    fun setLoadingEnabled(enabled: Boolean)

    // Binds a placeholder skeleton to the list and shows it right away
    fun Fragment.showSkeleton(): SkeletonScreen =
        Skeleton.bind(requireView().findViewById<RecyclerView>(R.id.recyclerView))
            .adapter(adapter)
            .load(spanCount)
            .color(R.color.skeleton_shimmer)
            .count(5)
            .show()

    /**
     * The layout request is posted, so it runs after the current layout pass. The view is looked
     * up again inside the post.
     */
    fun Fragment.requestDiagonalLayout() {
        requireView()
            .findViewById<SwpDiagonalLayout>(R.id.swpDiagonalContainer)
            ?.post {
                requireView()
                    .findViewById<SwpDiagonalLayout>(R.id.swpDiagonalContainer)
                    ?.requestLayout()
            }
    }

    /**
     * Throws if viewModel is null or is not a ListViewModelEnabled.
     */
    private fun getListLiveData() = (viewModel as ListViewModelEnabled<*>).listLiveData

    private fun Fragment.handleListToolbar(
        @StringRes titleRes: Int?,
        showToolbar: Boolean
    ) {
        // Without a toolbar, the app bar, the collapsing header and the diagonal layouts are all
        // hidden.
        if (!showToolbar) {
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout)?.hide()

            requireView().findViewById<CollapsingToolbarLayout>(R.id.listScreenCollapsingToolbar)?.hide()

            hideDiagonalLayouts()
        } else {
            requireView().findViewById<CollapsingToolbarLayout>(R.id.listScreenCollapsingToolbar)?.let {
                it.setCollapsedTitleTypeface(it.context.getFontCompat(R.font.title_font))
                it.setExpandedTitleTypeface(it.context.getFontCompat(R.font.title_font))
                titleRes?.let { res ->
                    it.title = getString(res)
                }
                // Posted, because lineCount is known only after the title has been laid out.
                it.post {
                    if (it.lineCount > 1) {
                        val params = it.layoutParams as AppBarLayout.LayoutParams
                        val extraLines = it.lineCount - 1
                        // Example: a title on 3 lines gives extraLines 2 and a factor of 1 + 2 ×
                        // 0.3 = 1.6. The height becomes dp56 in pixels × 1.6, truncated by toInt.
                        params.height = (it.context.resources.getDimension(R.dimen.dp56) *
                            (1 + extraLines * 0.3) // increase height by 30% per extra line
                            ).toInt()
                        it.layoutParams = params
                    }
                }
            }

            // The toolbar becomes the activity's support action bar, which assumes the host is an
            // AppCompatActivity.
            requireView().findViewById<Toolbar>(R.id.toolbar)?.let {
                (requireActivity() as AppCompatActivity).setSupportActionBar(it)
            }

            val adaptProfile = FeatureFlags.isDiagonalHeaderEnabled()
            if (adaptProfile) {

                requireView().findViewById<AppBarLayout>(R.id.appBarLayout)?.apply {
                    // The offset is 0 when the app bar is fully expanded and turns negative as it
                    // collapses. The diagonal view's height is dp20 plus this offset, clamped at
                    // 0. Example: if dp20 is 40px, an offset of -25 gives 15px, and an offset of
                    // -50 gives -10, which is clamped to 0.
                    addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
                        val diagonal = requireView()
                            .findViewById<SwpDiagonalLayout>(R.id.swpDiagonalContainer)
                        diagonal?.apply {
                            val params: ViewGroup.LayoutParams = layoutParams
                            val dynamicHeight = this@handleListToolbar
                                .context!!.resources.getDimension(R.dimen.dp20).toInt()
                            val intrinsicHeight = offset + dynamicHeight
                            params.height = if (intrinsicHeight <= 0) 0 else intrinsicHeight

                            layoutParams = params
                        }
                    })
                }


            } else {
                hideDiagonalLayouts()
            }
            // Insets are applied only on the toolbar-shown path.
            ToolbarHelper.applyInsets(this)
        }
    }

    /**
     * Looks up swpDiagonalContainer as both diagonal layout classes and hides whichever is found.
     */
    private fun Fragment.hideDiagonalLayouts() {
        requireView().findViewById<SwpDiagonalLayout>(R.id.swpDiagonalContainer)
            ?.hide()
        requireView().findViewById<SwpDiagonalOvaIconOverlayLayout>(R.id.swpDiagonalContainer)
            ?.hide()
    }
}
