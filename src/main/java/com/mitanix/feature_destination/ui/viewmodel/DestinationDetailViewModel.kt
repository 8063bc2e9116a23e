/*
 * Backs a destination detail screen by turning five repositories' LiveData into StateFlows (the
 * destination picked by id, its risks, transportation, guardrails and settings) and by routing
 * user choices to navigator screens, each keyed by the same destination id. The init block passes
 * all five loading states to mergeProgress, and refresh reloads the same five repositories, so
 * both lists must change together when a repository is added or removed. Each flow starts
 * collecting only when it is first collected and then stays live for the view model's lifetime.
 */
package com.mitanix.feature_destination.ui.viewmodel

import access.status.TravelState
import category.DestinationRiskCategory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import destination.DestinationRiskListRepository
import destination.DestinationGuardrailListRepository
import destination.DestinationListRepository
import destination.DestinationSettingsRepository
import destination.DestinationTransportationListRepository
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.component_destination.data.json.response.Destination
import com.mitanix.component_destination.data.json.response.DestinationRisk
import destination.navigation.DestinationNavigator
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class DestinationDetailViewModel(
    private val destinationId: String,
    private val destinationListRepository: DestinationListRepository,
    private val destinationRiskListRepository: DestinationRiskListRepository,
    private val destinationTransportationListRepository: DestinationTransportationListRepository,
    private val destinationGuardrailListRepository: DestinationGuardrailListRepository,
    private val destinationSettingsRepository: DestinationSettingsRepository,
    private val destinationNavigator: DestinationNavigator
) : ViewModel(), ProgressViewModel {
    private val progressData = MutableLiveData(false)
    override fun getProgressData(): MutableLiveData<Boolean> = progressData

    /**
     * Starts as an empty list rather than null, so the screen shows no risks before the first
     * load; the declared type is still nullable, so collectors must handle a null emission.
     */
    val risks:StateFlow<List<DestinationRisk>?> = destinationRiskListRepository
                .items()
        .asFlow()

                .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Uses the same empty-list start as risks, with the element type inferred from the repository.
     */
    val transportations = destinationTransportationListRepository
        .items()
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    val guardrails = destinationGuardrailListRepository
        .items()
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    // Picks the destination with this view model's id out of the full list
    val destination: StateFlow<Destination?> = destinationListRepository
        .items()
        .map { destinations -> destinations?.firstOrNull { it.id == destinationId } }
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val settings = destinationSettingsRepository
        .settings()
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    init {
        mergeProgress(

            destinationListRepository.loadingState(),
            destinationRiskListRepository.loadingState(),
            destinationTransportationListRepository.loadingState(),
            destinationSettingsRepository.loadingState(),
            destinationGuardrailListRepository.loadingState()
        )
    }

    /**
     * Nothing is returned here; reloaded data reaches the screen through the flows above.
     */
    fun refresh() {
        destinationListRepository.refresh()
        destinationRiskListRepository.refresh()
        destinationTransportationListRepository.refresh()
        destinationSettingsRepository.refresh()
        destinationGuardrailListRepository.refresh()
    }

    /**
     * Shared by selectItem and handleRiskCategory, so changing this target changes both entry
     * points.
     */
    fun openOverview() {
        destinationNavigator.showDestinationOverview(destinationId)
    }

    fun openMap() {
        destinationNavigator.showDestinationMap(destinationId)
    }

    /**
     * Also reached from the TravelStatus chip and the GeneralSafety category.
     */
    fun openGuardrails() {
        destinationNavigator.showDestinationGuardrails(destinationId)
    }

    /**
     * Passes both ids so the risk screen is scoped to this destination; only the risk's id is read
     * from the object.
     */
    fun openRiskDetail(destinationRisk: DestinationRisk) {
        destinationNavigator.showDestinationRisk(destinationId, destinationRisk.id)
    }

    /** A status chip: access opens the access screen, the risks the risk actions, the status the travel information. */
    fun selectItem(state: TravelState) = when (state) {
        is TravelState.Access -> openMap()
        is TravelState.RiskActions, is TravelState.MedicalRisk -> openOverview()
        is TravelState.TravelStatus -> openGuardrails()
    }

    fun openTransportation() {
        destinationNavigator.showDestinationTransportation(destinationId)
    }

    /**
     * Health and Medical share one target, the transportation screen, while Visa goes to the
     * overview and GeneralSafety to the guardrails.
     */
    fun handleRiskCategory(destinationRiskCategory: DestinationRiskCategory) {
        when (destinationRiskCategory) {
            is DestinationRiskCategory.Visa -> openOverview()
            is DestinationRiskCategory.Health -> openTransportation()
            is DestinationRiskCategory.Medical -> openTransportation()
            is DestinationRiskCategory.GeneralSafety -> openGuardrails()
        }
    }
}
