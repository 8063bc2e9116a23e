/*
 * Shows gallery images in a two-column, vertically scrolling staggered grid, with a
 * GalleryListViewModel built from the fragment arguments. Tapping an item opens a
 * GalleryDialogFragment with the tapped file and the files of every currently loaded item.
 * getItemInfo turns a list position into the gallery widget type plus that item's id, read from
 * the view model's current list. Loading only sets the isBusy flag, and no skeleton loader is
 * supplied.
 */
package com.mitanix.feature_about.ui.view

import analytics.ScreenName
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.fragment.ListScreen
import com.mitanix.component_gallery.ui.view.GalleryDialogFragment
import app.guide.ui.GalleryAdapter
import com.mitanix.feature_about.ui.viewmodel.GalleryListViewModel
import app.content.Gallery2 as Gallery
import app.databinding3.GalleryListBinding
import app.gallery.GalleryDestination
import com.ethanhua.skeleton.SkeletonScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import res.LayoutIds
import res.ListLayoutIds
import res.ViewIds
import widget.WidgetType

class GalleryListFragment : BaseFragment<GalleryListBinding>(LayoutIds.fragmentGalleryList), ListScreen {
    // The fragment arguments are handed to the view model as its parameters.
    override val viewModel: GalleryListViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() }
    )
    override val screenName: ScreenName = GalleryDestination.GalleryList
    /**
     * Changed only through setLoadingEnabled below.
     */
    override var isBusy: Boolean = false
    override val loader: SkeletonScreen? = null
    /**
     * This is read on each access, so it is null while the view does not exist.
     */
    override val hostView: View? get() = view
    override val adapter: GalleryAdapter by lazy {
        GalleryAdapter { selectedImage ->
            val images = (selectedImage as Gallery).file ?: return@GalleryAdapter Unit
            // This is null if no list has loaded yet, and items without a file are dropped, so the
            // dialog's list can be shorter than the grid.
            val imageList = viewModel.listLiveData.liveData.value?.mapNotNull { (it as Gallery).file }

            GalleryDialogFragment.newInstance(this, childFragmentManager, images, imageList)
        }
    }

    override fun setLoadingEnabled(enabled: Boolean) {
        isBusy = enabled
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first.
        requestDiagonalLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListScreen(ListLayoutIds.galleryList)
        // Two spans, so items fill two vertical columns.
        view.findViewById<RecyclerView>(ViewIds.galleryRecyclerView).layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun getItemInfo(itemPosition: Int): Pair<WidgetType, Any>? {
        // Null when no list has loaded or the position is out of range. For example, position 5 in
        // a 3-item list gives null from getOrNull.
        return viewModel.listLiveData.liveData.value
            ?.getOrNull(itemPosition)
            ?.let { (it as Gallery).id }
            ?.let { WidgetType.GALLERY to it }
    }
}
