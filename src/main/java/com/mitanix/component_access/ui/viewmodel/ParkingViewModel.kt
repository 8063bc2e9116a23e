/*
 * Drives the parking license plate screen, which shows a plate list and an options sheet. The
 * repository's list is mapped into a default-first order, and the first emission also seeds
 * selectedLicensePlate when nothing is selected. Selecting, swiping or marking a plate sets
 * selectedLicensePlate, which the edit and delete use cases then act on. A successful edit or
 * delete hides the sheet, reloads the list with retry and shows a toast. The progress of both use
 * cases and of list loading is merged, and onStart reloads the list each time.
 */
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
import app.analytics.events4.ContentEventType
import app.analytics.events4.UserAction
import app.store.SingleEventLiveData
import refresh.Refreshable
import app.model2.LicensePlate
import app.licenseplate.LicensePlateView
import access.cards.AccessStatusViewModel
import access.cards.ParkingCardListRepository
import com.mitanix.swp.R.string as StringIds
import tracking.ActionResult as Result
import app.settings.SettingsRepository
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
	/**
	 * This is the target of edit and delete. After resetFlow sets it to null, the next list
	 * emission picks the repository's first plate again.
	 */
	var selectedLicensePlate: LicensePlate? = null
	var preselectedLicensePlateId = preselectedLicensePlateId
	private val progressData = MutableLiveData(false)
	override fun getProgressData() = progressData
	val sheetVisibility = MutableLiveData(false)
	private val singleEventLiveData: SingleEventLiveData = SingleEventLiveData()
	val settings = settingsRepository.valueState

	val signedInUser = signedInUserRepository.observeUser()

	/**
	 * When nothing is selected, the mapping selects the first plate in repository order, before
	 * sorting, so it is not necessarily the default plate. The comparator key is isDefault ==
	 * false, and false sorts first. For example, plates A(false), B(true) and C(null) get the keys
	 * true, false, true, which gives the order B, A, C. The sort is stable, so ties keep their
	 * order.
	 */
	val licensePlates: LiveData<List<LicensePlate>?> = (listRepository.liveData as LiveData<List<LicensePlate>?>).map {
		if (selectedLicensePlate == null) {
			selectedLicensePlate = it?.first()
		}
		// Default license plates first
		it?.sortedWith { o1, o2 -> compareValues(o1.isDefault == false, o2.isDefault == false); }
	}

	val accessMessage = accessMessageRepository.liveData

	init {
		mergeProgress(
			editLicensePlateUseCase.progress(),
			deleteLicensePlateUseCase.progress(),
			listRepository.loading
		)
	}

	private fun showApiError(it: ApiError) {
		// Error code 90010 has its own message
		if (it.code == 90010) {
			ToastUtil.INSTANCE.showRes(StringIds.licensePlateError90010, null)
		} else {
			// For other codes the server's user_message is shown. If it is null, nothing is shown.
			it.user_message?.let { msg -> ToastUtil.INSTANCE.show(msg, null) }
		}
	}

	private fun showOptions() {
		// setValue updates immediately and must run on the main thread.
		sheetVisibility.value = true
	}

	fun hideOptions() {
		// postValue queues the update onto the main thread, so it can be called from any thread.
		// The sheet closes slightly later.
		sheetVisibility.postValue(false)
	}

	fun clearError() = hideOptions()

	fun resetFlow() {
		selectedLicensePlate = null
	}

	fun reloadPlates() = listRepository.retry()

	fun onPagePlateSelected(licensePlate: LicensePlate) {
		selectedLicensePlate = licensePlate
	}

	/**
	 * The plate is selected either way. Only isDefault true triggers an edit, and a false value
	 * sends nothing.
	 */
	fun markAsDefault(licensePlate: LicensePlate?, isDefault: Boolean) {
		selectedLicensePlate = licensePlate
		if (isDefault) editLicensePlate()
	}

	fun openAddLicensePlateDialog(licensePlate: LicensePlate? = null, preselectActive: Boolean = false) {
		accessNavigator.actionFromAccessToAddLicensePlateDialog(licensePlate, preselectActive)
	}

	fun deleteLicensePlate() {
		// This requires a selected plate with a non-null uuid. Otherwise the !! throws before any
		// request is made.
		deleteLicensePlateUseCase.execute(LicensePlateReservationFetcher.Input(selectedLicensePlate?.uuid!!)) {
			when (it) {
				is LicensePlateReservationFetcher.Result.Success -> {
					hideOptions()
					listRepository.retry()
					ToastUtil.INSTANCE.showRes(StringIds.licensePlateDeleted, null)
				}
				is LicensePlateReservationFetcher.Result.ConnectionFailed -> ToastUtil.INSTANCE.showRes(StringIds.connectionFailed, null)
				is LicensePlateReservationFetcher.Result.Error -> showApiError(it.apiError)
			}
		}
	}

	fun selectLicensePlate(licensePlate: LicensePlate) {
		// Success is logged unconditionally, before the sheet opens.
		val result = Result.Success
		firebaseAnalytics.logAction(
			result = result,
			itemId = null,
			event = ContentEventType.Content,
			context = ContextEvent.ContextParking,
			screen = ParkingFlowEvent.CreateParkingReservation,
			action = UserAction.SelectLicensePlate
		)

		selectedLicensePlate = licensePlate
		showOptions()
	}

	fun editLicensePlate() {
		// The third argument is always true. markAsDefault reaches this method only when isDefault
		// is true. Both the plate text and the uuid must be non-null, or !! throws.
		editLicensePlateUseCase.execute(
			EditLicensePlatesAction.Input(
				selectedLicensePlate?.licensePlate!!,
				selectedLicensePlate?.uuid!!,
				true
			)
		) {
			when (it) {
				is EditLicensePlatesAction.EditLicensePlateResult.Success -> {
					hideOptions()
					listRepository.retry()
					ToastUtil.INSTANCE.showRes(StringIds.licensePlateEdited, null)
				}
				is EditLicensePlatesAction.EditLicensePlateResult.ConnectionFailed -> ToastUtil.INSTANCE.showRes(StringIds.connectionFailed, null)
				is EditLicensePlatesAction.EditLicensePlateResult.Error -> showApiError(it.apiError)
			}
		}
	}

	override fun eventData(): SingleEventLiveData = singleEventLiveData

	override fun onResume(owner: LifecycleOwner) {
		super<ProgressViewModel>.onResume(owner)
		// Both supertypes declare onResume, so Kotlin requires explicit super calls.
		// ProgressViewModel's runs first.
		super<Refreshable>.onResume(owner)
	}

	override fun onStart(owner: LifecycleOwner) {
		super<ProgressViewModel>.onStart(owner)
		super<Refreshable>.onStart(owner)
		// The list reloads on every start, after both supertype onStart calls.
		listRepository.retry()
	}
}
