/*
 * Builds the building clarification view model for Koin. The first parameter must be a Bundle, and
 * its "userEmail" string is read with a non-null assertion, so a missing key throws before
 * construction. Every other dependency is resolved from the given scope by its constructor
 * parameter type.
 */
package app.di.viewmodel

import android.os.Bundle
import com.mitanix.feature_auth.ui.viewmodel.BuildingClarificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BuildingClarificationViewModelFactory {
    fun create(scope: Scope, parameters: ParametersHolder): BuildingClarificationViewModel {
        val bundle = parameters.elementAt<Bundle>(0, Bundle::class)
        return BuildingClarificationViewModel(
            userEmail = bundle.getString("userEmail")!!,
            buildingClarificationPossibilitiesRepository = scope.get(),
            clarifyBuildingUseCase = scope.get(),
            continueAnonymouslyUseCase = scope.get(),
            authNavigator = scope.get(),
            decidePrivacyPolicyUseCase = scope.get(),
            signInSsoUseCase = scope.get(),
            updateUserUseCase = scope.get(),
            settingsRepository = scope.get()
        )
    }
}
