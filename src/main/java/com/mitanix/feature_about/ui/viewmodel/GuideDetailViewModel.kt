/*
 * Shows one guide, rendering its text as Markdown, and keeps a custom-link filter pointed at that
 * guide. The guide source flows through guideLiveData, which sets the filter's target, into
 * contentLiveData. Progress merges the guide list source with the filter's loading state. A fetch
 * runs on every resume.
 */
package com.mitanix.feature_about.ui.viewmodel

import app.about.GuideDetailLiveData
import analytics.logAction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.analytics5.AboutScreen
import app.analytics5.ActionEvent
import app.repository.CustomLinksRepository
import io.noties.markwon.Markwon
import navigation.RetailerRepository

class GuideDetailViewModel(
    private val repository: GuideDetailLiveData,
    markdown: Markwon,
    private val customLinkFilterRepository: CustomLinksRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    val navigator: RetailerRepository
) : ViewModel(), ProgressViewModel {
    val progress = MutableLiveData(false)
    override fun getProgressData() = progress
    val loading = customLinkFilterRepository.liveData

    // Points the link filter at the guide being shown
    val guideLiveData = repository.guideSource.map {
        // Map bodies run only while guideLiveData has an active observer; a null guide or uuid
        // leaves the filter target as it was.
        it?.uuid?.let { uuid -> customLinkFilterRepository.setTargetUuid(uuid) }
        it
    }

    val contentLiveData = guideLiveData.map {
        // A guide with null text yields null content rather than an empty render.
        it?.text?.let { text -> markdown.toMarkdown(text) }
    }

    fun logScreenView() {
        firebaseAnalytics.logAction(
            action = ActionEvent.ScreenView,
            screenName = AboutScreen.GuideDetail
        )
    }

    init {
        // Runs once at construction, so both sources feed progress before any resume.
        mergeProgress(repository.listSource, customLinkFilterRepository.loadingState)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Refetches on every resume, so each return to the screen reloads the guide.
        repository.fetch()
    }
}
