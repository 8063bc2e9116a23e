/*
 * Creates an AmenitiesFilterViewModel from three dependencies resolved in the scope, passed in the
 * order the constructor takes them.
 */
package app.di.viewmodel

import app.about.RetailerService
import navigation.RetailerRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_about.ui.viewmodel.AmenitiesFilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The second lambda argument is discarded, so any parameters the caller supplies have no effect.
 */
val AmenitiesFilterViewModelFactory: (scope: Scope, params: ParametersHolder) -> AmenitiesFilterViewModel = {
    it, _ ->
    AmenitiesFilterViewModel(
        it.get<RetailerRepository>(),
        it.get<RetailerService>(),
        it.get<FirebaseAnalytics>(),
    )
}
