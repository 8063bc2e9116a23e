/*
 * Builds a DestinationTravelViewModel for the destination named in the Bundle that is passed as
 * the first parameter, with its other dependencies resolved from the scope.
 */
package app.di.viewmodel

import android.os.Bundle
import com.mitanix.feature_destination.ui.viewmodel.DestinationTravelViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * The bundle must hold a "destinationId" string, or this throws. The guardrail list repository
 * gets that id as its parameter.
 */
internal object DestinationTravelViewModelDefinition {
    /**
     * Destructuring casts the first parameter to Bundle, so a call with no parameters, or with
     * another type first, fails here. The guardrail repository's id is read again when its lookup
     * runs.
     */
    val instance: Scope.(ParametersHolder) -> DestinationTravelViewModel = { (bundle: Bundle) ->
            DestinationTravelViewModel(
                bundle.getString("destinationId")!!,
                destinationListRepository = get(),
                destinationGuardrailListRepository = get(parameters = { parametersOf(bundle.getString("destinationId")!!) }),
                destinationSettingsRepository = get(),
                destinationNavigator = get()
            )
    }
}
