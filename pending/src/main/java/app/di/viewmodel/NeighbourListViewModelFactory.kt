package app.di.viewmodel

import selection.SelectionState
import android.os.Bundle
import app.neighbours2.NeighboursCompaniesLoader
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourListViewModel
import parameter.ParametersHolder
import parameter.parametersOf
import scope.Scope

internal object NeighbourListViewModelFactory {
    fun create(koinScope: Scope, params: ParametersHolder): NeighbourListViewModel {
        val (savedStateHandle: Bundle?) = params
        // Without a bundle or key the location id is 0, and the same id is passed to both the view
        // model and the loader.
        val locationId = savedStateHandle?.getLong("locationId") ?: 0L
        return NeighbourListViewModel(
            koinScope.get<SelectionState>(),
            locationId,
            koinScope.get<NeighboursCompaniesLoader> { parametersOf(locationId, false) },
            koinScope.get<FirebaseAnalytics>()
        )
    }
}
