package app.di.viewmodel

import android.os.Bundle
import com.mitanix.feature_reservation.ui.viewmodel.AdditionalInfoViewModel
import org.koin.core.definition.Definition
import org.koin.core.parameter.parametersOf

/**
 * A reservation's additional-info step: the definition that ViewModelModule names (the first
 * commit's viewModel of di/ViewModelModule.kt).
 */
internal val AdditionalInfoViewModelFactory: Definition<AdditionalInfoViewModel> =
    // With no bundle or no reservationId, 0L is passed as the parameter, so the reservation-scoped
    // dependency is resolved for id 0 rather than failing.
    { params -> val bundle: Bundle? = params.getOrNull(); AdditionalInfoViewModel(get(), get(), get(), get(), get { parametersOf(bundle?.getLong("reservationId") ?: 0L) }, get()) }
