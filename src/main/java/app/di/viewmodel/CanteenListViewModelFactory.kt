/*
 * Creates a CanteenListViewModel from a navigator, a paged canteen source and analytics, all
 * looked up in the scope, and ignores call parameters.
 */
package app.di.viewmodel

import navigation.CanteenNavigator
import app.canteen2.PagedCanteenSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_canteen.ui.viewmodel.CanteenListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CanteenListViewModelFactory: (scope: Scope, params: ParametersHolder) -> CanteenListViewModel = {
    it, _ ->
    CanteenListViewModel(
        it.get<CanteenNavigator>(),
        it.get<PagedCanteenSource>(),
        it.get<FirebaseAnalytics>(),
    )
}
