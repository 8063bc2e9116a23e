package app.di.viewmodel

import android.os.Bundle
import com.mitanix.component_access.ui.viewmodel.AccessCameraDialogViewModel
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The access camera dialog's view model: the definition that ViewModelModule names (the first
 * commit's viewModel<AccessCameraDialogViewModel> of ViewModelModule.2.kt).
 */
internal object AccessCameraDialogViewModelDefinition {
    // The card format is the Bundle's "cardFormat"; a dialog opened without arguments has none.
    val instance: Scope.(ParametersHolder) -> AccessCameraDialogViewModel = { params ->
        val bundle: Bundle? = params.getOrNull()
            AccessCameraDialogViewModel(
                cardFormat = bundle?.getSerializable("cardFormat") as CardFormatNewJson?,
                signedInUserRepository = get(),
                workManager = get(),
                accessApi = get(),
                acsUserPhotoRepository = get(),
                accessNavigator = get(),
                checkAccessPinCameraUseCase = get(),

                )
    }
}
