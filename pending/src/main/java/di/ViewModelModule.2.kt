// The rest of di/ViewModelModule.kt (first commit): the definition of a view model that still
// waits in pending/ (VirtualCardViewModel; CardAccessViewModel's body is app/di/viewmodel/
// CardAccessDataFactory). The body becomes the holder that ViewModelModule names for it
// (VirtualCardViewModelFactory in app/di/viewmodel, as the file's other definitions did; its block
// waits in app/di/viewmodel/ViewModelModule.3.kt) once its classes compile; then delete this file.
package di

import com.mitanix.component_access.ui.viewmodel.VirtualCardViewModel
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * viewModelModule is a top-level Koin module, built once when first read. Its only definition
 * needs a CardFormatNewJson passed as a parameter at each resolution; a resolution without it
 * fails when the lambda destructures it. Every other constructor argument is resolved by type from
 * the same Koin instance, so each of those types must be defined in a loaded module, or the
 * resolution throws.
 */
val viewModelModule = module {


    // A factory, not viewModel: each resolution builds a new instance for the given card format
    // and is not tied to a ViewModelStore. The named lookup fails when no definition carries that
    // provider's name.
    factory { (cardFormatNewJson: CardFormatNewJson) ->
        VirtualCardViewModel(
            cardFormat = cardFormatNewJson,
            settingsRepository = get(),
            // The blacklist implementation is picked by the card provider's name
            deviceBlacklistViewModel = get(named(cardFormatNewJson.cardProvider.name)),
            signedInUserStore = get(),
            userPhotoRepository = get(),
            availableCardsRepository = get(),
            accessStatusViewModel = get(),
            getUserUseCase = get(),
            accessRoleListRepository = get(),
            licensePlateView = get(),
            siteSettingsRepository = get(),
            accessCardsViewModel = get(),
            cardFormatViewModel = get()
        )
    }

}
