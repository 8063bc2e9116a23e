package com.mitanix.component_access.ui.viewmodel

import analytics.logAction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.base.domain.entity.ApiError
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.analytics.events4.ContextEvent
import app.analytics.events4.ParkingFlowEvent
import analytics.ScreenName
import app.analytics.events4.UserAction
import app.store.SingleEventLiveData
import menu.Refreshable
import app.model2.LicensePlate
import app.licenseplate.LicensePlateView
import access.cards.AccessStatusViewModel
import access.cards.ParkingCardListRepository
import app.res2.StringIds
import result.Result
import settings.SettingsRepository
import app.access.badge.EditLicensePlatesAction
import app.access.badge.LicensePlateReservationFetcher
import app.repository.SignedInUserStore
import app.util.ToastUtil

class ParkingViewModel(
	preselectedLicensePlateId: String?,
	signedInUserRepository: SignedInUserStore,
	settingsRepository: SettingsRepository,
	private val listRepository: ParkingCardListRepository,
	private val editLicensePlateUseCase: EditLicensePlatesAction,
	private val deleteLicensePlateUseCase: LicensePlateReservationFetcher,
	private val accessNavigator: LicensePlateView,
	private val firebaseAnalytics: FirebaseAnalytics,
	accessMessageRepository: AccessStatusViewModel
) : ViewModel(), ProgressViewModel, Refreshable {
	var selectedLicensePlate: LicensePlate? = null
	var preselectedLicensePlateId = preselectedLicensePlateId
	override val progressData = MutableLiveData(false)
	private val singleEventLiveData: SingleEventLiveData<Any> = SingleEventLiveData<Any>()
	val settings = settingsRepository.observeSettings()

	val signedInUser = signedInUserRepository.observeUser()

	/**
	 * it?.first() throws NoSuchElementException on an empty list, so the list must hold at least
	 * one plate here; the first plate is picked before sorting, so it may not be the default one.
	 */
	val licensePlates: LiveData<List<LicensePlate>?> = listRepository.list().map {
		// Only fills an empty selection, so a plate the user chose survives every list reload.
		if (selectedLicensePlate == null) {
			selectedLicensePlate = it?.first()
		}
		// Default license plates first
		it?.sortedWith { o1, o2 -> compareValues(o1.isDefault == false, o2.isDefault == false); }
	}

	val accessMessage = accessMessageRepository.accessMessage()

	/**
	 * Progress shows while any of the edit, delete or list loads is running.
	 */
	init {
		mergeProgress(
			editLicensePlateUseCase.progress(),
			deleteLicensePlateUseCase.progress(),
			listRepository.progress()
		)
	}

	private fun showApiError(it: ApiError) {
		// Error code 90010 has its own message
		if (it.code == 90010) {
			ToastUtil.showRes(StringIds.licensePlateError90010)
		} else {
			it.user_message?.let { msg -> ToastUtil.show(msg) }
		}
	}

	fun openAddLicensePlateDialog(licensePlate: LicensePlate? = null, preselectActive: Boolean = false) {
		accessNavigator.actionFromAccessToAddLicensePlateDialog(licensePlate, preselectActive)
	}

	fun deleteLicensePlate() {
		// Throws if no plate is selected, so callers must run selectLicensePlate first.
		deleteLicensePlateUseCase.execute(LicensePlateReservationFetcher.LicensePlateInput(selectedLicensePlate?.uuid!!)) {
			when (it) {
				is LicensePlateReservationFetcher.LicensePlateResult.Success -> {
					// Options close only on success, so on failure the menu stays open for a
					// retry.
					hideOptions()
					listRepository.reload()
					ToastUtil.showRes(StringIds.licensePlateDeleted)
				}
				is LicensePlateReservationFetcher.LicensePlateResult.ConnectionFailed -> ToastUtil.showRes(StringIds.connectionFailed)
				is LicensePlateReservationFetcher.LicensePlateResult.Error -> showApiError(it.apiError)
			}
		}
	}

	fun selectLicensePlate(licensePlate: LicensePlate) {
		val result = Result.Success
		firebaseAnalytics.logAction(
			result,
			null,
			ScreenName.ContentEvents,
			ContextEvent.ContextParking,
			ParkingFlowEvent.CreateParkingReservationFlow,
			UserAction.SelectLicensePlate
		)

		selectedLicensePlate = licensePlate
		showOptions()
	}

	fun editLicensePlate() {
		// Both !! throw when the selection or its licensePlate is null; the true flag is sent with
		// the plate's current text and uuid.
		editLicensePlateUseCase.execute(
			EditLicensePlatesAction.EditLicensePlateInput(
				selectedLicensePlate?.licensePlate!!,
				selectedLicensePlate?.uuid!!,
				true
			)
		) {
			when (it) {
				is EditLicensePlatesAction.EditLicensePlateResult.Success -> {
					hideOptions()
					listRepository.reload()
					ToastUtil.showRes(StringIds.licensePlateEdited)
				}
				is EditLicensePlatesAction.EditLicensePlateResult.ConnectionFailed -> ToastUtil.showRes(StringIds.connectionFailed)
				is EditLicensePlatesAction.EditLicensePlateResult.Error -> showApiError(it.apiError)
			}
		}
	}

	override fun singleEvent(): SingleEventLiveData<Any> = singleEventLiveData

	override fun onResume(owner: LifecycleOwner) {
		super<ProgressViewModel>.onResume(owner)
		super<Refreshable>.onResume(owner)
	}

	override fun j(owner: LifecycleOwner) {
		super<ProgressViewModel>.j(owner)
		super<Refreshable>.j(owner)
		// Reloads on top of the parent handlers so the plate list is fetched again each time this
		// runs.
		listRepository.reload()
	}
}
