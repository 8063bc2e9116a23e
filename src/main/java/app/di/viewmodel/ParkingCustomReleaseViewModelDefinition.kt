/*
 * Supplies the Koin definition for the parking release calendar's view model, which takes its
 * reservation from a Bundle parameter and its other dependencies from the scope.
 */
package app.di.viewmodel

import android.os.Bundle
import app.model2.ParkingReservation
import com.mitanix.component_access.ui.viewmodel.ParkingCustomReleaseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The parking release calendar: the definition that ViewModelModule names (the first commit's
 * viewModel<ParkingCustomReleaseViewModel> of ViewModelModule.2.kt).
 */
internal object ParkingCustomReleaseViewModelDefinition {
    /**
     * The caller must pass a Bundle as the first parameter, holding a ParkingReservation under
     * "parkingReservation", or the destructuring or the cast throws.
     */
    val instance: Scope.(ParametersHolder) -> ParkingCustomReleaseViewModel = { (bundle: Bundle) ->
            ParkingCustomReleaseViewModel(
                accessNavigator = get(),
                parkingReservation = (bundle.getSerializable("parkingReservation") as ParkingReservation),
                signedInUserRepository = get(),
                releaseParkingReservationUseCase = get()
            )
    }
}
