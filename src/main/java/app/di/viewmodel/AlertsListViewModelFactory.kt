/*
 * Builds an AlertsListViewModel for Koin, resolving its only dependency, the SignedInUserStore,
 * from the given scope; any parameters passed to the factory are ignored.
 */
package app.di.viewmodel

import app.repository.SignedInUserStore
import com.mitanix.component_access.ui.viewmodel.AlertsListViewModel
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AlertsListViewModelFactory : Function2<Scope, ParametersHolder, AlertsListViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AlertsListViewModel {
        return AlertsListViewModel(
            signedInUserRepository = scope.get<SignedInUserStore>()
        )
    }
}
