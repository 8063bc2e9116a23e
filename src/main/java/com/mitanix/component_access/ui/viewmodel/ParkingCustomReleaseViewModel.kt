/*
 * Lets the user release a parking reservation for a date range they choose. The picker hands
 * millisecond pairs to updateSelectedRange, which turns them into a device-zone start and an
 * exclusive end and posts them to selectedRange, and rangeSelected follows whether a range exists.
 * releaseReservation then builds a custom release window from that range and runs the release
 * interactor, whose progress is merged into this model's progress flag.
 */
package com.mitanix.component_access.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.access.badge.ReleaseParkingInteractor
import app.licenseplate.LicensePlateView
import app.model2.ParkingReservation
import app.repository.SignedInUserRepository
import com.mitanix.swp.R.string as StringIds
import app.util.ToastUtil
import app.work.DateTimeUtils
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ParkingCustomReleaseViewModel(
    private val accessNavigator: LicensePlateView,
    private val parkingReservation: ParkingReservation,
    private val signedInUserRepository: SignedInUserRepository,
    private val releaseParkingReservationUseCase: ReleaseParkingInteractor
): ViewModel(), ProgressViewModel {

    private val progressData = MutableLiveData(false)
    override fun getProgressData() = progressData

    val selectedRange = MutableLiveData<Pair<DateTime, DateTime>?>(null)
    /**
     * The map result is a MediatorLiveData, which extends MutableLiveData, so the cast holds; the
     * value can be set directly and is recomputed whenever selectedRange changes.
     */
    val rangeSelected = selectedRange.map { it != null } as MutableLiveData<Boolean>

    init {
        mergeProgress(releaseParkingReservationUseCase.progressData())
    }

    /**
     * Sets rangeSelected false to block a second submit while the request runs; the signed-in user
     * name and selectedRange must be non-null or the !! throws. Every result, success or failure,
     * posts true again.
     */
    fun releaseReservation() {
        rangeSelected.value = false
        val userUuid = signedInUserRepository.userName!!
        val parkingReservationUuid = parkingReservation.uuid
        val range = selectedRange.value!!
        val releaseWindow = app.access.badge.ReleaseParkingInteractor.ReleaseWindow.CustomRelease(
            range.first,
            range.second
        )
        val input = app.access.badge.ReleaseParkingInteractor.Input(
            userUuid,
            parkingReservationUuid,
            releaseWindow
        )
        releaseParkingReservationUseCase.execute(input) { result ->
            when (result) {
                is app.access.badge.ReleaseParkingInteractor.ReleaseResult.Success -> {
                    ToastUtil.INSTANCE.showRes(StringIds.parkingReservationReleased, null)
                    accessNavigator.navigateBack()
                }
                is app.access.badge.ReleaseParkingInteractor.ReleaseResult.ConnectionFailed -> {
                    ToastUtil.INSTANCE.showRes(StringIds.connectionFailed, null)
                }
                is app.access.badge.ReleaseParkingInteractor.ReleaseResult.Error -> {
                    // An error whose exception has no message shows no toast.
                    result.exception.message?.let { ToastUtil.INSTANCE.show(it, null) }
                }
            }
            rangeSelected.postValue(true)
        }
    }

    fun updateSelectedRange(selectedRangeInMillis: Pair<Long, Long>?) {
        // Joda treats a null instant as now, so a null pair gives today for both ends.
        val utcStartDate = DateTime(selectedRangeInMillis?.first, DateTimeZone.UTC)
        val utcEndDate = DateTime(selectedRangeInMillis?.second, DateTimeZone.UTC)

        // Start keeps the current hour when the check holds, otherwise both ends use the plain day
        val startDate = if (DateTimeUtils.isToday(utcStartDate)) {
            // Example: picking today at 14:37 gives today at 14:00.
            DateTime.now()
                .withYear(utcStartDate.year)
                .withDayOfYear(utcStartDate.dayOfYear)
                .withHourOfDay(DateTime.now().hourOfDay)
                .withMinuteOfHour(0)
                .withSecondOfMinute(0)
        } else {
            DateTime
                .now(DateTimeUtils.deviceTimeZone())
                .withYear(utcStartDate.year)
                .withDayOfYear(utcStartDate.dayOfYear)
                .withTimeAtStartOfDay()
        }
        // The end is midnight after the last picked day, so it is exclusive: picking the 3rd to
        // the 5th ends at 00:00 on the 6th in the device zone.
        val endDate = DateTime
            .now(DateTimeUtils.deviceTimeZone())
            .withYear(utcEndDate.year)
            .withDayOfYear(utcEndDate.dayOfYear)
            .withTimeAtStartOfDay()
            .plusDays(1)

        selectedRange.postValue(
            startDate to endDate
        )

    }
}
