/*
 * Builds the privacy policy view model. A PrivacyPolicyRepository is resolved first, for the
 * company and floor ids read from the Bundle. It is then passed in together with the email, two
 * display flags and three auth collaborators from the scope.
 */
package app.di.viewmodel

import android.os.Bundle
import app.auth.PrivacyPolicyAcceptance
import app.auth.RequestChallengeCodeAction
import app.policy.PrivacyPolicyRepository
import app.ui.actions.ScreenActions
import com.mitanix.feature_auth.ui.viewmodel.PrivacyPolicyViewModel
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

internal object PrivacyPolicyViewModelFactory : Function2<Scope, ParametersHolder, PrivacyPolicyViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PrivacyPolicyViewModel {
        val (bundle: Bundle) = parameters

        // getLong yields 0 for an absent key, so a bundle without ids still resolves a repository
        // with ids (0, 0). The repository definition receives the company id first and the floor
        // id second.
        val repositoryParameters = {
            parametersOf(
                bundle.getLong("companyId"),
                bundle.getLong("floorId")
            )
        }

        val privacyPolicyRepository = scope.get<PrivacyPolicyRepository>(parameters = repositoryParameters)

        // Unlike the code verification factory, this one reads "userEmail" without !!, so it may
        // be null here; both flags default to false when they are absent.
        return PrivacyPolicyViewModel(
            userEmail = bundle.getString("userEmail"),
            privacyPolicyRepository = privacyPolicyRepository,
            showActionButtons = bundle.getBoolean("showActionButtons"),
            showPopup = bundle.getBoolean("showPopup"),
            authNavigator = scope.get<ScreenActions>(),
            decidePrivacyPolicyUseCase = scope.get<RequestChallengeCodeAction>(),
            decideUpdatePrivacyPolicyUseCase = scope.get<PrivacyPolicyAcceptance>()
        )
    }
}
