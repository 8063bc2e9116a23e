/*
 * Exposes one destination and the destination settings to a screen as StateFlows bridged from
 * repository LiveData. The destination flow filters the repository's full list by the given id, so
 * each list update re-runs the search and yields null when the list is null or has no match.
 * refresh asks that same repository to reload, and new data reaches collectors through the
 * destination flow.
 */
package com.mitanix.feature_destination.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import destination.DestinationListRepository
import destination.DestinationSettingsRepository
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.component_destination.data.json.response.Destination
import destination.navigation.DestinationNavigator
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class DestinationAccessViewModel(
    private val destinationId: String,
    private val destinationListRepository: DestinationListRepository,
    destinationSettingsRepository: DestinationSettingsRepository,
    private val destinationNavigator: DestinationNavigator
) : ViewModel(), ProgressViewModel {
    private val progressData = MutableLiveData(false)
    override fun getProgressData(): MutableLiveData<Boolean> = progressData

    // Picks the destination with this view model's id out of the full list
    val destination: StateFlow<Destination?> = destinationListRepository
        .items()
        .map { destinations -> destinations?.firstOrNull { it.id == destinationId } }
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Holds null until the settings LiveData first emits; with Lazily, collection starts at the
     * first collector and lasts until viewModelScope is cancelled.
     */
    val settings = destinationSettingsRepository
        .settings()
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    init {
        // Only the list repository's loading state is passed, matching the one repository that
        // refresh reloads.
        mergeProgress(destinationListRepository.loadingState())
    }

    fun refresh() {
        destinationListRepository.refresh()
    }
}
