/*
 * Exposes the booking list from a loader as an eagerly shared StateFlow that starts empty. It
 * merges the loader's loading state into the progress flag and passes retries and booking
 * selections on to the loader and the navigator.
 */
package com.mitanix.feature_booking.ui.viewmodel

import navigation.BookingRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import booking.BookingRepositoryLoader
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class BookingListViewModel(
    private val bookingListRepository: BookingRepositoryLoader,
    private val bookingNavigator: BookingRepository,
) : ViewModel(), ProgressViewModel {
    private val progressData = MutableLiveData<Boolean>(false)
    override fun getProgressData(): MutableLiveData<Boolean> = progressData


    /**
     * Eager sharing starts collecting in viewModelScope at construction, so the value is current
     * even before the UI collects it.
     */
    val bookings = bookingListRepository.liveData.asFlow().stateIn(
        viewModelScope, SharingStarted.Eagerly, emptyList()
    )

    init {
        mergeProgress(bookingListRepository.loadingState)
    }

    fun reload() {
        this.bookingListRepository.retry()
    }

    fun openBooking(bookingId: String) {
        bookingNavigator.openBookingDetail(bookingId)
    }
}
