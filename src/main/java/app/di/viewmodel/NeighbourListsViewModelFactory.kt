/*
 * Builds the neighbour lists view model from the location list repository alone. No screen
 * arguments are read from the Koin parameters.
 */
package app.di.viewmodel

import app.neighbours.NeighboursLocationListRepository as NeighbourLocationsRepository
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourListsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NeighbourListsViewModelFactory {
    fun create(koinScope: Scope, koinParams: ParametersHolder): NeighbourListsViewModel {
        return NeighbourListsViewModel(
            koinScope.get<NeighbourLocationsRepository>()
        )
    }
}
