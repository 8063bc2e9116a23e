/*
 * Builds the metrics detail view model around a metric detail object that Koin resolves with the
 * metric id as its parameter, plus analytics and the user session.
 */
package app.di.viewmodel

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_metrics.ui.viewmodel.MetricsDetailViewModel
import metrics.MetricDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import app.session.UserSession

internal object MetricsDetailViewModelFactory {
    fun create(koinScope: Scope, params: ParametersHolder): MetricsDetailViewModel {
        // The id defaults to 0 when no Bundle or no metricsId key is passed.
        val (savedStateHandle: Bundle?) = params
        return MetricsDetailViewModel(
            koinScope.get<MetricDetailViewModel> { parametersOf(savedStateHandle?.getLong("metricsId") ?: 0L) },
            koinScope.get<FirebaseAnalytics>(),
            koinScope.get<UserSession>()
        )
    }
}
