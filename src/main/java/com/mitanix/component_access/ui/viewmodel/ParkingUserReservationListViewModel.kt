/*
 * Backs a list of parking reservations and the options sheet shown for one of them. Tapping a row
 * stores it as navigationItem and opens the sheet. The sheet actions read that stored item back,
 * cast it to ParkingReservation, and either send it to the license plate screens or run a cancel
 * or release use case with the user name. Every action except showLicensePlates calls hideOptions
 * at the end. The cancel and release results refresh the list on success and show a toast on
 * failure.
 */
package com.mitanix.component_access.ui.viewmodel

import analytics.ActionName
import analytics.EventName as ContentEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.work.CoroutineLauncher.launch as launchCoroutine
import app.analytics.events4.ContextEvent
import app.analytics.events4.ParkingFlowEvent
import app.analytics.events4.UserAction
import extensions.invokeIfBothNotNull
import app.store.SingleEventLiveData
import menu.ClosableViewModel
import menu.NavigableViewModel
import app.model2.ParkingReservation
import app.licenseplate.LicensePlateView
import access.cards.ParkingReservationListViewModel
import com.mitanix.swp.R.string as StringIds
import app.model.NavigationItem
import app.access.badge.ParkingReservationCanceller
import app.access.badge.ReleaseParkingInteractor
import app.repository.SignedInUserStore
import app.util.ToastUtil
import app.dialog.ItemClickEvent

class ParkingUserReservationListViewModel(
	private val accessNavigator: LicensePlateView,
	private val signedInUserRepository: SignedInUserStore,
	override val listRepository: ParkingReservationListViewModel,
	private val deleteParkingReservationUseCase: ParkingReservationCanceller,
	private val releaseParkingReservationUseCase: ReleaseParkingInteractor,
	override val firebaseAnalytics: FirebaseAnalytics
): ViewModel(), ProgressViewModel, NavigableViewModel, ClosableViewModel {
	override var navigationItem: NavigationItem? = null
	private val progressData = MutableLiveData(false)
	override fun getProgressData() = progressData
	private val singleEventLiveData: SingleEventLiveData = SingleEventLiveData()
	override val bottomSheetVisibility = MutableLiveData(false)

	override val contextEvent = ContextEvent.ContextParking
	override val analyticsScreenName = ParkingFlowEvent.MyParkingReservationsList
	override val contentEvent: ContentEvent? = null
	override val refreshAction: ActionName = UserAction.RefreshSwiped

	/**
	 * Despite its name, this is a Boolean. It is true only when the observed user's permissions
	 * have appParkingAccessEnable set to true, so a null user or null permissions gives false.
	 */
	val reservations: LiveData<Boolean> = signedInUserRepository.observeUser()
		.map {
			it?.permissions?.appParkingAccessEnable == true
		}

	init {
		// Only the cancellation use case's progress is merged, and this happens once, at
		// construction.
		mergeProgress(deleteParkingReservationUseCase.progress())
	}

	fun cancelParkingReservation() {
		// The second lambda parameter, named parkingReservationUuid, is the NavigationItem itself.
		// The reservation uuid is taken from its item after the cast.
		signedInUserRepository.userName.invokeIfBothNotNull(navigationItem) { userUuid, parkingReservationUuid ->
			deleteParkingReservationUseCase.execute(ParkingReservationCanceller.Input(userUuid, (parkingReservationUuid.item as ParkingReservation).uuid)) {
				// On Success the list refreshes. On ConnectionFailed a fixed string is shown. On
				// Error a toast appears only when the exception message is non-null.
				when (it) {
					is ParkingReservationCanceller.Result.Success -> refresh()
					is ParkingReservationCanceller.Result.ConnectionFailed -> ToastUtil.INSTANCE.showRes(StringIds.connectionFailed, null)
					is ParkingReservationCanceller.Result.Error -> it.exception.message?.let { msg -> ToastUtil.INSTANCE.show(msg, null) }
				}
			}
		}
		// This runs as soon as the request has been started, without waiting for its result.
		hideOptions()
	}

	/** A tapped row: its options show for it. */
	fun selectItem(item: Any?) {
		// A null item clears navigationItem, but the sheet is still made visible.
		navigationItem = item?.let { ItemClickEvent(it) }
		bottomSheetVisibility.value = true
	}

	fun showLicensePlates() {
		// Passing null opens the plate list without a reservation. editLicensePlates passes the
		// selected one instead.
		accessNavigator.showLicensePlateList(null)
	}

	fun selectLicensePlate() {
		navigationItem?.item?.let {
			accessNavigator.onLicensePlateSelected(it as ParkingReservation)
		}
		hideOptions()
	}

	fun editLicensePlates() {
		navigationItem?.let {
			accessNavigator.showLicensePlateList(it.item as ParkingReservation)
		}
		hideOptions()
	}

	fun releaseParkingReservation(releaseParkingTime: ReleaseParkingInteractor.ReleaseWindow) {
		signedInUserRepository.userName
			.invokeIfBothNotNull((navigationItem?.item as ParkingReservation?)?.uuid) { userUuid, parkingReservationUuid ->
				releaseParkingReservationUseCase.execute(ReleaseParkingInteractor.Input(userUuid, parkingReservationUuid, releaseParkingTime)) {
					when (it) {
						is ReleaseParkingInteractor.ReleaseResult.Success -> launchCoroutine {
							ToastUtil.INSTANCE.showRes(StringIds.parkingReservationReleased, null)
							refresh()
						}
						is ReleaseParkingInteractor.ReleaseResult.ConnectionFailed -> ToastUtil.INSTANCE.showRes(StringIds.connectionFailed, null)
						is ReleaseParkingInteractor.ReleaseResult.Error -> it.exception.message?.let { err -> ToastUtil.INSTANCE.show(err, null) }
					}
				}
			}
		hideOptions()
	}

	override fun singleEvent(): SingleEventLiveData = singleEventLiveData

	override fun onResume(owner: LifecycleOwner) {
		// Both supertypes declare onResume, so Kotlin requires explicit super calls.
		// ProgressViewModel's runs first.
		super<ProgressViewModel>.onResume(owner)
		super<NavigableViewModel>.onResume(owner)
	}
}
