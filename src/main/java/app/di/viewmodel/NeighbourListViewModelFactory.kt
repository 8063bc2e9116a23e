/*
 * Builds the neighbour list view model for one location id, read from the Bundle passed as the
 * first Koin parameter.
 */
package app.di.viewmodel

import app.navigation.NeighboursNavigator
import android.os.Bundle
import app.neighbours2.NeighboursCompaniesLoader
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

internal object NeighbourListViewModelFactory {
    fun create(koinScope: Scope, params: ParametersHolder): NeighbourListViewModel {
        val (savedStateHandle: Bundle?) = params
        // 0 when no Bundle or key is given. The same id goes to the view model and, together with
        // false, to the companies loader, so both work on one location.
        val locationId = savedStateHandle?.getLong("locationId") ?: 0L
        return NeighbourListViewModel(
            koinScope.get<NeighboursNavigator>(),
            locationId,
            koinScope.get<NeighboursCompaniesLoader> { parametersOf(locationId, false) },
            koinScope.get<FirebaseAnalytics>()
        )
    }
}
