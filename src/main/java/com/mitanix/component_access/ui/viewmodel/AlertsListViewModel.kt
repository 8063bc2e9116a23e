/*
 * Supplies the alerts list screen with a progress flag that starts false and is handed out through
 * the ProgressViewModel contract for a bound view.
 */
package com.mitanix.component_access.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.SignedInUserRepository
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel

class AlertsListViewModel(
    private val signedInUserRepository: SignedInUserRepository
) : ViewModel(), ProgressViewModel {

    private val progressData = MutableLiveData(false)
    override fun getProgressData() = progressData
}
