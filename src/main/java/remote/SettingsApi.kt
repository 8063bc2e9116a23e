package remote

import com.mitanix.component_settings.data.json.response.GetSettingsResponseJson
import retrofit2.Call
import retrofit2.http.GET

/** The settings of the user's site: modules, their flags and the tutorial's features. */
interface SettingsApi {
    @GET("settings")
    fun getSettings(): Call<GetSettingsResponseJson>
}
