/*
 * Shows a booking that was just made, together with asset detail taken from a cache and exposed as
 * that cache's own LiveData. Progress follows the cache's loading state, reload() retries the
 * cache, and the navigator opens the booking list.
 */
package com.mitanix.feature_booking.ui.viewmodel

import navigation.BookingRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import booking.BookingAssetCache
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.component_booking.data.json.response.Booking

class BookingSuccessViewModel(
    private val bookingNavigator: BookingRepository,
    val booking: Booking,
    private val bookingAssetDetailRepository: BookingAssetCache,
) : ViewModel(), ProgressViewModel {
    private val progressData = MutableLiveData<Boolean>(false)
    override fun getProgressData(): MutableLiveData<Boolean> = progressData

    val assetDetail = bookingAssetDetailRepository.liveData


    init {
        mergeProgress(bookingAssetDetailRepository.loadingState)
    }

    fun reload() {
        bookingAssetDetailRepository.retry()
    }

    fun openBookingList() {
        bookingNavigator.openBookingList()
    }
}
