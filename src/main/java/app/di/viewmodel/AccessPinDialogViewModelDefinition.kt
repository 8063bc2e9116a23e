package app.di.viewmodel

import android.os.Bundle
import com.mitanix.component_access.ui.viewmodel.AccessPinDialogViewModel
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The access PIN dialog's view model: the definition that ViewModelModule names (the first
 * commit's viewModel<AccessPinDialogViewModel> of ViewModelModule.2.kt).
 */
internal object AccessPinDialogViewModelDefinition {
    // The Bundle must carry a CardFormatNewJson under "cardFormat". The hard cast throws if
    // the key is absent or holds another type.
    val instance: Scope.(ParametersHolder) -> AccessPinDialogViewModel = { (bundle: Bundle) ->
            AccessPinDialogViewModel(
                cardFormat = bundle.getSerializable("cardFormat") as CardFormatNewJson,
                cardFormatRepository = get(),
                checkAccessPinCameraUseCase = get(),
                accessNavigator = get()
            )
    }
}
