/*
 * Builds the sign-in view model from an optional single sign-on result string and eleven
 * dependencies resolved from the scope, each bound to a constructor parameter by name.
 */
package app.di.viewmodel

import android.os.Bundle
import app.auth.CompanyCheck
import app.auth.LoginWithUuid
import app.auth.RequestChallengeCodeAction
import app.auth.ResetAppState
import app.auth.SignInViewModel2
import app.auth2.SessionRefreshUseCase
import app.repository.AppStateRepository
import app.ui.actions.ScreenActions
import app.settings.SettingsRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_auth.ui.viewmodel.SignInViewModel
import clarification.ClarificationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignInViewModelFactory {
    fun create(koinScope: Scope, koinParams: ParametersHolder): SignInViewModel {
        // getOrNull yields null when no Bundle was passed, so sign-in can also be built without
        // screen arguments.
        val savedStateHandle: Bundle? = koinParams.getOrNull()
        // Named arguments tie each resolved dependency to its parameter, so the constructor's
        // order can change without touching this call. Koin looks each dependency up by its class,
        // not by the parameter name.
        return SignInViewModel(
            ssoUuidResult = savedStateHandle?.getString("ssoUuidResult"),
            authNavigator = koinScope.get<ScreenActions>(),
            appStateRepository = koinScope.get<AppStateRepository>(),
            signInUseCase = koinScope.get<SignInViewModel2>(),
            continueAnonymouslyUseCase = koinScope.get<ResetAppState>(),
            checkCompanyUseCase = koinScope.get<CompanyCheck>(),
            signInSsoUseCase = koinScope.get<LoginWithUuid>(),
            updateUserUseCase = koinScope.get<SessionRefreshUseCase>(),
            decidePrivacyPolicyUseCase = koinScope.get<RequestChallengeCodeAction>(),
            buildingClarificationPossibilitiesRepository = koinScope.get<ClarificationRepository>(),
            firebaseAnalytics = koinScope.get<FirebaseAnalytics>(),
            settingsRepository = koinScope.get<SettingsRepository>()
        )
    }
}
