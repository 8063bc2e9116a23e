/*
 * Creates a CardAccessViewModel tied to one card format. The caller must supply a
 * CardFormatNewJson among the parameters. The other eight constructor arguments are resolved from
 * the scope that Koin passes as the first argument.
 */
package app.di.viewmodel

import access.cards.AccessCardsViewModel
import access.cards.AccessRoleListRepository
import access.cards.AccessStatusViewModel
import access.cards.AvailableCardsRepository
import access.cards.CardFormatViewModel
import app.access.CardAccessViewModel
import app.access.badge.GetUserUseCase
import app.repository.SignedInUserStore
import app.settings.SettingsRepository
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for one card format's access state (the first commit's di/ViewModelModule body),
 * given the CardFormatNewJson as its parameter; each resolution builds a new instance.
 */
object CardAccessDataFactory : Function2<Scope, ParametersHolder, CardAccessViewModel> {
    override fun invoke(viewModel: Scope, params: ParametersHolder): CardAccessViewModel {
        // params.get<CardFormatNewJson>() picks the first parameter of that type. If none was
        // supplied, Koin throws before any scope lookup runs. The remaining lookups run in
        // argument order, and one missing definition aborts the whole creation.
        return CardAccessViewModel(
            cardFormat = params.get<CardFormatNewJson>(),
            signInUserRepository = viewModel.get<SignedInUserStore>(),
            accessRoleRepository = viewModel.get<AccessRoleListRepository>(),
            settingsRepository = viewModel.get<SettingsRepository>(),
            cardFormatRepository = viewModel.get<CardFormatViewModel>(),
            accessMessageRepository = viewModel.get<AccessStatusViewModel>(),
            availableCardsRepository = viewModel.get<AvailableCardsRepository>(),
            singleBadgeMessageRepository = viewModel.get<AccessCardsViewModel>(),
            accessPermissionRequestUseCase = viewModel.get<GetUserUseCase>(),
        )
    }
}
