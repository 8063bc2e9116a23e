/*
 * Exposes one destination and one of its risks to a detail screen, each found by id in repository
 * LiveData and turned into a StateFlow that starts eagerly in viewModelScope with null. The risk
 * description is used twice: it is rendered to a Spanned through the markdown parameter's render,
 * and it is parsed with a commonmark parser so that descriptionLink holds its first link target.
 * Loading progress comes from the risk repository, and refresh only delegates to that repository,
 * so the flows change when its risks LiveData emits.
 */
package com.mitanix.feature_destination.ui.viewmodel

import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.component_destination.data.json.response.Destination
import com.mitanix.component_destination.data.json.response.DestinationRisk
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.session.UserSession
import destination.navigation.DestinationNavigator
import org.commonmark.node.AbstractVisitor
import org.commonmark.node.Link
import org.commonmark.parser.Parser as MarkdownParser
import destination.DestinationListRepository
import destination.DestinationRiskListRepository

class DestinationRiskActionDetailViewModel(
    private val destinationId: String,
    private val riskId: String,
    private val destinationListRepository: DestinationListRepository,
    private val destinationRiskListRepository: DestinationRiskListRepository,
    private val destinationNavigator: DestinationNavigator,
    markdown: UserSession,
) : ViewModel(), ProgressViewModel {

    private val progressData = MutableLiveData(false)

    override fun getProgressData(): MutableLiveData<Boolean> = progressData

    private val parser: MarkdownParser = MarkdownParser.builder().build()

    /**
     * Emits null while destinations is null or has no item with a matching id; with duplicate ids
     * the first one wins.
     */
    val destination: StateFlow<Destination?> = destinationListRepository.destinations
        .map { it?.firstOrNull { item -> item.id == destinationId } }
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val risk: StateFlow<DestinationRisk?> = destinationRiskListRepository.risks
        .asFlow()
        .map { it?.firstOrNull { item -> item.id == riskId } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Repeats the lookup instead of deriving from risk, so a missing risk or a null description
     * gives null without calling render.
     */
    val markdownDescription: StateFlow<Spanned?> = destinationRiskListRepository.risks
        .asFlow()
        .map { it?.firstOrNull { item -> item.id == riskId }?.description?.let { markdown.render(it) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Only the collector in init writes this; it starts null and stays null until the risk's
     * description contains a link.
     */
    val descriptionLink: MutableStateFlow<String?> = MutableStateFlow<String?>(null)

    init {
        mergeProgress(destinationRiskListRepository.progress)
        viewModelScope.launch {
            // collectLatest drops work for an older description when a newer one arrives; since
            // risk starts as null, the first emission sets descriptionLink to null.
            risk.map { it?.description }.collectLatest { description ->
                descriptionLink.value = parseDescription(description)
            }
        }
    }

    // Returns the destination of the first link found in the markdown description.
    private fun parseDescription(description: String?): String? {
        // Null or blank text skips parsing entirely.
        if (description.isNullOrBlank()) {
            return null
        }
        val document = parser.parse(description)
        var firstLink: String? = null
        // The visitor walks the whole tree, but the null check keeps the first link in document
        // order: for "[a](x) then [b](y)" the result is x.
        document.accept(object : AbstractVisitor() {
            override fun visit(link: Link) {
                if (firstLink == null) {
                    firstLink = link.destination
                }
            }
        })
        return firstLink
    }

    fun refresh() {
        destinationRiskListRepository.refresh()
    }
}
