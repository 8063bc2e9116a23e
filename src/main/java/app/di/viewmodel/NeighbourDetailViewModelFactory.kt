/*
 * Builds the neighbour detail view model. The first dependency is resolved with the company and
 * location ids from the required Bundle argument, and two more come from the scope by type.
 */
package app.di.viewmodel

import android.os.Bundle
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NeighbourDetailViewModelFactory {
    fun create(scope: Scope, parameters: ParametersHolder): NeighbourDetailViewModel {
        val bundle = parameters.elementAt<Bundle>(0, Bundle::class)
        return NeighbourDetailViewModel(
            scope.get(parameters = NeighbourDetailParamsProvider(bundle)),
            scope.get(),
            scope.get(),
        )
    }
}
