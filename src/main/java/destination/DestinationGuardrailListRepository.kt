/*
 * Loads one destination's guardrails through DestinationSource. request builds the call for
 * destinationId, and guardrails shows the held list, which is null until a load succeeds.
 */
package destination

import account.AccountSource
import androidx.lifecycle.LiveData
import com.mitanix.component_destination.data.json.response.DestinationGuardrail
import retrofit2.Call

/** The travel guardrails of one destination. */
class DestinationGuardrailListRepository(
    private val destinationId: String,
    private val api: AccountSource
) : DestinationSource<List<DestinationGuardrail>>() {

    val guardrails: LiveData<List<DestinationGuardrail>?>
        get() = items()

    override fun request(): Call<List<DestinationGuardrail>> = api.getDestinationGuardrails(destinationId)
}
