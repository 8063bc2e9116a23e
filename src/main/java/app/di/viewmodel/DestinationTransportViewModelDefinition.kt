/*
 * Builds a DestinationTransportViewModel for the destination named in the Bundle that is passed as
 * the first parameter, with its other dependencies resolved from the scope.
 */
package app.di.viewmodel

import android.os.Bundle
import com.mitanix.feature_destination.ui.viewmodel.DestinationTransportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * The bundle must hold a "destinationId" string, or this throws. The transportation list
 * repository gets that id as its parameter.
 */
internal object DestinationTransportViewModelDefinition {
    /**
     * Destructuring takes the first parameter and casts it to Bundle, so a call with no
     * parameters, or with another type first, fails here. The id is read a second time inside the
     * repository's parameters lambda, which runs at lookup.
     */
    val instance: Scope.(ParametersHolder) -> DestinationTransportViewModel = { (bundle: Bundle) ->
            DestinationTransportViewModel(
                bundle.getString("destinationId")!!,
                destinationListRepository = get(),
                destinationTransportationListRepository = get(parameters = { parametersOf(bundle.getString("destinationId")!!) }),
                destinationSettingsRepository = get(),
                destinationNavigator = get()
            )
    }
}
