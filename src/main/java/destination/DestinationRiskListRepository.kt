/*
 * Loads one destination's risks through DestinationSource for destinationId. risks holds the last
 * successful list, and progress is the same LiveData as loadingState, true while a load runs.
 */
package destination

import account.AccountSource
import androidx.lifecycle.LiveData
import com.mitanix.component_destination.data.json.response.DestinationRisk
import retrofit2.Call

/** The risks (and the actions against them) of one destination. */
class DestinationRiskListRepository(
    private val destinationId: String,
    private val api: AccountSource
) : DestinationSource<List<DestinationRisk>>() {

    val risks: LiveData<List<DestinationRisk>?>
        get() = items()

    val progress: LiveData<Boolean>
        get() = loadingState()

    override fun request(): Call<List<DestinationRisk>> = api.getDestinationRisks(destinationId)
}
