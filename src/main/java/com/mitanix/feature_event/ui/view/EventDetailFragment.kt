/*
 * Shows the detail screen for one event. The view model is built from the fragment's arguments.
 * Once the view exists, the fragment sets up the header, observes the view model's event, images
 * and custom links, and attaches handlers to the action cards. Most card handlers read the event
 * value at tap time, so a tap made before the event has loaded does nothing. The calendar card is
 * the exception and calls the view model without checking the event.
 */
package com.mitanix.feature_event.ui.view

import app.analytics3.TrackingAction as EventAnalytics
import app.analytics3.EventFilter as Screen
import android.os.Bundle
import android.view.View
import attachments.AttachmentSupport as AnimatedFragment
import app.ui.animation.openUrl as openInBrowser
import com.google.android.material.card.MaterialCardView
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.component_gallery.ui.view.GalleryDialogFragment
import com.mitanix.component_gallery.ui.view.ImageGalleryView
import com.mitanix.swp.R
import com.mitanix.feature_event.ui.viewmodel.EventDetailViewModel
import event.detail.binding.EventDetailBinding
import helpers.AttachmentHelper.showAttachments as addItems
import app.event.model.Event
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import access.timing.IntentsKt
import util.Nullables.invokeIfBothNotNull as safeLet
import extensions.sendEmail
import utils.share
import utils.toWebUrl

internal class EventDetailFragment : BaseFragment<EventDetailBinding>(R.layout.fragment_event_detail), AnimatedFragment {
    override val viewModel: EventDetailViewModel by viewModel {
        // The arguments Bundle is the view model's parameter when present; otherwise no parameters
        // are passed.
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    override val screenName = Screen.Detail

    override val screenAttachmentButtonId: Boolean = false

    // Looked up on each access; null while the fragment has no view.
    private val optionalViews get() = run {
        // The list always holds four views in a fixed order: title, subtitle, the gallery's pager,
        // then the details container.
        view?.let { root ->
            listOf(
                root.findViewById<View>(R.id.headerTitle),
                root.findViewById<View>(R.id.headerSubtitle),
                root.findViewById<ImageGalleryView>(R.id.gallery).findViewById<View>(R.id.view_pager),
                root.findViewById<View>(R.id.detailsContainer),
            )
        }
    }

    /**
     * Exposes the views from optionalViews through the AnimatedFragment interface.
     */
    override val attachmentViews: List<View>? get() = optionalViews

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachLifecycle()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // view is non-null at this point, so the later view?.findViewById lookups in
        // setupClickListeners find the cards.
        attachHeader(view)
        observeState()
        setupClickListeners()

        // The dialog gets the tapped image plus whatever list images currently holds, which may
        // still be null.
        view.findViewById<ImageGalleryView>(R.id.gallery).onImageClickListener = { image, _ ->
            GalleryDialogFragment.newInstance(this, childFragmentManager, image, viewModel.images.value)
        }

        // Runs on every view creation, so coming back from the back stack tracks DetailView again.
        viewModel.track(EventAnalytics.DetailView)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        restoreState(savedInstanceState)
    }

    private fun observeState() {
        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed
        // and added again with the next view. A null event sets the label text to null.
        viewModel.event.observe(viewLifecycleOwner) { event: Event? ->
            binding.labelText.text = event?.formatLabel(requireContext())
        }
        viewModel.images.observe(viewLifecycleOwner) { images ->
            view?.findViewById<ImageGalleryView>(R.id.gallery)?.images = images
        }
        // Every emission passes the whole URL list to addItems. The open and opened callbacks go
        // through the navigator.
        viewModel.customLinks.observe(viewLifecycleOwner) { urls ->
            addItems(
                this,
                R.id.linksContainer,
                urls,
                { viewModel.navigator.openLink(it) },
                { viewModel.navigator.onLinkOpened(it) },
            )
        }
    }

    private fun setupClickListeners() {
        view?.findViewById<MaterialCardView>(R.id.shareCard)?.setOnClickListener {
            // CardTap is tracked only when shareUrl is present. A null event or a null URL leaves
            // the tap silent.
            viewModel.event.value?.shareUrl?.let { url ->
                viewModel.track(EventAnalytics.CardTap)
                requireContext().share(url)
            }
        }
        view?.findViewById<MaterialCardView>(R.id.websiteCard)?.setOnClickListener {
            viewModel.event.value?.websiteUrl?.let { url ->
                viewModel.track(EventAnalytics.OpenWeb)
                // The website and more-info cards open the same websiteUrl but track different
                // actions.
                requireContext().openInBrowser(url.toWebUrl())
            }
        }
        view?.findViewById<MaterialCardView>(R.id.emailCard)?.setOnClickListener {
            // This is the only card that sends no analytics action.
            viewModel.event.value?.email?.let { email ->
                requireContext().sendEmail(email)
            }
        }
        view?.findViewById<MaterialCardView>(R.id.moreInfoCard)?.setOnClickListener {
            viewModel.event.value?.websiteUrl?.let { url ->
                viewModel.track(EventAnalytics.MoreTap)
                requireContext().openInBrowser(url.toWebUrl())
            }
        }
        view?.findViewById<MaterialCardView>(R.id.mapCard)?.setOnClickListener {
            val event = viewModel.event.value ?: return@setOnClickListener
            // NavigateTap is tracked as soon as a location exists. If latitude is null and
            // longitude is 12.5, the tap is tracked but safeLet skips openMap.
            event.location?.let { location ->
                viewModel.track(EventAnalytics.NavigateTap)
                safeLet(location.latitude, location.longitude) { latitude: Double, longitude: Double ->
                    IntentsKt.openMap(requireContext(), latitude, longitude, event.title)
                }
            }
        }
        view?.findViewById<MaterialCardView>(R.id.calendarCard)?.setOnClickListener {
            // Tracks and calls addToCalendar even when no event has loaded yet.
            viewModel.track(EventAnalytics.AddToCalendar)
            viewModel.addToCalendar(requireContext())
        }
    }
}
