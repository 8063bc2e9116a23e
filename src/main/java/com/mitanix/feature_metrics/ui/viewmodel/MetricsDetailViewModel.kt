/*
 * Wraps a repository's detail LiveData and derives display values from it: rendered description
 * text, link-availability flags and a formatted subtitle, each recomputed when the detail changes.
 * Progress follows the repository's loading state. Each resume asks the repository to retry, and
 * trackAction logs card actions with the current item id.
 */
package com.mitanix.feature_metrics.ui.viewmodel

import analytics.logAction
import android.text.Spanned
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.App
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.analytics.CardAction
import app.analytics.ContentAction
import app.analytics.MetricAction
import app.analytics.MetricsDetailAction
import metrics.MetricDetailViewModel
import metrics.model.MetricsDetailItem
import resources.MetricsStringIds
import app.session.UserSession

class MetricsDetailViewModel(
    private val repository: MetricDetailViewModel,
    private val firebaseAnalytics: FirebaseAnalytics,
    markdown: UserSession
) : ViewModel(), ProgressViewModel {

    val progress: MutableLiveData<Boolean> = MutableLiveData(false)
    override fun getProgressData() = progress

    /**
     * The repository's LiveData is cast without a type check, so its values are assumed to be
     * MetricsDetailItem or null.
     */
    @Suppress("UNCHECKED_CAST")
    val detail: LiveData<MetricsDetailItem?> = repository.liveData as LiveData<MetricsDetailItem?>
    val descriptionHtml: LiveData<Spanned?> =
        detail.map { item -> item?.text?.let { markdown.render(it) } }
    /**
     * False for a missing detail, a null URL or a blank one such as "  ". The same rule applies to
     * the store link below.
     */
    val hasWebLink: LiveData<Boolean> =
        detail.map { !it?.url.isNullOrBlank() }
    val subtitle: LiveData<String?> =
        detail.map { it?.let { App.instance.getString(MetricsStringIds.s_year, it.name) } }
    val hasGooglePlayLink: LiveData<Boolean> =
        detail.map { !it?.googlePlayUrl.isNullOrBlank() }

    init {
        mergeProgress(repository.loadingState)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Runs on every resume, not only the first, so the repository is asked to retry each time
        // the screen returns.
        repository.retry()
    }

    fun trackAction(action: CardAction) {
        // The item id is null when no detail is loaded yet.
        firebaseAnalytics.logAction(
            itemId = detail.value?.id?.toString(),
            action = action,
            event = ContentAction.Content,
            context = MetricAction.Metrics,
            screen = MetricsDetailAction.MetricsDetail
        )
    }
}
