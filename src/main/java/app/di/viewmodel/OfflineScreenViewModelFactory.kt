/*
 * Builds the offline screen view model from two dependencies resolved from the Koin scope by their
 * constructor parameter types.
 */
package app.di.viewmodel

import com.mitanix.baseapp.ui.viewmodel.OfflineScreenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OfflineScreenViewModelFactory {
    fun create(scope: Scope, parameters: ParametersHolder): OfflineScreenViewModel {
        return OfflineScreenViewModel(
            scope.get(),
            scope.get(),
        )
    }
}
