/*
 * Builds the public transport view model, passing the TransportViewModel from the Koin scope as
 * its repository argument; parameters given to the factory are not read.
 */
package app.di.viewmodel

import app.transport.TransportViewModel
import com.mitanix.component_transport.ui.viewmodel.PublicTransportViewModel
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PublicTransportViewModelFactory : Function2<Scope, ParametersHolder, PublicTransportViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PublicTransportViewModel {
        return PublicTransportViewModel(
            repository = scope.get<TransportViewModel>()
        )
    }
}
