/*
 * Builds the poll list view model from three dependencies, each resolved from the Koin scope by
 * its constructor parameter type.
 */
package app.di.viewmodel

import com.mitanix.feature_poll.ui.viewmodel.PollListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PollListViewModelFactory {
    fun create(scope: Scope, parameters: ParametersHolder): PollListViewModel {
        return PollListViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
