/*
 * Builds the content block list view model for one category on one dashboard tab. The category and
 * tab from the Bundle go straight to the view model and, through Koin parameters, to the
 * CategoryContentBlockRepository resolved from the scope.
 */
package app.di.viewmodel

import android.os.Bundle
import app.dashboard.CategoryContentBlockRepository
import navigator.DashboardNavigator
import app.model.ScreenTab
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_dashboard.ui.viewmodel.ContentBlockListViewModel
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

internal object ContentBlockListViewModelFactory : Function2<Scope, ParametersHolder, ContentBlockListViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentBlockListViewModel {
        val (bundle: Bundle) = parameters

        // Both keys are required: the hard cast fails on a missing or non-ScreenTab
        // "dashboardType", and !! throws on a missing "category". Arguments are evaluated in
        // order, so the repository is resolved only after both checks pass, and it receives
        // category first, then tab.
        return ContentBlockListViewModel(
            dashboardNavigator = scope.get<DashboardNavigator>(),
            dashboardType = bundle.getSerializable("dashboardType") as ScreenTab,
            category = bundle.getString("category")!!,
            categoryContentBlockRepository = scope.get<CategoryContentBlockRepository>(
                parameters = { parametersOf(bundle.getString("category"), bundle.getSerializable("dashboardType") as ScreenTab) }
            ),
            analytics = scope.get<FirebaseAnalytics>()
        )
    }
}
