/*
 * Exposes one event's details to the detail screen as LiveData derived from the repository's
 * stream, and logs analytics for it. Whenever the event value changes, the event mapping also
 * points the custom link repository at that event's uuid, so customLinks follows the event being
 * shown. The loading states of both repositories are passed to mergeProgress once, at
 * construction. onStart asks the repository to retry and logs a ScreenView; addToCalendar and
 * track read the cached event value, so they pass nulls if nothing has been emitted yet.
 */
package com.mitanix.feature_event.ui.viewmodel

import analytics.logAction
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import access.timing.IntentsKt.addCalendarEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.event.model.Event
import app.event.model.LinkType
import app.navigation.EventNavigator
import app.event.EventDetailViewModel2 as EventDetailRepository
import app.session.UserSession as MarkdownRenderer
import app.repository.CustomLinksRepository
import app.analytics3.ContentEventKind
import app.analytics3.EventFilter
import app.analytics3.EventKind
import app.analytics3.TrackingAction

internal class EventDetailViewModel(
    private val repository: EventDetailRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val customLinkFilterRepository: CustomLinksRepository,
    val navigator: EventNavigator,
    markdown: MarkdownRenderer
) : ViewModel(), ProgressViewModel {

    private val isLoading = MutableLiveData(false)

    // Keeps the custom link filter pointed at the event being shown
    val event = repository.liveData.map { it as Event? }.map {
        // This side effect runs inside a LiveData map, so it fires once per new event value and
        // only while event has an active observer; a null event or uuid leaves the target
        // unchanged.
        it?.uuid?.let { uuid ->
            customLinkFilterRepository.setTargetUuid(uuid)
        }
        it
    }
    val customLinks = customLinkFilterRepository.liveData
    /**
     * Maps the raw repository stream rather than event, so the description renders whether or not
     * event is observed.
     */
    val description = repository.liveData.map { it as Event? }.map {
        it?.description?.let { text -> markdown.render(text) }
    }
    /**
     * A null event or null title gives false through the == true comparison; the flags below
     * follow the same pattern.
     */
    val hasTitle = event.map { it?.title?.isNotBlank() == true }
    val hasDescription = event.map { it?.details?.isNotBlank() == true }
    val hasFacebookLink = event.map {
        it?.link?.let { link ->
            link.isNotBlank() == (it.linkType == LinkType.FACEBOOK)
        } == true
    }
    val hasNonFacebookLink = event.map {
        it?.link?.let { link ->
            link.isNotBlank() == (it.linkType != LinkType.FACEBOOK)
        } == true
    }
    val hasImage = event.map { it?.image != null }
    val images = event.map { it?.images }

    override fun getProgressData(): MutableLiveData<Boolean> = isLoading

    init {
        mergeProgress(repository.loadingState, customLinkFilterRepository.loadingState)
    }

    fun addToCalendar(context: Context) {
        // event.value is read at call time, so a missing event makes every argument passed to the
        // calendar intent null.
        val start = event.value?.startTime?.millis
        val end = event.value?.endTime?.millis
        addCalendarEvent(
            context,
            start,
            end,
            event.value?.summary,
            event.value?.description,
            event.value?.locationName,
        )
    }

    fun track(action: TrackingAction) {
        // itemId is null when no event has been emitted yet.
        firebaseAnalytics.logAction(
            itemId = event.value?.id?.toString(),
            action = action,
            kind = EventFilter.Detail,
            contentKind = ContentEventKind.Content,
            filter = EventFilter.None
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Retrying on every start refetches the event; the ScreenView logged next uses whatever
        // event is cached at that moment.
        repository.retry()
        firebaseAnalytics.logAction(
            itemId = event.value?.id?.toString(),
            action = TrackingAction.ScreenView,
            kind = EventFilter.Detail,
            contentKind = ContentEventKind.Content,
            filter = EventFilter.None
        )
    }
}
