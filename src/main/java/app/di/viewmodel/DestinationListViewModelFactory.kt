/*
 * Creates a DestinationListViewModel from scope lookups alone. Unlike the access factory, it takes
 * no destination id and ignores the passed parameters. It resolves the same three types that
 * DestinationAccessViewModelFactory does: the list repository, the settings repository and the
 * navigator.
 */
package app.di.viewmodel

import destination.DestinationListRepository
import destination.DestinationSettingsRepository
import com.mitanix.feature_destination.ui.viewmodel.DestinationListViewModel
import destination.navigation.DestinationNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DestinationListViewModelFactory :
    Function2<Scope, ParametersHolder, DestinationListViewModel> {
    override fun invoke(viewModel: Scope, params: ParametersHolder): DestinationListViewModel {
        return DestinationListViewModel(
            destinationListRepository = viewModel.get<DestinationListRepository>(),
            destinationSettingsRepository = viewModel.get<DestinationSettingsRepository>(),
            destinationNavigator = viewModel.get<DestinationNavigator>(),
        )
    }
}
