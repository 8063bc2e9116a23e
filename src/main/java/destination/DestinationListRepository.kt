/*
 * Loads the destination list through DestinationSource. destinations shows the last successful
 * result, which is null before the first load.
 */
package destination

import account.AccountSource
import androidx.lifecycle.LiveData
import com.mitanix.component_destination.data.json.response.Destination
import retrofit2.Call

/** Every destination the user can see, the user's own ones included (is_my_destination). */
class DestinationListRepository(private val api: AccountSource) : DestinationSource<List<Destination>>() {

    val destinations: LiveData<List<Destination>?>
        get() = items()

    override fun request(): Call<List<Destination>> = api.getDestinations()
}
