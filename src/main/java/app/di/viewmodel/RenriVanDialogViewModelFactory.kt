/*
 * Creates a RenriVanDialogViewModel for one badge, whose id comes from a Bundle in the first Koin
 * parameter. The other eight arguments are scope lookups. RenriVanViewModelFactory takes the badge
 * id as a bare String, but this factory expects it inside a Bundle under "badgeId".
 */
package app.di.viewmodel

import access.cards.AccessListViewModel
import access.cards.AccessRoleListRepository
import access.cards.AccessStatusViewModel
import access.cards.UserPhotoRepository
import android.os.Bundle
import app.access.badge.DeactivateCardAction
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.settings.SettingsRepository
import com.mitanix.component_access.ui.viewmodel.RenriVanDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RenriVanDialogViewModelFactory :
    Function2<Scope, ParametersHolder, RenriVanDialogViewModel> {
    override fun invoke(
        viewModel: Scope,
        params: ParametersHolder,
    ): RenriVanDialogViewModel {
        // getString returns null for a missing key, so the !! makes creation fail immediately with
        // a NullPointerException. The markCardAsLostUseCase role is filled from the
        // DeactivateCardAction definition, and accessRepository from the AccessListViewModel
        // definition.
        return RenriVanDialogViewModel(
            badgeId = params.elementAt<Bundle>(0, Bundle::class).getString("badgeId")!!,
            signedInUserStore = viewModel.get<SignedInUserStore>(),
            appStateRepository = viewModel.get<AppStateRepository>(),
            accessMessageRepository = viewModel.get<AccessStatusViewModel>(),
            acsUserPhotoRepository = viewModel.get<UserPhotoRepository>(),
            markCardAsLostUseCase = viewModel.get<DeactivateCardAction>(),
            accessRepository = viewModel.get<AccessListViewModel>(),
            accessRoleRepository = viewModel.get<AccessRoleListRepository>(),
            settingsRepository = viewModel.get<SettingsRepository>()
        )
    }
}
