/*
 * Builds the developer mode view model from four dependencies, each resolved from the Koin scope
 * by the type at its constructor position.
 */
package app.di.viewmodel

import com.mitanix.swp.ui.viewmodel.DeveloperModeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeveloperModeViewModelFactory {
    fun create(scope: Scope, parameters: ParametersHolder): DeveloperModeViewModel {
        return DeveloperModeViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
