/*
 * Fetches all neighbour locations in one call on the IO dispatcher. It publishes them as LiveData,
 * mapped through LocationMapper in response order, and keeps a separate flag that tracks loading.
 */
package app.neighbours

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.result.handleSuccessOnly
import app.mapper.LocationMapper
import com.mitanix.baseapp.domain.entity.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The locations the neighbour companies sit in (one tab each), all in one request; a failed
 * request keeps the list loaded before.
 */
class NeighboursLocationListRepository(private val neighboursApi: NeighboursApi) {

    private val locationList = MutableLiveData<List<Location>>()
    private val loading = MutableLiveData(false)

    fun getLocationList(): MutableLiveData<List<Location>> = locationList

    /** True while the locations load. */
    fun getSourceData(): LiveData<Boolean> = loading

    fun refresh() {
        loading.postValue(true)
        GlobalScope.launch(Dispatchers.IO) {
            // A successful response with no locations posts an empty list, which replaces the
            // previous one.
            neighboursApi.getNeighbourLocationsList().handleSuccessOnly { response ->
                locationList.postValue(response.locations.map { LocationMapper.INSTANCE.fromJson(it) })
            }
            // The flag is reset after the request, whether or not it succeeded.
            loading.postValue(false)
        }
    }
}
