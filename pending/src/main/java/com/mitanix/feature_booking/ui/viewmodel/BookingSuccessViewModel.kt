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
    override val progressData = MutableLiveData<Boolean>(false)

    /**
     * The asset detail comes from the repository, while the booking itself is passed in at
     * construction.
     */
    val assetDetail = bookingAssetDetailRepository.assetDetailLiveData()


    init {
        observeAll(bookingAssetDetailRepository.loadingState())
    }

    fun reload() {
        // Refreshes only the asset detail; the booking passed in is never reloaded.
        bookingAssetDetailRepository.refresh()
    }

    fun openBookingList() {
        bookingNavigator.openBookingList()
    }
}
