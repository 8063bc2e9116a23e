/*
 * Creates the email code verification view model. The user's email comes from a Bundle passed as
 * the first Koin parameter, and the navigator, code checking, code resending, settings, app state
 * reset and app state repository all come from the scope. Each of these is handed to a named
 * constructor argument whose name differs from its bound type.
 */
package app.di.viewmodel

import android.os.Bundle
import app.auth.ChallengeCodeViewModel
import app.auth.ResendChallengeCode
import app.auth.ResetAppState
import app.repository.AppStateRepository
import app.settings.SettingsRepository
import app.ui.actions.ScreenActions
import com.mitanix.feature_auth.ui.viewmodel.CodeVerificationViewModel
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CodeVerificationViewModelFactory : Function2<Scope, ParametersHolder, CodeVerificationViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CodeVerificationViewModel {
        val (bundle: Bundle) = parameters

        // "userEmail" is required: the !! throws when the key is missing, so callers must put it
        // in the bundle before requesting this view model.
        return CodeVerificationViewModel(
            userEmail = bundle.getString("userEmail")!!,
            authNavigator = scope.get<ScreenActions>(),
            verifyCodeUseCase = scope.get<ChallengeCodeViewModel>(),
            resendVerificationCodeUseCase = scope.get<ResendChallengeCode>(),
            settingsRepository = scope.get<SettingsRepository>(),
            continueAnonymouslyUseCase = scope.get<ResetAppState>(),
            appStateRepository = scope.get<AppStateRepository>()
        )
    }
}
