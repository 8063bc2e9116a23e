/*
 * One Retrofit endpoint: GET settings returns an unexecuted Call for the whole settings response.
 */
package remote

import com.mitanix.component_settings.data.json.response.GetSettingsResponseJson
import retrofit2.Call
import retrofit2.http.GET

/** The building's settings: general, app and the feature modules. */
interface SettingsApi {
    @GET("settings")
    fun getSettings(): Call<GetSettingsResponseJson>
}
