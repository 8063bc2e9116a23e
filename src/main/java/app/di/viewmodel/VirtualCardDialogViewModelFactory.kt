/*
 * Creates a VirtualCardDialogViewModel for one badge and card format, both read from a single
 * Bundle passed as the first Koin parameter, plus six scope dependencies. Its Bundle keys
 * "badgeId" and "cardFormat" match those read by WalletCardDialogViewModelFactory, so one argument
 * Bundle fits both factories.
 */
package app.di.viewmodel

import access.cards.AccessRoleListRepository
import access.cards.AccessStatusViewModel
import access.cards.UserPhotoRepository
import android.os.Bundle
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.settings.SettingsRepository
import com.mitanix.component_access.ui.viewmodel.VirtualCardDialogViewModel
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VirtualCardDialogViewModelFactory :
    Function2<Scope, ParametersHolder, VirtualCardDialogViewModel> {
    override fun invoke(viewModel: Scope, params: ParametersHolder): VirtualCardDialogViewModel {
        val data = params.elementAt<Bundle>(0, Bundle::class)
        // Both values are extracted before the constructor call. A missing badgeId (through the
        // !!) or a missing or mistyped cardFormat (through the cast) therefore aborts creation
        // before any scope lookup happens.
        val badgeId = data.getString("badgeId")!!
        val cardFormat = data.getSerializable("cardFormat") as CardFormatNewJson

        return VirtualCardDialogViewModel(
            badgeId = badgeId,
            cardFormat = cardFormat,
            signInUserRepository = viewModel.get<SignedInUserStore>(),
            settingsRepository = viewModel.get<SettingsRepository>(),
            appStateRepository = viewModel.get<AppStateRepository>(),
            acsUserPhotoRepository = viewModel.get<UserPhotoRepository>(),
            accessMessageRepository = viewModel.get<AccessStatusViewModel>(),
            accessRoleRepository = viewModel.get<AccessRoleListRepository>()
        )
    }
}
