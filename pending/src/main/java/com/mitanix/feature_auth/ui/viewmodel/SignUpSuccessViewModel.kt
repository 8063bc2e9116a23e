package com.mitanix.feature_auth.ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.ui.actions.ScreenActions
import settings.SettingsRepository

class SignUpSuccessViewModel(
    private val authNavigator: ScreenActions,
    private val settingsRepository: SettingsRepository
) : ViewModel(), ProgressViewModel {

    /**
     * Shows progress while settings initialisation is pending.
     */
    override val progress = MutableLiveData(false)

    init {
        val progressSources = arrayOf(
            settingsRepository.pendingInitLiveData
        )
        observeSources(*progressSources)
    }

    fun onContinue() {
        authNavigator.onStop()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Cleared on every resume, so the pending flag does not outlive the return to this screen.
        settingsRepository.clearPendingInit()
    }
}
