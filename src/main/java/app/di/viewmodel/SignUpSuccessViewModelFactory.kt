/*
 * Builds the sign-up success view model from the ScreenActions navigator and SettingsRepository in
 * the Koin scope. It reads no parameters, so it can be requested without a Bundle.
 */
package app.di.viewmodel

import app.settings.SettingsRepository
import app.ui.actions.ScreenActions
import com.mitanix.feature_auth.ui.viewmodel.SignUpSuccessViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignUpSuccessViewModelFactory : Function2<Scope, ParametersHolder, SignUpSuccessViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SignUpSuccessViewModel {
        return SignUpSuccessViewModel(
            authNavigator = scope.get<ScreenActions>(),
            settingsRepository = scope.get<SettingsRepository>()
        )
    }
}
