/*
 * Builds a ParkingReservationViewModel from an optional existing reservation, taken from the
 * caller's Bundle, and eight dependencies resolved from the scope.
 */
package app.di.viewmodel

import android.os.Bundle
import app.model2.ParkingReservation
import com.mitanix.component_access.ui.viewmodel.ParkingReservationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The parking reservation screen's view model: the definition that ViewModelModule names (the
 * first commit's viewModel<ParkingReservationViewModel> of ViewModelModule.2.kt). Without a
 * bundle, or a "parkingReservation" of another type, the reservation is null (a new one).
 */
internal object ParkingReservationViewModelDefinition {
    /**
     * getOrNull searches the parameters by type Bundle rather than by position, so the Bundle may
     * sit anywhere in the holder. The safe cast `as?` then yields null instead of throwing.
     */
    val instance: Scope.(ParametersHolder) -> ParkingReservationViewModel = { params ->
        val bundle: Bundle? = params.getOrNull()
            ParkingReservationViewModel(
                bundle?.getSerializable("parkingReservation") as? ParkingReservation,
                appStateRepository = get(),
                accessNavigator = get(),
                createParkingReservationUseCase = get(),
                parkingRepository = get(),
                signedInUserRepository = get(),
                parkingCompanySpotsRepository = get(),
                settingsRepository = get()
                , parkingReservationRepository = get()
            )
    }
}
