/*
 * Shows one retailer from the view model's placeLiveData, with an image gallery and cards for
 * website, phone, email and Facebook. The FeatureHost hooks run in lifecycle order: initFeature in
 * onCreate, bindFeature in onViewCreated and restoreFeature in onActivityCreated. A skeleton
 * covers the divider until placeLiveData first emits. Each card handler logs its action first,
 * then acts on the latest place value, so a missing place or field leaves only the log entry.
 */
package com.mitanix.feature_about.ui.view

import app.analytics5.AboutScreen
import app.analytics5.ActionEvent
import android.os.Bundle
import android.view.View
import com.google.android.material.card.MaterialCardView
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.component_gallery.ui.view.GalleryDialogFragment
import com.mitanix.component_gallery.ui.view.ImageGalleryView
import com.mitanix.feature_about.ui.viewmodel.RetailerDetailViewModel
import app.databinding3.RetailerDetailBinding
import features.FeatureHost
import app.ui.animation.openUrl as sendUrl
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.ethanhua.skeleton.Skeleton
import com.mitanix.baseapp.domain.entity.Image
import res.ColorIds
import res.LayoutIds
import res.ViewIds
import extensions.dialPhone
import access.timing.UtilsKt.ensureHttpPrefix
import extensions.sendEmail
import com.mitanix.baseapp.ui.view.fragment.viewScoped

class RetailerDetailFragment : BaseFragment<RetailerDetailBinding>(LayoutIds.retailerDetail), FeatureHost {
    // The fragment arguments are handed to the view model as Koin parameters
    override val viewModel by viewModel<RetailerDetailViewModel> { arguments?.let { parametersOf(it) } ?: parametersOf() }

    override val screenName = AboutScreen.RetailerDetail
    /**
     * The skeleton loads the detailItem layout over binding.divider in the skeleton colour and is
     * shown as soon as it is first created.
     */
    private val sectionBuilder by viewScoped { Skeleton.bind(binding.divider).load(LayoutIds.detailItem).color(ColorIds.skeleton).show() }

    /**
     * Read from the current view on each access, so it is null before onViewCreated or after the
     * view is gone.
     */
    override val loadingViews get() = run {
        // The gallery placeholder is looked up inside the gallery view rather than from the
        // fragment root.
        view?.run {
            listOf(
                findViewById<View>(ViewIds.loadingHeader),
                findViewById<View>(ViewIds.loadingDetail),
                binding.phoneText, binding.nameText,
                findViewById<ImageGalleryView>(ViewIds.imageGallery).findViewById<View>(ViewIds.galleryPlaceholder)
            )
        }
    }

    private fun observeRetailer() {
        sectionBuilder.show()
        // Observing with viewLifecycleOwner ties the observer to the view. Every emission hides
        // the skeleton, even a null place, and the gallery receives only the entries that are
        // Image instances, or null when the place or its images are null.
        viewModel.placeLiveData.observe(viewLifecycleOwner) { place ->
            sectionBuilder.hide()
            view?.findViewById<ImageGalleryView>(ViewIds.imageGallery)?.images = place?.images?.filterIsInstance<Image>()
        }
    }

    private fun setupListeners() {
        // The clicked image and the full Image list from the current place are passed to the
        // dialog; the second lambda argument is ignored.
        view?.findViewById<ImageGalleryView>(ViewIds.imageGallery)?.onImageClickListener = { image, _ ->
            GalleryDialogFragment.newInstance(this, childFragmentManager, image, viewModel.placeLiveData.value?.images?.filterIsInstance<Image>())
        }
        view?.findViewById<MaterialCardView>(ViewIds.webCard)?.setOnClickListener { v -> onWebsiteClicked(v) }
        view?.findViewById<MaterialCardView>(ViewIds.callCard)?.setOnClickListener { v -> onCallClicked(v) }
        view?.findViewById<MaterialCardView>(ViewIds.emailCard)?.setOnClickListener { v -> onEmailClicked(v) }
        view?.findViewById<MaterialCardView>(ViewIds.facebookCard)?.setOnClickListener { v -> onFacebookClicked(v) }
    }

    /**
     * This must run before bindFeature in onViewCreated and restoreFeature in onActivityCreated,
     * which follow it in the lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFeature(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindFeature(this, view)
        observeRetailer()
        setupListeners()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        restoreFeature(this, savedInstanceState)
    }

    /**
     * The action is logged even when the place has no url; the url is passed through
     * ensureHttpPrefix before it is opened.
     */
    private fun onWebsiteClicked(view: View) {
        viewModel.logAction(ActionEvent.OpenWeb)
        viewModel.placeLiveData.value?.url?.let { requireContext().sendUrl(ensureHttpPrefix(it)) }
    }

    private fun onFacebookClicked(view: View) {
        viewModel.logAction(ActionEvent.OpenFacebook)
        viewModel.placeLiveData.value?.facebook?.let { requireContext().sendUrl(ensureHttpPrefix(it)) }
    }

    /**
     * dialPhone receives the raw phone value with no prefixing, unlike the two link handlers.
     */
    private fun onCallClicked(view: View) {
        viewModel.logAction(ActionEvent.CallTap)
        viewModel.placeLiveData.value?.phone?.let { requireContext().dialPhone(it) }
    }

    private fun onEmailClicked(view: View) {
        viewModel.logAction(ActionEvent.EmailTap)
        viewModel.placeLiveData.value?.email?.let { requireContext().sendEmail(it) }
    }
}
