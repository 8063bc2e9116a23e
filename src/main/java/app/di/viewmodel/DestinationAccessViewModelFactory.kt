/*
 * Creates a DestinationAccessViewModel for one destination. Its id is read from a Bundle passed as
 * the first Koin parameter, and the list, settings and navigation dependencies are resolved from
 * the scope.
 */
package app.di.viewmodel

import android.os.Bundle
import destination.DestinationListRepository
import destination.DestinationSettingsRepository
import com.mitanix.feature_destination.ui.viewmodel.DestinationAccessViewModel
import destination.navigation.DestinationNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DestinationAccessViewModelFactory :
    Function2<Scope, ParametersHolder, DestinationAccessViewModel> {
    override fun invoke(viewModel: Scope, params: ParametersHolder): DestinationAccessViewModel {
        val data = params.elementAt<Bundle>(0, Bundle::class)
        // The !! on destinationId means a Bundle without that key makes creation fail at once with
        // a NullPointerException.
        return DestinationAccessViewModel(
            destinationId = data.getString("destinationId")!!,
            destinationListRepository = viewModel.get<DestinationListRepository>(),
            destinationSettingsRepository = viewModel.get<DestinationSettingsRepository>(),
            destinationNavigator = viewModel.get<DestinationNavigator>(),
        )
    }
}
