/*
 * Exposes one destination, its settings and its guardrails grouped by type as StateFlows built
 * from repository LiveData, and passes the destination and guardrail repositories' status to
 * mergeProgress. The flows are shared in viewModelScope, start collecting only on their first
 * subscription and keep running until the scope ends. refresh reloads only the two list
 * repositories, not the settings.
 */
package com.mitanix.feature_destination.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import access.status.AccessStatus
import destination.DestinationGuardrailListRepository
import destination.DestinationListRepository
import destination.DestinationSettingsRepository
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import destination.navigation.DestinationNavigator
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

internal class DestinationTravelViewModel(
    private val destinationId: String,
    private val destinationListRepository: DestinationListRepository,
    private val destinationGuardrailListRepository: DestinationGuardrailListRepository,
    private val destinationSettingsRepository: DestinationSettingsRepository,
    private val destinationNavigator: DestinationNavigator,
) : ViewModel(), ProgressViewModel {
    private val progressData = MutableLiveData(false)
    override fun getProgressData(): MutableLiveData<Boolean> = progressData

    val selectedDestination = destinationListRepository.destinations
        .map { destinations -> destinations?.firstOrNull { it.id == destinationId } }
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val settings = destinationSettingsRepository.settings
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Groups guardrails by type and puts entries whose guardrailType is null under
     * AccessStatus.other, so guardrails typed x, null and x give two keys, with two entries under
     * x. The map is empty before the first value arrives, and it is null if the repository emits a
     * null list.
     */
    val guardrails = destinationGuardrailListRepository.guardrails
        .map { list -> list?.groupBy { it.guardrailType ?: AccessStatus.other } }
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyMap())

    init {
        mergeProgress(
            destinationListRepository.status,
            destinationGuardrailListRepository.status,
        )
    }

    fun refresh() {
        destinationListRepository.refresh()
        destinationGuardrailListRepository.refresh()
    }
}
