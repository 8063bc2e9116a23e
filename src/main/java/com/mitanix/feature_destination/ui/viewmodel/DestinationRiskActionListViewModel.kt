/*
 * Gives a list screen the risk repository's risks grouped by category, plus the destination
 * matched by destinationId, both as eagerly started StateFlows; progress comes from that
 * repository, and openRisk passes both ids to the navigator.
 */
package com.mitanix.feature_destination.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.component_destination.data.json.response.Destination
import com.mitanix.component_destination.data.json.response.DestinationRisk
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import destination.navigation.DestinationNavigator
import destination.DestinationListRepository
import destination.DestinationRiskListRepository

class DestinationRiskActionListViewModel(
    private val destinationId: String,
    destinationListRepository: DestinationListRepository,
    private val destinationRiskListRepository: DestinationRiskListRepository,
    private val destinationNavigator: DestinationNavigator
) : ViewModel(), ProgressViewModel {

    private val progressData = MutableLiveData(false)

    override fun getProgressData(): MutableLiveData<Boolean> = progressData

    /**
     * Starts as an empty map but becomes null whenever risks is null, so consumers see empty and
     * null as distinct states. groupBy keeps first-seen category order and input order within each
     * group: risks A(X), B(Y), C(X) give {X: [A, C], Y: [B]}.
     */
    val risksByCategory = destinationRiskListRepository.risks
        .map { risks ->
            if (risks == null) {
                return@map null
            }
            risks.groupBy { it.category }
        }
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    val destination: StateFlow<Destination?> = destinationListRepository.destinations
        .map { it?.firstOrNull { item -> item.id == destinationId } }
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        mergeProgress(destinationRiskListRepository.progress)
    }

    fun refresh() {
        destinationRiskListRepository.refresh()
    }

    fun openRisk(risk: DestinationRisk) {
        destinationNavigator.showRiskAction(destinationId, risk.id)
    }
}
