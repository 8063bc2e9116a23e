/*
 * Turns the repository's destination list into screen state: the user's own destinations, the
 * other destinations narrowed by country, region, travel-status label and search text, and the
 * option lists for each filter. Each derived value is a StateFlow started eagerly in
 * viewModelScope, so it follows every emission of the repository LiveData from construction on.
 * Toggles, search and tab setters write private MutableStateFlows, and the filter ones feed a
 * single combine over the other destinations. Travel statuses are selected and matched by their
 * localized label string, not by the enum value.
 */
package com.mitanix.feature_destination.ui.viewmodel

import app.App
import destination.DestinationListRepository
import destination.DestinationSettingsRepository
import model.TravelStatus
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.component_destination.data.json.response.Destination
import destination.navigation.DestinationNavigator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class DestinationListViewModel(
    private val destinationListRepository: DestinationListRepository,
    private val destinationSettingsRepository: DestinationSettingsRepository,
    private val destinationNavigator: DestinationNavigator
) : ViewModel(), ProgressViewModel {

    /**
     * Progress LiveData; init hands the list repository's loading state to mergeProgress to drive
     * it.
     */
    private val _loading = MutableLiveData(false)
    override fun getProgressData(): MutableLiveData<Boolean> = _loading

    /**
     * Null means no search has been entered yet; clearSearch sets "" instead, and both count as no
     * search in filtering and in hasActiveFilters.
     */
    private val _searchText = MutableStateFlow<String?>(null)
    private val searchText: StateFlow<String?> = _searchText

    /**
     * Only setSelectedTabIndex writes it here; it feeds none of the filters.
     */
    private var selectedTabIndex = MutableStateFlow(0)

    /**
     * LiveData.map runs the filter on each repository emission, and stateIn with Eagerly collects
     * from construction, so emptyList is only the value before the first emission; a null list
     * passes through as null.
     */
    private val myDestinations = destinationListRepository.destinations.map(MyDestinationsFilter::filter).asFlow().stateIn(
        viewModelScope, SharingStarted.Eagerly, emptyList()
    )
    private val otherDestinations = destinationListRepository.destinations.map(OtherDestinationsFilter::filter).asFlow().stateIn(
        viewModelScope, SharingStarted.Eagerly, emptyList()
    )

    /**
     * Null until the settings repository emits.
     */
    private val settings = destinationSettingsRepository.settings.asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Nulls are skipped, duplicates dropped, names sorted: ["Peru", null, "Chile", "Peru"] becomes
     * ["Chile", "Peru"].
     */
    private val countryNames = destinationListRepository.destinations.map(CountryNamesMapper::mapCountryNames).asFlow().stateIn(
        viewModelScope, SharingStarted.Eagerly, emptyList()
    )
    private val regions = destinationListRepository.destinations.map(RegionsMapper::mapRegions).asFlow().stateIn(
        viewModelScope, SharingStarted.Eagerly, emptyList()
    )
    private val travelStatuses = destinationListRepository.destinations.map(TravelStatusMapper::mapTravelStatusLabels).asFlow().stateIn(
        viewModelScope, SharingStarted.Eagerly, emptyList()
    )
    private val _selectedCountries = MutableStateFlow<List<String>>(emptyList())
    private val selectedCountries: StateFlow<List<String>> = _selectedCountries
    private val _selectedRegions = MutableStateFlow<List<String>>(emptyList())
    private val selectedRegions: StateFlow<List<String>> = _selectedRegions
    private val _selectedTravelStatuses = MutableStateFlow<List<String>>(emptyList())
    private val selectedTravelStatuses: StateFlow<List<String>> = _selectedTravelStatuses

    /**
     * Any change to one of the five inputs re-runs the filter; it starts from otherDestinations,
     * so the user's own destinations never appear in this result.
     */
    private val filteredDestinations = combine(
        otherDestinations, selectedCountries, selectedRegions, selectedTravelStatuses, searchText, FilterDestinations::filter
    ).stateIn(
        viewModelScope, SharingStarted.Eagerly, emptyList()
    )

    /**
     * Runs after the property initializers above, so the flows already exist.
     */
    init {
        mergeProgress(destinationListRepository.loadingState())
    }

    fun getSettings() = settings
    fun getCountryNames() = countryNames
    fun getRegions() = regions
    fun getTravelStatuses() = travelStatuses

    fun toggleCountry(changedItem: String, allItemString: String) {
        toggleFilterItem(_selectedCountries, changedItem, allItemString)
    }

    fun toggleRegion(changedItem: String, allItemString: String) {
        toggleFilterItem(_selectedRegions, changedItem, allItemString)
    }

    fun toggleTravelStatus(changedItem: String, allItemString: String) {
        toggleFilterItem(_selectedTravelStatuses, changedItem, allItemString)
    }

    // Picking the "all" entry clears the selection instead of adding it.
    private fun toggleFilterItem(state: MutableStateFlow<List<String>>, changedItem: String, allItemString: String) {
        val current = state.value
        // The contains check comes first, so toggling a selected item, even the all entry, removes
        // it: from ["Chile"], toggling "Peru" gives ["Chile", "Peru"], then "Chile" gives
        // ["Peru"], then the all entry gives [].
        state.value = when {
            current.contains(changedItem) -> current - changedItem
            changedItem == allItemString -> emptyList()
            else -> current + changedItem
        }
    }

    fun getFilteredDestinations() = filteredDestinations

    fun getMyDestinations() = myDestinations

    fun getSearchText() = searchText

    fun getSelectedCountries() = selectedCountries
    fun getSelectedRegions() = selectedRegions

    fun getSelectedTabIndex() = selectedTabIndex

    fun getSelectedTravelStatuses() = selectedTravelStatuses

    /**
     * Resets every filter input at once, which makes filteredDestinations emit all other
     * destinations again.
     */
    fun clearSearch() {
        _searchText.value = ""
        _selectedCountries.value = emptyList()
        _selectedRegions.value = emptyList()
        _selectedTravelStatuses.value = emptyList()
    }

    /**
     * Text of only spaces counts as active here, while FilterDestinations trims it to empty and
     * matches everything.
     */
    fun hasActiveFilters(): Boolean {
        return _searchText.value.isNullOrEmpty().not() || _selectedCountries.value.isNotEmpty() || _selectedRegions.value.isNotEmpty() || _selectedTravelStatuses.value.isNotEmpty()
    }

    /**
     * Both repositories are asked in the same order; forceRefresh picks forceFetch over fetch for
     * each.
     */
    fun refresh(forceRefresh: Boolean = false) {
        if (forceRefresh) {
            destinationListRepository.forceFetch()
            destinationSettingsRepository.forceFetch()
        } else {
            destinationListRepository.fetch()
            destinationSettingsRepository.fetch()
        }
    }

    fun openDestination(destinationId: String) {
        destinationNavigator.navigateToDestination(destinationId)
    }

    fun setSearchText(newSearchText: String) {
        _searchText.value = newSearchText
    }

    fun setSelectedTabIndex(newSelectedTabIndex: Int) {
        selectedTabIndex.value = newSelectedTabIndex
    }

    private object MyDestinationsFilter {
        fun filter(list: List<Destination>?): List<Destination>? {
            // Only an explicit true counts, so a destination with a null flag lands in neither
            // this list nor the other one.
            return list?.filter { it.isMyDestination == true }
        }
    }

    private object OtherDestinationsFilter {
        fun filter(list: List<Destination>?): List<Destination>? {
            // Only an explicit false counts; nulls are excluded here too.
            return list?.filter { it.isMyDestination == false }
        }
    }

    private object CountryNamesMapper {
        fun mapCountryNames(list: List<Destination>?): List<String>? {
            return list?.mapNotNull { it.countryName }?.toSet()?.sorted()
        }
    }

    private object RegionsMapper {
        fun mapRegions(list: List<Destination>?): List<String>? {
            return list?.mapNotNull { it.region }?.toSet()?.sorted()
        }
    }

    private object TravelStatusMapper {
        fun mapTravelStatusLabels(list: List<Destination>?): List<String> {
            // Statuses are ordered by enum ordinal before turning into labels, and a null list
            // yields an empty list rather than null.
            return list?.mapNotNull { it.travelStatus }?.distinct()?.sortedWith(TravelStatusComparator())
                ?.map {
                    App.instance.getString(it.labelRes)
                } ?: emptyList()
        }
        class TravelStatusComparator : Comparator<TravelStatus> {
            override fun compare(a: TravelStatus, b: TravelStatus): Int {
                // Same order as the enum's declaration order.
                return a.ordinal.compareTo(b.ordinal)
            }
        }
    }

    private object FilterDestinations {
        /**
         * Declared suspend to fit the transform argument of the five-flow combine.
         */
        suspend fun filter(destinations: List<Destination>?, selectedCountries: List<String>, selectedRegions: List<String>, selectedTravelStatuses: List<String>, searchText: String?): List<Destination> {
            // Trimmed so surrounding spaces don't block matches; an empty result matches every
            // destination.
            val searchQuery = searchText?.trim()
            val result = destinations?.filter { destination ->
                val matchesCountry = selectedCountries.isEmpty() || selectedCountries.contains(destination.countryName)
                val matchesRegion = selectedRegions.isEmpty() || selectedRegions.contains(destination.region)
                // Selections hold label strings from getTravelStatuses, so each destination's
                // status is turned into its label before comparing.
                val matchesTravelStatus = selectedTravelStatuses.isEmpty() || selectedTravelStatuses.contains(destination.travelStatus?.let { App.instance.getString(it.labelRes) })
                // Matches when any of name, country, region, city or status label contains the
                // query ignoring case: "per" matches a country of "Peru".
                val matchesSearch = searchQuery.isNullOrEmpty() || listOf(destination.name, destination.countryName, destination.region, destination.city, destination.travelStatus?.let { App.instance.getString(it.labelRes) }).any { it?.contains(searchQuery, ignoreCase = true) == true }
                matchesCountry && matchesRegion && matchesTravelStatus && matchesSearch
            }
            // A null destination list yields an empty result.
            return result ?: emptyList()
        }
    }
}
