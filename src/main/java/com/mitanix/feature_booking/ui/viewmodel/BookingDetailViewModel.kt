/*
 * Shows one booking from a detail source and lets the user cancel it or open its asset. The
 * booking is an eagerly shared StateFlow that starts as null, so the actions read its current
 * value instead of collecting it. Progress merges the detail source's loading state with the
 * cancel action's progress. Deleting runs the cancel action with the booking id and reports every
 * result in a toast, and it closes the booking only on success.
 */
package com.mitanix.feature_booking.ui.viewmodel

import navigation.BookingRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.booking.BookingCancelAction
import app.util.ToastUtil
import booking.BookingDetailSource
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.feature_booking.R
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class BookingDetailViewModel(
    private val bookingNavigator: BookingRepository,
    private val bookingDetailRepository: BookingDetailSource,
    private val deleteBookingUseCase: BookingCancelAction,
) : ViewModel(), ProgressViewModel {
    private val progressData = MutableLiveData<Boolean>(false)
    override fun getProgressData(): MutableLiveData<Boolean> = progressData

    val booking = bookingDetailRepository.liveData.asFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        mergeProgress(bookingDetailRepository.loadingState, deleteBookingUseCase.progressData())
    }

    fun deleteBooking() {
        // Does nothing if no booking is loaded yet or the booking has no id.
        booking.value?.id?.let { bookingId ->
            deleteBookingUseCase.execute(BookingCancelAction.Input(bookingId)) {
                when (it) {
                    is BookingCancelAction.Result.ConnectionFailed -> ToastUtil.INSTANCE.showRes(R.string.booking_delete_error_connection, null)
                    is BookingCancelAction.Result.Error -> it.exception.message?.let { message ->
                        ToastUtil.INSTANCE.show(
                            message, null
                        )
                    }
                    is BookingCancelAction.Result.Success -> {
                        ToastUtil.INSTANCE.showRes(R.string.booking_delete_successful, null)
                        // The success toast is shown before the navigator closes the booking
                        // screen.
                        bookingNavigator.closeBooking()
                    }
                }
            }
        }
    }

    fun reload() {
        bookingDetailRepository.retry()
    }

    fun openAssetDetail() {
        bookingNavigator.openAssetDetail(booking.value!!.bookingAsset!!.id, booking.value!!.id)
    }
}
