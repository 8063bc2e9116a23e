/*
 * Builds the sign-up view model from the auth navigator, the sign-up use case and the settings
 * repository, each resolved from the Koin scope by type.
 */
package app.di.viewmodel

import com.mitanix.feature_auth.ui.viewmodel.SignUpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SignUpViewModelFactory {
    fun create(scope: Scope, parameters: ParametersHolder): SignUpViewModel {
        return SignUpViewModel(
            authNavigator = scope.get(),
            signUpUseCase = scope.get(),
            settingsRepository = scope.get(),
        )
    }
}
