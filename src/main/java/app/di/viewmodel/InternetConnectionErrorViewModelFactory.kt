/*
 * Builds the internet connection error view model, which needs no constructor arguments.
 */
package app.di.viewmodel

import com.mitanix.baseapp.ui.viewmodel.InternetConnectionErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InternetConnectionErrorViewModelFactory {
    fun create(scope: Scope, parameters: ParametersHolder): InternetConnectionErrorViewModel {
        return InternetConnectionErrorViewModel()
    }
}
