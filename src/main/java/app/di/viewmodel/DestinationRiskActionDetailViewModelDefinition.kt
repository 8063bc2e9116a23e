/*
 * Builds a DestinationRiskActionDetailViewModel for Koin from a Bundle passed as the first
 * injection parameter, plus dependencies resolved from the scope.
 */
package app.di.viewmodel

import android.os.Bundle
import com.mitanix.feature_destination.ui.viewmodel.DestinationRiskActionDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * destinationId and riskId must both be present or !! throws; only destinationId is passed to the
 * two repository lookups.
 */
val DestinationRiskActionDetailViewModelDefinition: Scope.(ParametersHolder) -> DestinationRiskActionDetailViewModel = { (bundle: Bundle) ->
    DestinationRiskActionDetailViewModel(
        destinationId = bundle.getString("destinationId")!!,
        riskId = bundle.getString("riskId")!!,
        destinationListRepository = get { parametersOf(bundle.getString("destinationId")!!) },
        destinationRiskListRepository = get { parametersOf(bundle.getString("destinationId")!!) },
        destinationNavigator = get(),
        markdown = get(),
    )
}
