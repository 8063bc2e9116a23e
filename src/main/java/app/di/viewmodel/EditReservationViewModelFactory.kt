package app.di.viewmodel

import android.os.Bundle
import com.mitanix.feature_reservation.ui.viewmodel.EditReservationViewModel
import org.koin.core.definition.Definition
import org.koin.core.parameter.parametersOf

/**
 * Changing or cancelling a reservation: the definition that ViewModelModule names (the first
 * commit's viewModel of di/ViewModelModule.kt). Without a bundle the reservation id is 0.
 */
internal val EditReservationViewModelFactory: Definition<EditReservationViewModel> =
    { params -> val bundle: Bundle? = params.getOrNull(); EditReservationViewModel(get(), get(), get { parametersOf(bundle?.getLong("reservationId") ?: 0L) }) }
