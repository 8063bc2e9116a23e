/*
 * Shows the finished parking reservation screen by giving the base fragment its binding layout, a
 * Koin view model built from the fragment arguments, and a screen name.
 */
package com.mitanix.component_access.ui.view.fragment

import app.analytics.events4.ParkingFlowEvent
import app.ui.binding.ParkingReservationFinishedBinding
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.component_access.ui.viewmodel.ParkingReservationFinishedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.res2.BR

class ParkingReservationFinishedFragment :
    BaseFragment<ParkingReservationFinishedBinding>(BR.parkingReservationFinishedLayout) {

    // The fragment arguments, when present, are handed to the view model as parameters.
    private val finishedViewModel: ParkingReservationFinishedViewModel by viewModel {
        // With no arguments bundle, an empty parameter set is passed rather than null.
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    /**
     * The getter returns the lazily created delegate, so each read gives the same instance.
     */
    override val viewModel: ParkingReservationFinishedViewModel get() = finishedViewModel

    override val screenName = ParkingFlowEvent.ParkingReservationsCreated
}
