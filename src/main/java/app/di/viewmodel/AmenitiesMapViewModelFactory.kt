/*
 * Builds an AmenitiesMapViewModel whose place id comes from an optional Bundle in the Koin
 * parameters, with five more dependencies taken from the scope.
 */
package app.di.viewmodel

import android.os.Bundle
import app.about.AboutLiveData
import app.about.RetailerService
import app.repository.LocationRepository
import navigation.RetailerRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_about.ui.viewmodel.AmenitiesMapViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * getOrNull gives null when no Bundle was passed, and a Bundle without "placeId" reads as 0, so
 * both cases give place id 0.
 */
val AmenitiesMapViewModelFactory: (scope: Scope, params: ParametersHolder) -> AmenitiesMapViewModel =
    { scope, params ->
        val bundle = params.getOrNull<Bundle>()
        AmenitiesMapViewModel(
            bundle?.getLong("placeId") ?: 0L,
            scope.get<RetailerRepository>(),
            scope.get<RetailerService>(),
            scope.get<AboutLiveData>(),
            scope.get<LocationRepository>(),
            scope.get<FirebaseAnalytics>(),
        )
    }
