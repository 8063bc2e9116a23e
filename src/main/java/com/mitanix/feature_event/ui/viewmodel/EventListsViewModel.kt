/*
 * Decides which event list tabs appear. All events are always shown, and company events are added
 * when the app's auth state is VERIFIED. selectedIndex keeps the chosen tab as plain state on the
 * view model.
 */
package com.mitanix.feature_event.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.event.model.EventListType
import app.repository.AppStateRepository
import com.mitanix.baseapp.domain.entity.AppState
import com.mitanix.baseapp.domain.entity.AuthState

class EventListsViewModel(appStateRepository: AppStateRepository) :
    ViewModel(), ProgressViewModel {

    private val isLoading = MutableLiveData(false)
    /**
     * A null app state counts as not verified.
     */
    private val companyAccess =
        appStateRepository.valueState.map { (it as AppState?)?.authState == AuthState.VERIFIED }
    val eventTypes = companyAccess.map {
        // A new list is built on each emission: VERIFIED gives [EVENT_ALL, MY_COMPANY], and any
        // other state gives [EVENT_ALL].
        mutableListOf(EventListType.EVENT_ALL).apply {
            if (it) {
                add(EventListType.MY_COMPANY)
            }
        }
    }
    var selectedIndex = 0

    override fun getProgressData(): MutableLiveData<Boolean> = isLoading
}
