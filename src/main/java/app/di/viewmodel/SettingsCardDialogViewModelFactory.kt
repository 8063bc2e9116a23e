/*
 * Creates a SettingsCardDialogViewModel for one card format, read from a Bundle in the first Koin
 * parameter. It uses the same Bundle key and the same scope dependencies as
 * IssueCardDialogViewModelFactory, minus the navigator, so callers can pass one Bundle shape to
 * either factory.
 */
package app.di.viewmodel

import access.cards.AccessStatusViewModel
import android.os.Bundle
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.settings.SettingsRepository
import com.mitanix.component_access.ui.viewmodel.SettingsCardDialogViewModel
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsCardDialogViewModelFactory :
    Function2<Scope, ParametersHolder, SettingsCardDialogViewModel> {
    override fun invoke(viewModel: Scope, params: ParametersHolder): SettingsCardDialogViewModel {
        // A missing "cardFormat" entry, or a value that is not a CardFormatNewJson, makes the cast
        // throw before any dependency is resolved.
        return SettingsCardDialogViewModel(
            cardFormat = params.elementAt<Bundle>(0, Bundle::class).getSerializable("cardFormat") as CardFormatNewJson,
            signInUserRepository = viewModel.get<SignedInUserStore>(),
            settingsRepository = viewModel.get<SettingsRepository>(),
            appStateRepository = viewModel.get<AppStateRepository>(),
            accessMessageRepository = viewModel.get<AccessStatusViewModel>(),
        )
    }
}
