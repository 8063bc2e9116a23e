/*
 * Builds EditMyProfileViewModel from ten dependencies, each resolved by type from the calling
 * scope with no qualifier and no parameters.
 */
package app.di.viewmodel

import com.mitanix.feature_profile.ui.viewmodel.EditMyProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The profile editor's view model: the definition that ViewModelModule names (the first commit's
 * viewModel<EditMyProfileViewModel> of ViewModelModule.2.kt).
 */
internal object EditMyProfileViewModelDefinition {
    /**
     * The parameters holder is ignored, so callers may pass nothing. If any one of the ten types
     * has no definition, Koin throws and nothing is built.
     */
    val instance: Scope.(ParametersHolder) -> EditMyProfileViewModel = {
            EditMyProfileViewModel(
                settingsRepository = get(),
                editProfileUseCase = get(),
                signedInUserRepository = get(),
                companyDetailRepository = get(),
                accessRoleRepository = get(),
                elevatorRoleRepository = get(),
                availableElevatorRoleRepository = get(),
                changeNotificationStatusUseCase = get(),
                notificationConfigRepository = get(),
                profileNavigator = get()
            )
    }
}
