package com.mitanix.component_access.ui.viewmodel

import access.cards.ParkingCardListRepository
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.access.badge.AddLicensePlateUseCase
import app.access.badge.EditLicensePlatesAction
import app.model2.LicensePlate
import app.refresh.Refreshable
import app.res2.StringIds
import app.settings.SettingsRepository
import app.store.SingleEventLiveData
import app.util.ToastUtil
import com.mitanix.base.domain.entity.ApiError
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel

class AddLicensePlateViewModel(
    val selectedLicensePlateItem: LicensePlate?,
    private val preselectActive: Boolean,
    settingsRepository: SettingsRepository,
    private val listRepository: ParkingCardListRepository,
    private val addLicensePlateUseCase: AddLicensePlateUseCase,
    private val editLicensePlateUseCase: EditLicensePlatesAction
) : ViewModel(), ProgressViewModel, Refreshable {
    private val loading = MutableLiveData(false)
    override fun getProgressData() = loading

    private val messageEvent = SingleEventLiveData<Any>()
    override val messageEvents get() = messageEvent

    val settingsState = settingsRepository.preselectSetting
    override val saveEnabled = MutableLiveData(false)
    val textError = MutableLiveData<String?>()
    val defaultSwitch = MutableLiveData(true)

    init {
        // Progress reflects any of add, edit or list loading.
        mergeProgress(addLicensePlateUseCase.state, editLicensePlateUseCase.state, listRepository.listState)
    }

    private fun handleApiError(apiError: ApiError) {
        when (apiError.code) {
            // API error code 90010 gets a dedicated rejection message; other errors show the
            // server's user message only when one is present.
            90010 -> ToastUtil.showRes(StringIds.licensePlateRejected)
            else -> apiError.user_message?.also { ToastUtil.showToast(it) }
        }
    }

    fun onDefaultChecked(checked: Boolean) {
        defaultSwitch.value = checked
        // Any switch change counts as an edit and enables saving.
        saveEnabled.value = true
    }

    fun createLicensePlate(licensePlate: String, switchDefaultActive: Boolean?, onLicensePlateCreatedCallback: () -> Unit) {
        val input = AddLicensePlateUseCase.LicensePlateInput(licensePlate, switchDefaultActive)
        addLicensePlateUseCase.execute(input) { result ->
            when (result) {
                is AddLicensePlateUseCase.AddLicensePlateResult.AddLicensePlateError -> handleApiError(result.apiError)
                is AddLicensePlateUseCase.AddLicensePlateResult.AddLicensePlateConnectionFailed -> ToastUtil.showRes(StringIds.connectionFailed)
                is AddLicensePlateUseCase.AddLicensePlateResult.AddLicensePlateSuccess -> {
                    // On success the list is refreshed and its cache invalidated before the
                    // caller's callback runs, then a confirmation toast shows.
                    refresh()
                    listRepository.invalidateCache()
                    onLicensePlateCreatedCallback()
                    ToastUtil.showRes(StringIds.licensePlateAdded)
                }
            }
        }
    }

    fun editLicensePlate(licensePlate: String, onLicensePlateEditedCallback: () -> Unit) {
        // Editing requires a selected plate with a uuid; otherwise this throws.
        val uuid = selectedLicensePlateItem?.uuid!!
        // A null switch value counts as not default.
        val isDefault = defaultSwitch.value == true
        val input = EditLicensePlatesAction.EditLicensePlateInput(licensePlate, uuid, isDefault)
        editLicensePlateUseCase.execute(input) { result ->
            when (result) {
                is EditLicensePlatesAction.EditLicensePlateResult.Error -> handleApiError(result.apiError)
                is EditLicensePlatesAction.EditLicensePlateResult.ConnectionFailed -> ToastUtil.showRes(StringIds.connectionFailed)
                is EditLicensePlatesAction.EditLicensePlateResult.Success -> {
                    refresh()
                    listRepository.invalidateCache()
                    onLicensePlateEditedCallback()
                    ToastUtil.showRes(StringIds.licensePlateEdited)
                }
            }
        }
    }

    fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // Typing clears the previous validation error and enables saving.
        textError.value = null
        saveEnabled.value = true
    }

    override fun onResume(owner: LifecycleOwner) {
        // Both interfaces supply onResume, so each must be called explicitly.
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
        listRepository.refresh()
        // When preselection is requested the default switch is forced on, which also enables
        // saving.
        if (preselectActive) {
            onDefaultChecked(true)
        }
    }
}
