/*
 * Loads the site's destination settings through DestinationSource. The settings property and the
 * settings() function return the same LiveData, which stays null until a load succeeds.
 */
package destination

import account.AccountSource
import androidx.lifecycle.LiveData
import com.mitanix.component_destination.data.json.response.DestinationSettings
import retrofit2.Call

/** The site's destination settings: the visa, travel advice, access request and guidance links. */
class DestinationSettingsRepository(private val api: AccountSource) : DestinationSource<DestinationSettings>() {

    val settings: LiveData<DestinationSettings?>
        get() = items()

    fun settings(): LiveData<DestinationSettings?> = items()

    override fun request(): Call<DestinationSettings> = api.getDestinationSettings()
}
