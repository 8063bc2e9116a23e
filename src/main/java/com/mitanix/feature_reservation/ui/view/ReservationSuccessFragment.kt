/*
 * Shows the confirmation after a reservation is made, using the reservation held by the view
 * model. The title is the reserved product's name, then a newline, then the formatted date range.
 * The action button first tells the view model the flow is done and then asks it to add the
 * reservation to the calendar.
 */
package com.mitanix.feature_reservation.ui.view

import access.timing.UtilsKt.invokeIfBothNotNull
import android.os.Bundle
import android.view.View
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.feature_reservation.ui.viewmodel.ReservationSuccessViewModel
import databinding.ReservationSuccessBindingBase
import formatting.DateFormatter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resources.ReservationBR
import reservationanalytics.ScreenNames

class ReservationSuccessFragment : BaseFragment<ReservationSuccessBindingBase>(
    ReservationBR.fragmentReservationSuccess
) {
    // The fragment arguments are handed to the view model as Koin parameters
    override val viewModel: ReservationSuccessViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }
    override val screenName = ScreenNames.ReservationSuccessScreen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val reservation = viewModel.reservation
        // The range is formatted with the fragment's context only when both from and to are
        // present.
        val dateString = invokeIfBothNotNull(reservation.from, reservation.to) { from, to ->
            DateFormatter.formatRange(requireContext(), from, to)
        }
        binding.titleView.text = reservation.reservationsProduct?.name + "\n" + dateString
        // The order is fixed: onDoneClicked runs first, then addToCalendar with the current
        // context.
        binding.actionButton.setOnClickListener {
            viewModel.onDoneClicked()
            viewModel.addToCalendar(requireContext())
        }
    }
}
