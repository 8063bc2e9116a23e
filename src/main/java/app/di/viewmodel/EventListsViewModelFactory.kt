/*
 * Builds the event lists view model from one dependency, the app state repository, resolved from
 * the Koin scope by type.
 */
package app.di.viewmodel

import com.mitanix.feature_event.ui.viewmodel.EventListsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventListsViewModelFactory {
    fun create(scope: Scope, parameters: ParametersHolder): EventListsViewModel {
        return EventListsViewModel(
            appStateRepository = scope.get()
        )
    }
}
