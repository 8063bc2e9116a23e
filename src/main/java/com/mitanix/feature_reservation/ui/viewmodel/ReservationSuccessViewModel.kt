/*
 * Backs the confirmation screen shown after a reservation is saved. Constructing it pushes the
 * saved reservation into the reservation list repository, so the list reflects the change before
 * any button is pressed. From here the user can add the reservation to the device calendar, go
 * back to the editor or home, or finish, and finishing only logs an analytics event.
 */
package com.mitanix.feature_reservation.ui.viewmodel

import analytics.logAction
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import calendar.addCalendarEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.dialog.ItemClickEvent
import navigation.ReservationApi
import reservationanalytics.EventCategory
import reservationanalytics.EventGroup
import reservationanalytics.ListAction
import reservationanalytics.ScreenNames
import app.reservation2.Reservation
import app.reservation.ReservationListViewModel
import app.result.Result

class ReservationSuccessViewModel(
        val reservation: Reservation,
        private val isEditMode: Boolean?,
        private val reservationNavigator: ReservationApi,
        private val firebaseAnalytics: FirebaseAnalytics,
        myReservationListRepository: ReservationListViewModel)
    : ViewModel(), ProgressViewModel
{
    private val showProgress: MutableLiveData<Boolean> = MutableLiveData(false)
    override fun getProgressData(): MutableLiveData<Boolean> = showProgress


    init
    {
        // Runs once per ViewModel instance, not on each screen resume.
        myReservationListRepository.updateReservation(reservation)
    }


    fun addToCalendar(context: Context)
    {
        // From and to are passed as epoch milliseconds; if the reservation has no product, title,
        // description and location are all null.
        val from = reservation.getFrom().millis
        val to = reservation.getTo().millis
        val reservationsProduct = reservation.getReservationsProduct()
        val title = reservationsProduct?.getName()
        val description = reservationsProduct?.getAnnotation()
        val location = reservationsProduct?.getLocation()
        addCalendarEvent(context, from, to, title, description, location)
    }


    fun onEditClicked()
    {
        // A null isEditMode is treated like false and leads home.
        if (isEditMode == true)
        {
            // The editor is opened with this reservation at position 0.
            reservationNavigator.openEditor(ItemClickEvent(reservation, position = 0))
        }
        else
        {
            reservationNavigator.openHome()
        }
    }


    fun onDoneClicked()
    {
        // Logs a success result for this screen; no navigation happens here.
        firebaseAnalytics.logAction(Result.Success.INSTANCE, action = ListAction.ReservationSuccessShown, category = EventCategory.Reservations, group = EventGroup.Reservation, screen = ScreenNames.ReservationSuccessScreen)
    }
}
