/*
 * Builds the content block detail view model by first resolving a ContentBlockDetailRepository
 * with an id and a dashboard tab read from the Bundle. That repository is then combined with
 * analytics and the user session from the scope.
 */
package app.di.viewmodel

import android.os.Bundle
import app.dashboard.ContentBlockDetailRepository
import app.model.ScreenTab
import app.session.UserSession
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_dashboard.ui.viewmodel.ContentBlockDetailViewModel
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

internal object ContentBlockDetailViewModelFactory : Function2<Scope, ParametersHolder, ContentBlockDetailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentBlockDetailViewModel {
        val (bundle: Bundle) = parameters

        // Koin calls this lambda to supply the repository's parameters. A missing "contentBlockId"
        // reads as 0, and a missing or non-ScreenTab "dashboardType" falls back to MAINBOARD; for
        // example, a bundle holding only id 42 yields (42, MAINBOARD).
        val repositoryParameters = {
            parametersOf(
                bundle?.getLong("contentBlockId") ?: 0L,
                bundle?.getSerializable("dashboardType") as? ScreenTab ?: ScreenTab.MAINBOARD
            )
        }

        // The repository definition receives a Long and then a ScreenTab, in that order.
        val contentBlockDetailRepository = scope.get<ContentBlockDetailRepository>(
            parameters = repositoryParameters
        )

        return ContentBlockDetailViewModel(
            contentBlockDetailRepository = contentBlockDetailRepository,
            analytics = scope.get<FirebaseAnalytics>(),
            userSession = scope.get<UserSession>()
        )
    }
}
