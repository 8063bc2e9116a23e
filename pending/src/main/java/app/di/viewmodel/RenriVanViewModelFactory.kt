/*
 * Builds a RenriVanViewModel for Koin. The badge id comes from the caller's first parameter, and
 * every other constructor argument is resolved from the given scope. Implementing Function2 lets
 * this object be used wherever Koin expects a (Scope, ParametersHolder) definition.
 */
package app.di.viewmodel

import app.repository.SignedInUserStore
import access.cards.AccessCardsViewModel
import access.cards.AccessRoleListRepository
import access.cards.UserPhotoRepository
import settings.SettingsRepository
import com.mitanix.component_access.ui.viewmodel.RenriVanViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RenriVanViewModelFactory : Function2<Scope, ParametersHolder, RenriVanViewModel> {
    override fun invoke(viewModel: Scope, params: ParametersHolder): RenriVanViewModel {
        // Position 0 must hold a String. The badge id is taken as passed, with no null or blank
        // check.
        return RenriVanViewModel(
            badgeId = params.elementAt<String>(0, String::class),
            signedInUserStore = viewModel.get<SignedInUserStore>(),
            userPhotoRepository = viewModel.get<UserPhotoRepository>(),
            accessRoleListRepository = viewModel.get<AccessRoleListRepository>(),
            accessListViewModel = viewModel.get<AccessCardsViewModel>(),
            settingsRepository = viewModel.get<SettingsRepository>(),
        )
    }
}
