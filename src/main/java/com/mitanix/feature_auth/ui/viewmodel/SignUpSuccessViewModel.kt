/*
 * Backs the screen shown after registration. Progress follows the settings repository's loading
 * flag, each resume asks the repository to retry, and onContinue hands navigation to
 * authNavigator.onStop. hasPendingInit treats a null loading value as not loading.
 */
package com.mitanix.feature_auth.ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.ui.actions.ScreenActions
import app.settings.SettingsRepository

class SignUpSuccessViewModel(
    private val authNavigator: ScreenActions,
    private val settingsRepository: SettingsRepository
) : ViewModel(), ProgressViewModel {

    private val progress = MutableLiveData(false)
    override fun getProgressData() = progress

    init {
        val progressSources = arrayOf(
            settingsRepository.isLoading
        )
        mergeProgress(*progressSources)
    }

    /** Whether the settings of the newly registered user are still loading. */
    fun hasPendingInit(): Boolean = settingsRepository.isLoading.value == true

    fun onContinue() {
        authNavigator.onStop()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Runs on every resume, including the first, so settings are requested again whenever the
        // screen returns to the foreground.
        settingsRepository.retry()
    }
}
