/*
 * Shows one guide's detail: its cover image, a list of attachment links and an attachment
 * container. The view model is built from the fragment arguments. attachLifecycle runs in
 * onCreate, and the header, observers, gallery tap handler and link adapter are wired in
 * onViewCreated. The guide LiveData fills the gallery and link list, and the loading LiveData
 * drives AttachmentHelper. Saved state goes to restoreState once the view state is restored.
 */
package com.mitanix.feature_about.ui.view

import app.analytics5.AboutScreen
import android.os.Bundle
import android.view.View
import attachments.AttachmentSupport
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.component_gallery.ui.view.GalleryDialogFragment
import com.mitanix.component_gallery.ui.view.ImageGalleryView
import app.guide.ui.GuideAdapter as GuideAttachmentAdapter
import com.mitanix.feature_about.ui.viewmodel.GuideDetailViewModel
import app.databinding3.FragmentGuideDetailBinding
import helpers.AttachmentHelper
import app.ui.animation.openUrl
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import res.LayoutIds
import res.ViewIds
import extensions.visibleIf

class GuideDetailFragment : BaseFragment<FragmentGuideDetailBinding>(LayoutIds.fragmentGuideDetail),
    AttachmentSupport {

    /**
     * Always false for this screen.
     */
    override val screenAttachmentButtonId: Boolean
        get() = false

    override val screenName: AboutScreen.GuideDetail = AboutScreen.GuideDetail

    /**
     * Built from the current view on each read; null while no view exists.
     */
    override val attachmentViews: List<View>? get() = run {
        view?.let {
            listOf(
                it.findViewById<View>(ViewIds.detailHeader),
                it.findViewById<View>(ViewIds.detailContent),
                it.findViewById<ImageGalleryView>(ViewIds.imageGallery).findViewById<View>(ViewIds.imageGalleryContent)
            )
        }
    }

    // The fragment arguments are handed to the view model as its parameters.
    override val viewModel: GuideDetailViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() }
    )

    private fun observeData() {
        // LiveData delivers values only once the view lifecycle is started, which comes after
        // onViewCreated, so the adapter set at the end of onViewCreated is already in place when
        // this observer casts it.
        viewModel.guideLiveData.observe(viewLifecycleOwner) {
            // A null guide or a missing cover sets the images to null rather than keeping old
            // ones.
            view?.findViewById<ImageGalleryView>(ViewIds.imageGallery)?.images = it?.coverImage?.let { listOf(it) }
            // Null attachments leave the subtitle and the list as they were. An empty list hides
            // the subtitle.
            it?.attachments?.let { attachments ->
                binding.subtitleText.visibleIf(attachments.isNotEmpty())
                (binding.recyclerView.adapter as GuideAttachmentAdapter).setItems(attachments)
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            // Each emitted value is passed on with open and download callbacks that both go
            // through the view model's navigator.
            AttachmentHelper.showAttachments(
                this,
                ViewIds.attachmentContainer,
                it,
                { viewModel.navigator.openAttachment(it) },
                { viewModel.navigator.downloadAttachment(it) }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before any view exists.
        attachLifecycle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachHeader(view)
        observeData()
        view.findViewById<ImageGalleryView>(ViewIds.imageGallery)
            .onImageClickListener = { image, _ ->
                GalleryDialogFragment.newInstance(this, childFragmentManager, image, null)
            }

        binding.recyclerView.adapter = GuideAttachmentAdapter {
            // The screen view is logged before the clicked item is cast to a String and opened as
            // a URL.
            viewModel.logScreenView()
            requireContext().openUrl(it as String)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The bundle may be null on first creation and is passed on unchanged.
        restoreState(savedInstanceState)
    }
}
