/*
 * Builds MyProfileViewModel from six dependencies resolved by type in the calling scope.
 */
package app.di.viewmodel

import com.mitanix.feature_profile.ui.viewmodel.MyProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The profile screen's view model: the definition that ViewModelModule names (the first commit's
 * viewModel<MyProfileViewModel> of ViewModelModule.2.kt).
 */
internal object MyProfileViewModelDefinition {
    /**
     * Parameters are ignored. resetAppState and both APIs are resolved the same way as the stores,
     * so each must have a loaded definition before the profile screen opens.
     */
    val instance: Scope.(ParametersHolder) -> MyProfileViewModel = {
            MyProfileViewModel(
                signedInUserStore = get(),
                appStateRepository = get(),
                photoUploadUseCase = get(),
                profileApi = get(),
                mainApi = get(),
                resetAppState = get()
            )
    }
}
