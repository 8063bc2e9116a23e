/*
 * Builds a DestinationDetailViewModel for Koin from a Bundle taken as the first injection
 * parameter, with the other dependencies resolved from the scope.
 */
package app.di.viewmodel

import android.os.Bundle
import com.mitanix.feature_destination.ui.viewmodel.DestinationDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * A missing destinationId makes !! throw; the id is passed as a parameter to the risk,
 * transportation and guardrail repositories, while the other dependencies resolve without
 * parameters.
 */
val DestinationDetailViewModelDefinition: Scope.(ParametersHolder) -> DestinationDetailViewModel = { (bundle: Bundle) ->
    DestinationDetailViewModel(
        destinationId = bundle.getString("destinationId")!!,
        destinationListRepository = get(),
        destinationRiskListRepository = get { parametersOf(bundle.getString("destinationId")!!) },
        destinationTransportationListRepository = get { parametersOf(bundle.getString("destinationId")!!) },
        destinationGuardrailListRepository = get { parametersOf(bundle.getString("destinationId")!!) },
        destinationSettingsRepository = get(),
        destinationNavigator = get(),
    )
}
