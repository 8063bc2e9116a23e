/*
 * Builds ParkingUserReservationListViewModel from six dependencies resolved by type in the calling
 * scope, including separate use cases for deleting and for releasing a reservation.
 */
package app.di.viewmodel

import com.mitanix.component_access.ui.viewmodel.ParkingUserReservationListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The user's parking reservations: the definition that ViewModelModule names (the first commit's
 * viewModel<ParkingUserReservationListViewModel> of ViewModelModule.2.kt).
 */
internal object ParkingUserReservationListViewModelDefinition {
    /**
     * The parameters are ignored, so the list screen can request this without a Bundle. Any
     * unresolved type makes Koin throw before the view model exists.
     */
    val instance: Scope.(ParametersHolder) -> ParkingUserReservationListViewModel = {
            ParkingUserReservationListViewModel(
                accessNavigator = get(),
                signedInUserRepository = get(),
                listRepository = get(),
                deleteParkingReservationUseCase = get(),
                releaseParkingReservationUseCase = get(),
                firebaseAnalytics = get()
            )
    }
}
