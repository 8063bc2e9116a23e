package com.mitanix.feature_neighbours.ui.viewmodel

import analytics.logAction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.analytics.events.ContentEvent
import app.analytics.events.NeighbourEvent
import app.analytics.events.NeighboursScreen
import app.analytics.events.UiEvent
import app.session.UserSession
import app.neighbours.NeighbourCompanyRepository

/**
 * [NeighbourDetailViewModel] drives the Neighbour Detail screen.
 *
 * Exposes the company and its fields for the view to render.
 */
class NeighbourDetailViewModel(
    private val repository: NeighbourCompanyRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    markdown: UserSession,
) : ViewModel(), ProgressViewModel {

    /**
     * Starts false, so no progress indicator shows before the first load.
     */
    private val progressData = MutableLiveData(false)
    override fun getProgressData() = progressData

    /** A signal indicating a refresh of the company. */
    val refreshSignal = repository.refreshSignal

    /** Currently displayed company. */
    val company = repository.company

    /** Description rendered from markdown, or null when the company has none. */
    val descriptionHtml = repository.company.map { company ->
        company.content?.let { markdown.render(it) }
    }

    /** Presence flags for contact methods. */
    val phonePresence = company.map { !it.phone.isNullOrBlank() }
    /**
     * Blank values count as absent, so an all-space field hides its contact action just like a
     * missing one.
     */
    val urlPresence = company.map { !it.url.isNullOrBlank() }
    val emailPresence = company.map { !it.email.isNullOrBlank() }
    val facebookPresence = company.map { !it.facebook.isNullOrBlank() }
    val linkedinPresence = company.map { !it.linkedin.isNullOrBlank() }

    init {
        // Registers the repository's refresh signal with the progress handling, so a refresh can
        // drive the progress state.
        mergeProgress(refreshSignal)
    }

    /**
     * Logs a UI action for analytics.
     */
    fun trackAction(action: UiEvent) {
        // The item key is null when no company has loaded yet; the event is still logged.
        firebaseAnalytics.logAction(
            action = action,
            actionItemType = NeighbourEvent.Neighbour,
            actionItemKey = company.value?.id?.toString(),
            eventSource = NeighboursScreen.NeighboursDetail,
            listType = ContentEvent.Content
        )
    }

    /** Logs the detail view and refreshes the company on each resume. */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        trackAction(UiEvent.DetailView)
        // Logged before the refresh, so the detail view is recorded even if loading fails.
        repository.refresh()
    }
}
