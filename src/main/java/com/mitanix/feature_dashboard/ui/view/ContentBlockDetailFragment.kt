/*
 * Shows the details of one content block: an image gallery, a list of attachments, an attachment
 * editor and contact cards for email, Facebook, phone and website. Koin builds the view model from
 * the fragment's arguments. Observers push the view model's LiveData into the gallery, the
 * RecyclerView adapter and AttachmentHelper. Card clicks read the block's current value, log an
 * action event and pass the matching field to a context extension. The FragmentHooks calls run in
 * lifecycle order: attach in onCreate, bind in onViewCreated, restore in onActivityCreated.
 */
package com.mitanix.feature_dashboard.ui.view

import resources.DashboardBindingIds
import resources.ViewIds

import extensions.dialPhone
import access.timing.UtilsKt.ensureHttpPrefix
import extensions.sendEmail

import cybero.adapter.AttachmentAdapter

import android.os.Bundle
import android.view.View

import app.analytics.events2.ActionEvent
import app.analytics.events2.ContentBlockScreen
import app.databinding2.ContentBlockDetailBindingBase
import app.ui.animation.openUrl
import util.AttachmentHelper

import com.google.android.material.card.MaterialCardView
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.component_gallery.ui.view.GalleryDialogFragment
import com.mitanix.component_gallery.ui.view.ImageGalleryView
import com.mitanix.feature_dashboard.ui.viewmodel.ContentBlockDetailViewModel

import hooks.FragmentHooks

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ContentBlockDetailFragment :
    BaseFragment<ContentBlockDetailBindingBase>(DashboardBindingIds.contentBlockDetail), FragmentHooks {

    override val viewModel: ContentBlockDetailViewModel by viewModel {
        // The arguments bundle is passed as the only Koin parameter; a fragment without arguments
        // gets an empty parameter list.
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }
    /**
     * Holds the screen identifier that screenName returns.
     */
    private val toolbarConfig = ContentBlockScreen.ContentBlockDetail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachHooks(this)
    }

    override fun isToolbarVisible() = false

    /**
     * Evaluated on each access from the current view; null while no view exists.
     */
    override val views: List<View>? get() = run {
        // The third entry is the gallery's inner content view, found inside the ImageGalleryView,
        // not the gallery view itself.
        view?.let { v ->
            listOf<View>(
                v.findViewById(ViewIds.shareButton),
                v.findViewById(ViewIds.attachmentsHeader),
                v.findViewById<ImageGalleryView>(ViewIds.imageGallery)
                    .findViewById(ViewIds.galleryContent)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindHooks(this, view)

        // The contentBlock2 observer casts the adapter, which is only assigned below. This works
        // because LiveData holds back delivery until the view lifecycle is started, and by then
        // the adapter is set.
        observeViewModel()
        setupListeners()

        // Attachment taps give an untyped url. It is cast to String and given an http prefix if
        // needed before it is opened.
        binding.recyclerView.adapter = AttachmentAdapter { url ->
            requireContext().openUrl(ensureHttpPrefix(url as String))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        restoreHooks(this, savedInstanceState)
    }

    override val screenName get() = toolbarConfig

    // -----------------------------------------------------------------------
    // ViewModel observers
    // -----------------------------------------------------------------------

    private fun observeViewModel() {

        // The gallery is looked up again on each emission, so an emission that arrives while no
        // view exists changes nothing.
        viewModel.images.observe(viewLifecycleOwner) { images ->
            view?.findViewById<ImageGalleryView>(ViewIds.imageGallery)
                ?.images = images
        }

        // Attachments list
        viewModel.contentBlock2.observe(viewLifecycleOwner) { block ->
            (binding.recyclerView.adapter as AttachmentAdapter)
                .setItems(block?.attachments)
        }

        // Attachment UI controller
        viewModel.attachments.observe(viewLifecycleOwner) { files ->
            AttachmentHelper.setup(
                fragment = this,
                containerViewId = ViewIds.attachmentsContainer,
                files = files,
                onAdd = { viewModel.attachmentController.addAttachment(it) },
                onDelete = { viewModel.attachmentController.removeAttachment(it) }
            )
        }
    }

    // -----------------------------------------------------------------------
    // Click listeners
    // -----------------------------------------------------------------------

    private fun setupListeners() {

        // The dialog gets the tapped image plus the current image list, which is null if images
        // has not emitted yet.
        view?.findViewById<ImageGalleryView>(ViewIds.imageGallery)
            ?.onImageClickListener = { image, _ ->
                GalleryDialogFragment.newInstance(
                    this,
                    childFragmentManager,
                    image,
                    viewModel.images.value
                )
            }

        // Each card maps to a handler by field: phone → onThirdLinkClick, website →
        // onFourthLinkClick, email → onFirstLinkClick, Facebook → onSecondLinkClick.
        view?.findViewById<MaterialCardView>(ViewIds.phoneCard)?.setOnClickListener {
            onThirdLinkClick(it)
        }

        view?.findViewById<MaterialCardView>(ViewIds.websiteCard)?.setOnClickListener {
            onFourthLinkClick(it)
        }
        view?.findViewById<MaterialCardView>(ViewIds.emailCard)?.setOnClickListener {
            onFirstLinkClick(it)
        }
        view?.findViewById<MaterialCardView>(ViewIds.facebookCard)?.setOnClickListener {
            onSecondLinkClick(it)
        }
    }

    /**
     * Nothing happens, and no event is logged, when the block or its email is null. The same guard
     * holds in the other three handlers.
     */
    private fun onFirstLinkClick(view: View) {
        viewModel.contentBlock2.value
            ?.email
            ?.let {
                viewModel.logEvent(ActionEvent.SendEmail)
                requireContext().sendEmail(it)
            }
    }

    private fun onSecondLinkClick(view: View) {
        viewModel.contentBlock2.value
            ?.facebook
            ?.let {
                viewModel.logEvent(ActionEvent.OpenFacebook)
                // Facebook and website values are given an http prefix before opening, as with
                // attachment urls, so a bare domain still opens as a link.
                requireContext().openUrl(ensureHttpPrefix(it))
            }
    }

    private fun onThirdLinkClick(view: View) {
        viewModel.contentBlock2.value
            ?.phoneNumber
            ?.let {
                viewModel.logEvent(ActionEvent.CallTap)
                requireContext().dialPhone(it)
            }
    }

    private fun onFourthLinkClick(view: View) {
        viewModel.contentBlock2.value
            ?.website
            ?.let {
                viewModel.logEvent(ActionEvent.OpenWeb)
                requireContext().openUrl(ensureHttpPrefix(it))
            }
    }
}
