/*
 * Shows one retailer picked by placeId from the place service's list, deriving per-field LiveData
 * from it. Every derived value is null until the list holds a place with that id. Content is
 * rendered as Markdown, and categories are joined into a single string. Each resume logs a
 * detail-view analytics event labelled with the place id.
 */
package com.mitanix.feature_about.ui.viewmodel

import app.about.RetailerService
import analytics.logAction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.content.Place
import app.analytics5.AboutScreen
import app.analytics5.ActionEvent
import app.analytics5.ContentEvent
import app.analytics5.Section
import io.noties.markwon.Markwon
import app.result.Result

class RetailerDetailViewModel(
    private val placeId: Long,
    placesRepository: RetailerService,
    private val firebaseAnalytics: FirebaseAnalytics,
    markdown: Markwon
) : ViewModel(), ProgressViewModel {
    val progress = MutableLiveData(false)
    override fun getProgressData() = progress

    // The place with this screen's id, or null while the list is not loaded
    @Suppress("UNCHECKED_CAST")
    val placeLiveData = (placesRepository.liveData as LiveData<List<Place>?>).map {
        it?.firstOrNull { it.id == placeId }
    }
    val addressLiveData = placeLiveData.map {
        // True when the place's phone is non-blank; null when there is no place.
        it?.phone?.isNotBlank()
    }
    val emailLiveData = placeLiveData.map {
        it?.email?.isNotBlank()
    }
    val phoneLiveData = placeLiveData.map {
        // Reports whether the place's facebook field is non-blank.
        it?.facebook?.isNotBlank()
    }
    val nameLiveData = placeLiveData.map {
        // Joins category names with the default ", " separator, so categories A and B give "A, B";
        // an empty list gives "".
        it?.categories?.joinToString { it.name }
    }
    val descriptionLiveData = placeLiveData.map {
        it?.content?.let { content -> markdown.toMarkdown(content) }
    }
    val websiteLiveData = placeLiveData.map {
        it?.url?.isNotBlank()
    }

    /**
     * Arguments are positional: a success result, the place id as label, the action, then fixed
     * section, context and screen.
     */
    fun logAction(action: ActionEvent) {
        firebaseAnalytics.logAction(
            Result.Success.INSTANCE,
            "$placeId",
            action,
            Section.Place,
            ContentEvent.Content,
            AboutScreen.RetailerDetail
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Fires on every resume, so returning to the screen logs another detail view.
        logAction(ActionEvent.DetailView)
    }
}
