/*
 * Shows one neighbouring company's details. The view model, built from the fragment arguments,
 * exposes a company LiveData; its category and image fill the screen. Five cards open the
 * company's website, email, phone, Facebook and LinkedIn entries. Each click handler logs an
 * analytics event and then reads the company's current value. It passes the field to Custom Tabs,
 * sendEmail or dialPhone only when that field is non-null. Injection runs in three lifecycle
 * steps: the fragment in onCreate, the view in onViewCreated and the saved state in
 * onActivityCreated.
 */
package com.mitanix.feature_neighbours.ui.view

import app.analytics.events.NeighboursScreen
import app.analytics.events.UiEvent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import browser.CustomTabs
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.card.MaterialCardView
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.component_gallery.ui.view.GalleryDialogFragment
import com.mitanix.component_gallery.ui.view.ImageGalleryView
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourDetailViewModel
import app.databinding.NeighbourDetailBinding
import injection.Injectable
import access.timing.IntentsKt.dialPhone
import access.timing.UtilsKt.ensureHttpPrefix
import access.timing.IntentsKt.sendEmail
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resources.IdResources
import resources.NeighboursBindingIds

class NeighbourDetailFragment : BaseFragment<NeighbourDetailBinding>(NeighboursBindingIds.fragment_neighbour_detail),
    Injectable {

    // The fragment arguments are handed to the view model as parameters
    override val viewModel: NeighbourDetailViewModel by viewModel {
        // With no arguments set, the view model gets an empty parameter list instead of failing.
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    override val screenName = NeighboursScreen.NeighboursDetail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection of the fragment itself runs once per fragment instance, after the base class
        // has restored its own state.
        injectFragment(this)
    }

    /**
     * The list is built from the current view each time it is read. It is null while no view
     * exists.
     */
    override val visibleViews get() = run {
        view?.let { view ->
            listOf(
                view.findViewById<View>(
                    IdResources.detail_header
                ),
                binding.phoneText,
                binding.titleText,
                view.findViewById<ImageGalleryView>(IdResources.image_gallery).findViewById<View>(
                    IdResources.gallery_image
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is injected before the observers and listeners below look up child views.
        injectView(this, view)

        view.findViewById<CollapsingToolbarLayout>(IdResources.collapsing_toolbar)?.apply {
            // A one-space title leaves the collapsing toolbar showing no readable title text.
            title = " "
        }

        // Observe the company and fill the UI with it
        observeCompany()

        // Set up onClickListeners
        setupClickListeners()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onActivityCreated runs after onViewCreated, so the saved state is injected once the view
        // is already set up.
        injectState(this, savedInstanceState)
    }

    /**
     * Data changes in the company object should be updated into the UI
     *
     */
    private fun observeCompany() {
        // Bound to viewLifecycleOwner, so the observer stops with the view and a new one is added
        // each time the view is recreated.
        viewModel.company.observe(viewLifecycleOwner, {
            view?.findViewById<TextView>(IdResources.category_text)?.apply {
                text = it.category
            }
            // A null image sets the gallery's images to null; otherwise the gallery gets a
            // one-element list holding that image.
            view?.findViewById<ImageGalleryView>(IdResources.image_gallery)?.images = it.image?.let {
                listOf(
                    it
                )
            }
        })
    }

    /**
     * OnClick listeners goes into the below function
     *
     */
    private fun setupClickListeners() {
        // Set up a click listener for the image gallery so you can view images
        // in fullscreen dialog
        view?.findViewById<ImageGalleryView>(IdResources.image_gallery)
            ?.onImageClickListener = { image, _ ->
                GalleryDialogFragment.newInstance(
                    this,
                    childFragmentManager,
                    image,
                    null
                )
            }
        // Set the click listeners for the 5 links in the details page
        view?.findViewById<MaterialCardView>(IdResources.website_card)
            ?.setOnClickListener {
                // The website card opens the company's url.
                onLinkClick(
                    this,
                    it
                )
            }
        view?.findViewById<MaterialCardView>(IdResources.email_card)
            ?.setOnClickListener {
                // The email card hands the address to sendEmail together with two empty strings.
                onEmailClick(
                    this,
                    it
                )
            }
        view?.findViewById<MaterialCardView>(IdResources.phone_card)
            ?.setOnClickListener {
                // The phone card passes the number to dialPhone.
                onPhoneClick(
                    this,
                    it
                )
            }
        view?.findViewById<MaterialCardView>(IdResources.facebook_card)
            ?.setOnClickListener {
                // The facebook card is routed to onWebsiteClick, which opens the facebook field.
                onWebsiteClick(
                    this,
                    it
                )
            }
        view?.findViewById<MaterialCardView>(IdResources.linkedin_card)
            ?.setOnClickListener {
                // The linkedin card is routed to onMapClick, which opens the linkedin field.
                onMapClick(
                    this,
                    it
                )
            }
    }

    private fun onLinkClick(fragment: NeighbourDetailFragment, it: View?) {
        // The event is tracked before the null check, so a tap is logged even when no company or
        // url is loaded and nothing opens.
        viewModel.trackAction(UiEvent.OpenWeb)
        val url = viewModel.company.value?.url
        if (url != null) {
            // The url gets an http prefix through ensureHttpPrefix before Custom Tabs launches it.
            CustomTabs.launch(
                fragment.requireContext(),
                ensureHttpPrefix(url)
            )
        }
    }

    private fun onEmailClick(fragment: NeighbourDetailFragment, it: View?) {
        viewModel.trackAction(UiEvent.EmailTap)
        // If no company has been emitted yet, or it has no email, the tap does nothing beyond
        // tracking.
        viewModel.company.value?.email?.let {
            sendEmail(
                fragment.requireContext(),
                it, "", ""
            )
        }
    }

    private fun onPhoneClick(fragment: NeighbourDetailFragment, it: View?) {
        viewModel.trackAction(UiEvent.CallTap)
        // The number is read from the latest company value at tap time, not at bind time.
        viewModel.company.value?.phone?.let {
            dialPhone(
                fragment.requireContext(),
                it
            )
        }
    }

    private fun onWebsiteClick(fragment: NeighbourDetailFragment, it: View?) {
        viewModel.trackAction(UiEvent.OpenFacebook)
        // The company is read once per tap, so the value checked for null is the same one that
        // gets launched.
        val facebook = viewModel.company.value?.facebook
        if (facebook != null) {
            CustomTabs.launch(
                fragment.requireContext(),
                ensureHttpPrefix(facebook)
            )
        }
    }

    private fun onMapClick(fragment: NeighbourDetailFragment, it: View?) {
        viewModel.trackAction(UiEvent.OpenOnLinkedIn)
        // The LinkedIn address goes through the same prefix and launch path as the website and
        // Facebook links.
        val linkedin = viewModel.company.value?.linkedin
        if (linkedin != null) {
            CustomTabs.launch(
                fragment.requireContext(),
                ensureHttpPrefix(linkedin)
            )
        }
    }
}
