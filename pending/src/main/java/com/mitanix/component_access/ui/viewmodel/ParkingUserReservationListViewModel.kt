package com.mitanix.component_access.ui.viewmodel

import analytics.ActionName
import analytics.ContentEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import coroutines.launchCoroutine
import app.analytics.events4.ContextEvent
import analytics.ScreenName
import app.analytics.events4.UserAction
import extensions.invokeIfBothNotNull
import app.store.SingleEventLiveData
import menu.ClosableViewModel
import menu.NavigableViewModel
import app.model2.ParkingReservation
import app.licenseplate.LicensePlateView
import access.cards.ParkingReservationListViewModel
import app.res2.StringIds
import app.model.NavigationItem
import app.access.badge.ParkingReservationCanceller
import app.access.badge.ReleaseParkingInteractor
import app.repository.SignedInUserStore
import app.util.ToastUtil

class ParkingUserReservationListViewModel(
	private val accessNavigator: LicensePlateView,
	private val signedInUserRepository: SignedInUserStore,
	override val listRepository: ParkingReservationListViewModel,
	private val deleteParkingReservationUseCase: ParkingReservationCanceller,
	private val releaseParkingReservationUseCase: ReleaseParkingInteractor,
	override val firebaseAnalytics: FirebaseAnalytics
): ViewModel(), ProgressViewModel, NavigableViewModel, ClosableViewModel {
	override var navigationItem: NavigationItem<ParkingReservation>? = null
	override val progressData = MutableLiveData(false)
	private val singleEventLiveData: SingleEventLiveData<Any> = SingleEventLiveData()

	override val contextEvent = ContextEvent.ContextParking
	override val analyticsScreenName = ScreenName.MyParkingReservationsList
	override val contentEvent: ContentEvent? = null
	override val refreshAction: ActionName = UserAction.RefreshSwiped

	/**
	 * Emits the parking permission flag of each user update, not the reservations themselves.
	 */
	val reservations: LiveData<Boolean> = signedInUserRepository.observeUser()
		.map {
			it.permissions.parkingEnabled
		}

	init {
		// Only the cancel call feeds progress; release calls do not show the progress indicator.
		mergeProgress(deleteParkingReservationUseCase.progress())
	}

	fun cancelParkingReservation() {
		// Runs only when both the user name and a selected item exist; otherwise nothing is sent,
		// but the options still close below.
		signedInUserRepository.getUserName().invokeIfBothNotNull(navigationItem) { userUuid, parkingReservationUuid ->
			deleteParkingReservationUseCase.execute(ParkingReservationCanceller.CancelInput(userUuid, parkingReservationUuid.item.uuid)) {
				when (it) {
					is ParkingReservationCanceller.CancelResult.Success -> refresh()
					is ParkingReservationCanceller.CancelResult.ConnectionFailed -> ToastUtil.showRes(StringIds.connectionFailed)
					is ParkingReservationCanceller.CancelResult.Error -> it.exception.message?.let { msg -> ToastUtil.show(msg) }
				}
			}
		}
		// Runs at once, before the cancel result arrives, so the menu closes whether or not the
		// request succeeds.
		hideOptions()
	}

	fun showLicensePlates() {
		// Passing null opens the list with no preselected item.
		accessNavigator.showLicensePlateList(null)
	}

	fun selectLicensePlate() {
		navigationItem?.item?.let {
			accessNavigator.onLicensePlateSelected(it)
		}
		hideOptions()
	}

	fun editLicensePlates() {
		navigationItem?.let {
			accessNavigator.showLicensePlateList(it.item)
		}
		hideOptions()
	}

	fun releaseParkingReservation(releaseParkingTime: ReleaseParkingInteractor.ReleaseWindow) {
		signedInUserRepository.getUserName()
			.invokeIfBothNotNull(navigationItem?.item?.uuid) { userUuid, parkingReservationUuid ->
				releaseParkingReservationUseCase.execute(ReleaseParkingInteractor.ReleaseInput(userUuid, parkingReservationUuid, releaseParkingTime)) {
					when (it) {
						is ReleaseParkingInteractor.ReleaseResult.SuccessResult -> launchCoroutine {
							ToastUtil.showRes(StringIds.parkingReservationReleased)
							refresh()
						}
						is ReleaseParkingInteractor.ReleaseResult.ConnectionFailed -> ToastUtil.showRes(StringIds.connectionFailed)
						is ReleaseParkingInteractor.ReleaseResult.ErrorResult -> it.isCustomReleaseAllowed().message?.let { err -> ToastUtil.show(err) }
					}
				}
			}
		hideOptions()
	}

	override fun singleEvent(): SingleEventLiveData<Any> = singleEventLiveData

	/**
	 * Both parent interfaces define onResume, so each one has to be called explicitly.
	 */
	override fun onResume(owner: LifecycleOwner) {
		super<ProgressViewModel>.onResume(owner)
		super<NavigableViewModel>.onResume(owner)
	}
}
