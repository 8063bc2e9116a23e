/*
 * Shows one metrics detail item. The view model is built from the fragment arguments, and the
 * fragment observes its detail LiveData to fill the image gallery or show an error toast. Clicks
 * on the share button and the header image log an analytics action, then open the detail's links.
 * Hooks are attached in onCreate, bound to the view in onViewCreated and restored in
 * onViewStateRestored, and they receive the views listed in viewList.
 */
package com.mitanix.feature_metrics.ui.view

import android.os.Bundle
import android.view.View
import app.ui.animation.openUrl
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.component_gallery.ui.view.GalleryDialogFragment
import com.mitanix.component_gallery.ui.view.ImageGalleryView
import com.mitanix.feature_metrics.ui.viewmodel.MetricsDetailViewModel
import metrics.databinding.MetricsDetailBinding
import metrics.model.MetricsDetailItem
import app.util.ToastUtil
import com.mitanix.baseapp.AppStrings
import app.analytics.CardAction
import app.analytics.MetricsDetailAction
import hooks.FragmentHooks
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resources.MetricsBindingIds
import resources.MetricsViewIds
import access.timing.UtilsKt.ensureHttpPrefix

class MetricsDetailFragment :
    BaseFragment<MetricsDetailBinding>(
        layoutId = MetricsBindingIds.layoutMetricsDetail
    ),
        FragmentHooks {

    // Views handed to the fragment hooks, or null while no view exists
    private val viewList get() = run {
        // Recomputed on every read, so the lookups run again each time. The result is null before
        // the view is created or after it is destroyed.
        view?.run {
            listOf(
                findViewById<View>(MetricsViewIds.tabBarContainer),
                findViewById<View>(MetricsViewIds.fragmentContainer),
                binding.subtitleText,
                findViewById<ImageGalleryView>(MetricsViewIds.imageGallery).findViewById<View>(
                    MetricsViewIds.galleryViewPager
                )
            )
        }
    }

    /**
     * Passes the arguments bundle as the only injection parameter when it is present, and
     * otherwise an empty parameter list.
     */
    override val viewModel: MetricsDetailViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() }
    )

    override val views: List<View?>? get() = viewList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachHooks(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindHooks(this, view)
        observeDetail()
        setupViews()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        restoreHooks(this, savedInstanceState)
    }


    private fun setupViews() {

        // The gallery list is read from the view model at click time, so the dialog gets the
        // detail loaded at that moment, or null if none is loaded.
        view?.findViewById<ImageGalleryView>(MetricsViewIds.imageGallery)?.let { gallery ->
            gallery.onImageClickListener = { image, _ ->
                GalleryDialogFragment.newInstance(
                    this, childFragmentManager, image, viewModel.detail.value?.gallery
                )
            }
        }
        // The share button opens the website link, and the header image opens the store link.
        binding.shareButton.setOnClickListener(::openWebsite)
        binding.headerImage.setOnClickListener(::openGooglePlay)
    }

    private fun openGooglePlay(view: View) {
        // The action is logged even when no detail or link is loaded. Only opening the URL needs
        // both to be present.
        viewModel.trackAction(CardAction.OpenWeb)
        viewModel.detail.value?.let { detail ->
            detail.googlePlayUrl?.let {
                requireContext().openUrl(
                    ensureHttpPrefix(it)
                )
            }
        }
    }

    private fun openWebsite(view: View) {
        viewModel.trackAction(CardAction.OpenWeb)
        viewModel.detail.value?.let { detail ->
            detail.url?.let {
                requireContext().openUrl(
                    ensureHttpPrefix(it)
                )
            }
        }
    }

    override val screenName: MetricsDetailAction.MetricsDetail =
        MetricsDetailAction.MetricsDetail

    private fun observeDetail() {
        // Tied to the view lifecycle, so updates stop once the view is destroyed. A null detail
        // also clears the gallery images.
        viewModel.detail.observe(viewLifecycleOwner) { detail: MetricsDetailItem? ->
            // A detail that could not be fetched shows the app's error.
            if (detail == null) ToastUtil.INSTANCE.showRes(AppStrings.GENERIC_ERROR, null)
            view?.findViewById<ImageGalleryView>(MetricsViewIds.imageGallery)
                ?.images = detail?.gallery
        }
    }
}
