/*
 * Backs the dialog that adds a new license plate or edits the selected one. Text and switch
 * changes enable saving. Create and edit each run a use case whose result shows a toast, and on
 * success the parking card list is reloaded before the caller's callback runs. Progress merges
 * both use cases' states with the list repository's loading flag.
 */
package com.mitanix.component_access.ui.viewmodel

import access.cards.ParkingCardListRepository
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.access.badge.AddLicensePlateUseCase
import app.access.badge.EditLicensePlatesAction
import app.model2.LicensePlate
import refresh.Refreshable
import com.mitanix.swp.R.string as StringIds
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

    private val messageEvent = SingleEventLiveData()
    val messageEvents get() = messageEvent

    val settingsState = settingsRepository.valueState
    /**
     * Starts false and becomes true after any text change or switch toggle; nothing here sets it
     * back to false.
     */
    val saveEnabled = MutableLiveData(false)
    /**
     * Null means no error to show, and this class only ever clears it.
     */
    val textError = MutableLiveData<String?>()
    val defaultSwitch = MutableLiveData(true)

    init {
        mergeProgress(addLicensePlateUseCase.state, editLicensePlateUseCase.state, listRepository.loading)
    }

    private fun handleApiError(apiError: ApiError) {
        when (apiError.code) {
            // This one code gets a fixed string resource. Any other code shows the server's
            // user_message, or nothing if that is null.
            90010 -> ToastUtil.INSTANCE.showRes(StringIds.licensePlateRejected, null)
            else -> apiError.user_message?.also { ToastUtil.INSTANCE.show(it, null) }
        }
    }

    fun onDefaultChecked(checked: Boolean) {
        defaultSwitch.value = checked
        saveEnabled.value = true
    }

    /**
     * switchDefaultActive is passed through as given, null included, unlike edit, which reads
     * defaultSwitch.
     */
    fun createLicensePlate(licensePlate: String, switchDefaultActive: Boolean?, onLicensePlateCreatedCallback: () -> Unit) {
        val input = AddLicensePlateUseCase.Input(licensePlate, switchDefaultActive)
        addLicensePlateUseCase.execute(input) { result ->
            when (result) {
                is AddLicensePlateUseCase.AddLicensePlateResult.Error -> handleApiError(result.apiError)
                is AddLicensePlateUseCase.AddLicensePlateResult.ConnectionFailed -> ToastUtil.INSTANCE.showRes(StringIds.connectionFailed, null)
                is AddLicensePlateUseCase.AddLicensePlateResult.Success -> {
                    listRepository.retry()
                    onLicensePlateCreatedCallback()
                    ToastUtil.INSTANCE.showRes(StringIds.licensePlateAdded, null)
                }
            }
        }
    }

    fun editLicensePlate(licensePlate: String, onLicensePlateEditedCallback: () -> Unit) {
        // Edit requires a selected plate with a uuid; without one this throws before the use case
        // runs.
        val uuid = selectedLicensePlateItem?.uuid!!
        // A null switch value counts as not default.
        val isDefault = defaultSwitch.value == true
        val input = EditLicensePlatesAction.Input(licensePlate, uuid, isDefault)
        editLicensePlateUseCase.execute(input) { result ->
            when (result) {
                is EditLicensePlatesAction.EditLicensePlateResult.Error -> handleApiError(result.apiError)
                is EditLicensePlatesAction.EditLicensePlateResult.ConnectionFailed -> ToastUtil.INSTANCE.showRes(StringIds.connectionFailed, null)
                is EditLicensePlatesAction.EditLicensePlateResult.Success -> {
                    listRepository.retry()
                    onLicensePlateEditedCallback()
                    ToastUtil.INSTANCE.showRes(StringIds.licensePlateEdited, null)
                }
            }
        }
    }

    /**
     * The parameters follow the TextWatcher signature and are unused, so any edit clears the error
     * and enables save.
     */
    fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        textError.value = null
        saveEnabled.value = true
    }

    override fun onResume(owner: LifecycleOwner) {
        // Both interfaces define onResume, so each is called explicitly through a qualified super.
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
        listRepository.retry()
        // Preselecting goes through onDefaultChecked, so it also enables the save button on every
        // resume.
        if (preselectActive) {
            onDefaultChecked(true)
        }
    }
}
