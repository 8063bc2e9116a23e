/*
 * Builds SetNewAccessPinDialogViewModel from the card format repository, the access navigator and
 * the PIN update use case, all resolved from the calling scope.
 */
package app.di.viewmodel

import com.mitanix.component_access.ui.viewmodel.SetNewAccessPinDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The new-PIN dialog's view model: the definition that ViewModelModule names (the first commit's
 * viewModel<SetNewAccessPinDialogViewModel> of ViewModelModule.2.kt).
 */
internal object SetNewAccessPinDialogViewModelDefinition {
    /**
     * No parameters are read, unlike the other access dialogs, so the card format is not passed in
     * here but comes from the repository.
     */
    val instance: Scope.(ParametersHolder) -> SetNewAccessPinDialogViewModel = {
            SetNewAccessPinDialogViewModel(
                cardFormatRepository = get(),
                accessNavigator = get(),
                updateCardPinUseCase = get()
            )
    }
}
