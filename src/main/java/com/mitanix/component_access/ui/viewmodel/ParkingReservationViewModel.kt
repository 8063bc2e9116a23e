/*
 * Drives the parking reservation form. It shows the interval, spot and available spots held by the
 * spot repository, checks whether a reservation is possible, and submits one through the create
 * use case. On create it observes three repositories forever with one shared observer, and each
 * change re-runs validation, which posts the first failing reason or null. Every resume retries
 * the parking card and company spot loads, and progress from the use case and three loading flags
 * is merged into one flag.
 */
package com.mitanix.component_access.ui.viewmodel

import access.cards.BookableSpotsRepository
import access.cards.ParkingCardListRepository
import access.cards.ParkingSpotViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.App
import app.access.badge.CreateReservationUseCase
import app.licenseplate.LicensePlateView
import app.model2.ParkingReservation
import app.repository.AppStateRepository
import app.repository.SignedInUserRepository
import com.mitanix.swp.R.string as StringIds
import app.settings.SettingsRepository
import app.util.ToastUtil
import app.work.DateTimeUtils
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.model2.LicensePlate
import app.model2.ParkingSpot
import org.joda.time.DateTime

class ParkingReservationViewModel(
    parkingReservation: ParkingReservation?,
    appStateRepository: AppStateRepository,
    val accessNavigator: LicensePlateView,
    private val createParkingReservationUseCase: CreateReservationUseCase,
    private val parkingRepository: ParkingCardListRepository,
    private val signedInUserRepository: SignedInUserRepository,
    private val parkingCompanySpotsRepository: BookableSpotsRepository,
    private val settingsRepository: SettingsRepository,
    private val parkingReservationRepository: ParkingSpotViewModel
) : ViewModel(), ProgressViewModel {

    enum class ValidationError { NO_LICENSE_PLATE, NO_PARKING_SPOT_FOR_DATE, NO_PARKING_SPOT_FOR_COMPANY }

    private val progressData = MutableLiveData(false)
    override fun getProgressData() = progressData

    /**
     * UI Submitting reservation
     */
    val submitting = MutableLiveData(false)

    private val hasParkingReservation by lazy { parkingReservation != null }

    /**
     * Validation flow events
     */
    val validationError = MutableLiveData<ValidationError?>()

    val reservationInterval = parkingReservationRepository.selectedInterval

    val selectedSpot = parkingReservationRepository.spots

    @Suppress("UNCHECKED_CAST")
    val availableSpots = parkingReservationRepository.liveData as LiveData<List<ParkingSpot>?>

    @Suppress("UNCHECKED_CAST")
    val appState = appStateRepository.valueState as LiveData<com.mitanix.baseapp.domain.entity.AppState>

    /**
     * Computed once at construction, so a model that outlives a weekend boundary keeps the old
     * value.
     */
    val isEnabled = !DateTimeUtils.isWeekend()

    /**
     * Formatted once, with the offset string current at construction.
     */
    val subtitle: String = with(App.instance) { getString(StringIds.parkingReservationSubtitle, DateTimeUtils.currentOffsetString()) }

    /**
     * Read on first access only; throws if the settings or the parking module are not loaded by
     * then.
     */
    val maxSpots: Int by lazy { settingsRepository.valueState.value?.modules?.parkingModule?.reservationDaysAhead!! }

    private val timeRange = parkingReservationRepository.loadingFlag

    private val validateObserver = Observer<Any?> { validate() }

    init {
        mergeProgress(
            createParkingReservationUseCase.progressData(),
            parkingReservationRepository.loadingFlag,
            parkingRepository.loading,
            parkingCompanySpotsRepository.loadingFlag
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // One shared observer instance is registered, so repeated calls do not add more, and it is
        // removed when this model is cleared.
        parkingRepository.liveData.observeForever(validateObserver)
        parkingReservationRepository.liveData.observeForever(validateObserver)
        parkingCompanySpotsRepository.liveData.observeForever(validateObserver)
    }

    /**
     * observeForever is not tied to any lifecycle, so without these removals the repositories
     * would keep this cleared model reachable.
     */
    override fun onCleared() {
        parkingRepository.liveData.removeObserver(validateObserver)
        parkingReservationRepository.liveData.removeObserver(validateObserver)
        parkingCompanySpotsRepository.liveData.removeObserver(validateObserver)
        super.onCleared()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        parkingRepository.retry()
        parkingCompanySpotsRepository.retry()
    }

    private fun validate() {
        // True only if some license plate in the loaded list is marked default; a null list gives
        // null, which counts as no plate.
        val hasDefaultParkingCard = (parkingRepository.liveData.value as List<LicensePlate>?)?.any { it.isDefault == true }
        // Checks run in order and the first hit wins: with no default plate the result is
        // NO_LICENSE_PLATE even when the company has zero spots; a missing spot count counts as 0;
        // a missing or empty reservation list means no spot for the date.
        val validationError = when {
            hasDefaultParkingCard != true -> ValidationError.NO_LICENSE_PLATE
            ((parkingCompanySpotsRepository.liveData.value as Int?) ?: 0) <= 0 -> ValidationError.NO_PARKING_SPOT_FOR_COMPANY
            (parkingReservationRepository.liveData.value as List<*>?)?.isEmpty() != false -> ValidationError.NO_PARKING_SPOT_FOR_DATE
            else -> null
        }
        this.validationError.postValue(validationError)
    }

    fun submitReservation() {
        // A null list and an empty list both stop here.
        if (availableSpots.value?.isEmpty() != false) {
            // No spots found by user, give him a toast
            ToastUtil.INSTANCE.showRes(StringIds.noParkingSpotsAvailable, null)
            return
        }

        // Skipped when no interval is set. Example: a start at 00:10 today is rejected, while
        // 00:15 today or any later day passes.
        reservationInterval.value?.start?.toDateTime(DateTimeUtils.deviceTimeZone())?.let { selectedFromDate ->
            // Compare the selected start with the start of today plus 15 minutes
            val minimumFromDateTime = DateTime.now().withTimeAtStartOfDay().plusMinutes(15)
            if (selectedFromDate.isBefore(minimumFromDateTime)) {
                ToastUtil.INSTANCE.showRes(StringIds.reservationStartTooEarly, null)
                return
            }
        }

        // Inform view we are about to submit reservation
        submitting.value = false

        // User name, selected spot and interval must all be set here, otherwise the !! throws.
        val userUuid = signedInUserRepository.userName!!
        val spotUuid = selectedSpot.value?.uuid!!
        val range = reservationInterval.value!!

        // Both interval ends are converted in the device time zone before being sent.
        val from: DateTime = range.start.toDateTime(DateTimeUtils.deviceTimeZone())
        val till: DateTime = range.end.toDateTime(DateTimeUtils.deviceTimeZone())
        val input = app.access.badge.CreateReservationUseCase.Input(
            userUuid,
            spotUuid,
            from,
            till
        )
        createParkingReservationUseCase.execute(input) { result ->
            when (result) {
                is app.access.badge.CreateReservationUseCase.Result.Success -> accessNavigator.showError()
                is app.access.badge.CreateReservationUseCase.Result.ConnectionFailed -> ToastUtil.INSTANCE.showRes(StringIds.connectionFailed, null)
                is app.access.badge.CreateReservationUseCase.Result.Error -> result.exception.message?.let { ToastUtil.INSTANCE.show(it, null) }
            }
            // Posted after every result so the view can leave its submitting state.
            submitting.postValue(true)
        }
    }
}
