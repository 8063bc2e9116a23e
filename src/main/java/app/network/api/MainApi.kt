/*
 * Retrofit endpoints for the current user, their sites, locations and site settings, plus token
 * refresh and deletion. Each method returns an unexecuted Call, which the caller must enqueue or
 * execute.
 */
package app.network.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import com.mitanix.baseapp.data.json.entity.GetLocationsResponseJson
import com.mitanix.baseapp.data.json.entity.NewLocationJson
import com.mitanix.baseapp.data.json.entity.SiteDetailJson
import com.mitanix.baseapp.data.json.entity.SiteJson
import com.mitanix.baseapp.data.json.request.RefreshTokenRequestJson
import com.mitanix.baseapp.data.json.response.GetUserResponseJson
import com.mitanix.baseapp.data.json.response.RefreshTokenResponseJson

interface MainApi {
    @GET("users/me")
    fun fetchUser(): Call<GetUserResponseJson>

    /**
     * The user uuid fills the path, and the result is a plain list of sites.
     */
    @GET("users/{userUuid}/sites")
    fun fetchUserSites(@Path("userUuid") userUuid: String): Call<List<SiteJson>>

    @GET("locations")
    fun fetchLocations(): Call<GetLocationsResponseJson>

    @GET("sites/{siteUuid}/settings")
    fun fetchSiteSettings(@Path("siteUuid") siteUuid: String): Call<SiteDetailJson>

    /**
     * Takes a site uuid but requests it under the locations path.
     */
    @GET("locations/{siteUuid}")
    fun fetchSiteLocation(@Path("siteUuid") siteUuid: String): Call<NewLocationJson>

    /**
     * Sends the refresh request as the JSON body to the same path that the DELETE below uses.
     */
    @POST("token")
    fun refreshToken(@Body request: RefreshTokenRequestJson): Call<RefreshTokenResponseJson>

    /**
     * The response body is untyped, so callers can rely only on the status.
     */
    @DELETE("token")
    fun deleteToken(): Call<Any>
}
