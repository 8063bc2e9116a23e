/*
 * Builds a DestinationRiskActionListViewModel for Koin from a Bundle given as the first injection
 * parameter.
 */
package app.di.viewmodel

import android.os.Bundle
import com.mitanix.feature_destination.ui.viewmodel.DestinationRiskActionListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * A missing destinationId makes !! throw; the id is passed as a parameter to both repository
 * lookups, while the navigator resolves without one.
 */
val DestinationRiskActionListViewModelDefinition: Scope.(ParametersHolder) -> DestinationRiskActionListViewModel = { (bundle: Bundle) ->
    DestinationRiskActionListViewModel(
        destinationId = bundle.getString("destinationId")!!,
        destinationListRepository = get { parametersOf(bundle.getString("destinationId")!!) },
        destinationRiskListRepository = get { parametersOf(bundle.getString("destinationId")!!) },
        destinationNavigator = get(),
    )
}
