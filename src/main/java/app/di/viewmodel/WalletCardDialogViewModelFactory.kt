/*
 * Creates a WalletCardDialogViewModel from a Bundle holding "badgeId" and "cardFormat" in the
 * first Koin parameter, plus nine scope dependencies. It resolves everything
 * VirtualCardDialogViewModelFactory does, plus the LicensePlateView, DeactivateCardAction and
 * AccessListViewModel definitions. RenriVanDialogViewModelFactory also uses the last two.
 */
package app.di.viewmodel

import access.cards.AccessRoleListRepository
import access.cards.AccessStatusViewModel
import access.cards.UserPhotoRepository
import android.os.Bundle
import app.licenseplate.LicensePlateView
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.settings.SettingsRepository
import access.cards.AccessListViewModel
import app.access.badge.DeactivateCardAction
import com.mitanix.component_access.ui.viewmodel.WalletCardDialogViewModel
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WalletCardDialogViewModelFactory :
    Function2<Scope, ParametersHolder, WalletCardDialogViewModel> {
    override fun invoke(
        viewModel: Scope,
        params: ParametersHolder,
    ): WalletCardDialogViewModel {

        val data = params.elementAt<Bundle>(0, Bundle::class)
        // The !! throws on a missing badgeId, and the next cast throws when cardFormat is absent
        // or is not a CardFormatNewJson. Both failures happen before any dependency is resolved.
        val badgeId = data.getString("badgeId")!!
        val cardFormat = data.getSerializable("cardFormat") as CardFormatNewJson

        // The accessNavigator role is filled by the LicensePlateView definition, and
        // markCardAsLostUseCase by DeactivateCardAction.
        return WalletCardDialogViewModel(
            badgeId = badgeId,
            cardFormat = cardFormat,
            signInUserRepository = viewModel.get<SignedInUserStore>(),
            settingsRepository = viewModel.get<SettingsRepository>(),
            appStateRepository = viewModel.get<AppStateRepository>(),
            acsUserPhotoRepository = viewModel.get<UserPhotoRepository>(),
            accessMessageRepository = viewModel.get<AccessStatusViewModel>(),
            accessRoleRepository = viewModel.get<AccessRoleListRepository>(),
            accessNavigator = viewModel.get<LicensePlateView>(),
            markCardAsLostUseCase = viewModel.get<DeactivateCardAction>(),
            accessRepository = viewModel.get<AccessListViewModel>(),
        )
    }
}
