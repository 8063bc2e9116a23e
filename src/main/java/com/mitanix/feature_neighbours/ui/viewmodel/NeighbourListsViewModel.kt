/*
 * Exposes neighbour locations from the repository as (id, name) pairs, with an extra all-locations
 * entry in front, plus a shared progress flag. Each resume asks the repository to refresh, and
 * mappedLocations follows whatever the repository's LiveData then holds.
 */
package com.mitanix.feature_neighbours.ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.App
import com.mitanix.baseapp.domain.entity.Location
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.neighbours.NeighboursLocationListRepository
import com.mitanix.swp.R

/**
 * ViewModel for the neighbours location lists.
 *
 * @param neighboursLocationListRepository Neighbour location list repository
 */
class NeighbourListsViewModel(
    private val neighboursLocationListRepository: NeighboursLocationListRepository,
) : ViewModel(), ProgressViewModel {

    var selectedIndex: Int = 0

    /**
     * Returns the same progress instance on every call, starting at false; it reads the field
     * declared below only when called, which is after construction.
     */
    override fun getProgressData(): MutableLiveData<Boolean> = progress
    private val progress = MutableLiveData(false)

    private val _locationListData: MutableLiveData<List<Location>> =
        neighboursLocationListRepository.getLocationList()
    private val sourceData = neighboursLocationListRepository.getSourceData()

    /**
     * Mapped list of (id, name) pairs, including a default entry with id -1 at index 0.
     */
    val mappedLocations: LiveData<List<Pair<kotlin.Long, String>>> =
        _locationListData.map { input ->
            input?.map { it.id to it.name }
                ?.toMutableList()
                ?.apply {
                    // Example: [(7, A), (9, B)] becomes [(-1, all locations), (7, A), (9, B)]; a
                    // null list maps to an empty list with no default entry.
                    add(0, -1L to App.instance.getString(R.string.neighbours_all_locations))
                }
                ?: emptyList()
        }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        neighboursLocationListRepository.refresh()
    }
}
