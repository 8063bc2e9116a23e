/*
 * Exposes one destination, its transportation list and the destination settings as StateFlows
 * built from repository LiveData, and passes the two list repositories' status to mergeProgress
 * alongside the progress flag. Each flow is shared in viewModelScope and starts collecting its
 * source only when first observed, then keeps running until the scope ends. refresh asks both list
 * repositories to reload, and their new data then reaches the flows.
 */
package com.mitanix.feature_destination.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import destination.DestinationListRepository
import destination.DestinationSettingsRepository
import destination.DestinationTransportationListRepository
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import destination.navigation.DestinationNavigator
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

internal class DestinationTransportViewModel(
    private val destinationId: String,
    private val destinationListRepository: DestinationListRepository,
    private val destinationTransportationListRepository: DestinationTransportationListRepository,
    destinationSettingsRepository: DestinationSettingsRepository,
    private val destinationNavigator: DestinationNavigator,
) : ViewModel(), ProgressViewModel {
    private val progressData = MutableLiveData(false)
    override fun getProgressData(): MutableLiveData<Boolean> = progressData

    /**
     * Picks the destination whose id equals destinationId. It stays null before the list arrives,
     * when the list is null, or when no entry matches, for example id "b" in a list holding only
     * "a" and "c".
     */
    val selectedDestination = destinationListRepository.destinations
        .map { destinations -> destinations?.firstOrNull { it.id == destinationId } }
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val transportations = destinationTransportationListRepository.transportations
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    val settings = destinationSettingsRepository.settings
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    init {
        mergeProgress(
            destinationListRepository.status,
            destinationTransportationListRepository.status,
        )
    }

    /**
     * Only the two list repositories are reloaded here; the settings repository is not asked to
     * refresh.
     */
    fun refresh() {
        destinationListRepository.refresh()
        destinationTransportationListRepository.refresh()
    }
}
