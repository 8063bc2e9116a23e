/*
 * Koin definition that builds an UpdatedAppViewModel with no dependencies, ignoring any injection
 * parameters.
 */
package app.di.viewmodel

import com.mitanix.component_access.ui.viewmodel.UpdatedAppViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val UpdatedAppViewModelDefinition: Scope.(ParametersHolder) -> UpdatedAppViewModel = {
    UpdatedAppViewModel()
}
