/*
 * Builds a SingleBadgeViewModel for Koin, ignoring injection parameters and resolving its two
 * repositories and one use case from the scope.
 */
package app.di.viewmodel

import com.mitanix.component_access.ui.viewmodel.SingleBadgeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SingleBadgeViewModelDefinition: Scope.(ParametersHolder) -> SingleBadgeViewModel = {
    SingleBadgeViewModel(
        settingsRepository = get(),
        signedInUserRepository = get(),
        updateCardStateUseCase = get(),
    )
}
