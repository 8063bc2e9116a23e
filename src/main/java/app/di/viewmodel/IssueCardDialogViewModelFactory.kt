/*
 * Creates an IssueCardDialogViewModel for one card format, which is taken from a Bundle in the
 * first Koin parameter. The user, settings, app state and access status dependencies are resolved
 * from the scope.
 */
package app.di.viewmodel

import access.cards.AccessStatusViewModel
import android.os.Bundle
import app.licenseplate.LicensePlateView
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.settings.SettingsRepository
import com.mitanix.component_access.ui.viewmodel.IssueCardDialogViewModel
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IssueCardDialogViewModelFactory :
    Function2<Scope, ParametersHolder, IssueCardDialogViewModel> {
    override fun invoke(viewModel: Scope, params: ParametersHolder): IssueCardDialogViewModel {
        // The Serializable under "cardFormat" must be a CardFormatNewJson, or the cast throws and
        // creation fails. The dashboardNavigator role is filled by whatever is registered for
        // LicensePlateView.
        return IssueCardDialogViewModel(
            cardFormat = params.elementAt<Bundle>(0, Bundle::class).getSerializable("cardFormat") as CardFormatNewJson,
            signInUserRepository = viewModel.get<SignedInUserStore>(),
            settingsRepository = viewModel.get<SettingsRepository>(),
            appStateRepository = viewModel.get<AppStateRepository>(),
            accessMessageRepository = viewModel.get<AccessStatusViewModel>(),
            dashboardNavigator = viewModel.get<LicensePlateView>(),
        )
    }
}
