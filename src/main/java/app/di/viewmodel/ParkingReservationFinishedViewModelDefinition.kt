package app.di.viewmodel

import com.mitanix.component_access.ui.viewmodel.ParkingReservationFinishedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The parking reservation's done screen: the definition that ViewModelModule names (the first
 * commit's viewModel<ParkingReservationFinishedViewModel> of ViewModelModule.2.kt).
 */
internal object ParkingReservationFinishedViewModelDefinition {
    // No Bundle is read, so this can be requested without parameters.
    val instance: Scope.(ParametersHolder) -> ParkingReservationFinishedViewModel = {
            ParkingReservationFinishedViewModel(
                accessNavigator = get()
            )
    }
}
