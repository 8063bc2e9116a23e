/*
 * Loads one destination's transportation providers through DestinationSource for destinationId.
 * transportations shows the last successful list, and stays null before the first successful load.
 */
package destination

import account.AccountSource
import androidx.lifecycle.LiveData
import com.mitanix.component_destination.data.json.response.DestinationTransportation
import retrofit2.Call

/** The transportation providers (taxis, rides, airlines) of one destination. */
class DestinationTransportationListRepository(
    private val destinationId: String,
    private val api: AccountSource
) : DestinationSource<List<DestinationTransportation>>() {

    val transportations: LiveData<List<DestinationTransportation>?>
        get() = items()

    override fun request(): Call<List<DestinationTransportation>> = api.getDestinationTransportations(destinationId)
}
