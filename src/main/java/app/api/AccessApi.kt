/*
 * Declares the Retrofit HTTP endpoints for access control: site settings, blacklisted devices,
 * virtual and available cards, card providers, access-system user photos, PIN updates and access
 * roles. Each method only builds a Retrofit Call, and no request is sent until the caller executes
 * or enqueues it. Every path is relative to the Retrofit base URL, and each {placeholder} is
 * filled from the @Path argument whose name matches it exactly.
 */
package app.api

import app.work.DeviceInfoKt
import com.mitanix.baseapp.data.json.response.GetBlackListedDevicesResponseJson
import com.mitanix.baseapp.data.json.response.GetCardProvidersResponseJson
import com.mitanix.baseapp.data.json.response.GetUserResponseJson
import com.mitanix.component_access.data.json.entity.AccessRoleJson
import com.mitanix.component_access.data.json.entity.SiteSettingsJson
import com.mitanix.component_access.data.json.request.UpdateAccessUserPinJson
import com.mitanix.component_access.data.json.request.UpdateUserAcsPhotoRequestJson
import com.mitanix.component_access.data.json.response.GetAcsUserPhotoJson
import com.mitanix.component_access.data.json.response.GetAvailableCardsResponseJson
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AccessApi {
    /**
     * The site UUID is substituted into the path, and Retrofit URL-encodes it by default.
     */
    @GET("sites/{site}/settings")
    fun getSiteSettings(@Path("site") siteUuid: String): Call<SiteSettingsJson>

    @GET("blacklisted-devices")
    fun getBlacklistedDevices(
        @Query("filter[card_provider_uuid]") cardProviderUuid: String,
        @Query("filter[wireless_technology]") wirelessTechnology: String?,
        @Query("filter[platform]") platform: String = "android",
        @Query("filter[name]") deviceName: String = DeviceInfoKt.getModel() + " " + DeviceInfoKt.getProduct(),
    ): Call<GetBlackListedDevicesResponseJson>

    /**
     * The request is a POST with no body; only the user UUID in the path selects the target.
     */
    @POST("card-management/users/{userUuid}/cards/virtual/request-access")
    fun requestVirtualCardAccess(@Path("userUuid") userUuid: String): Call<GetUserResponseJson>

    @GET("card-management/companies/{companyUuid}/cards/available")
    fun getAvailableCards(
        @Path("companyUuid") companyUuid: String
    ): Call<GetAvailableCardsResponseJson>

    @GET("card-providers")
    fun getCardProviders(
        @Query("filter[name]") cardProvider: String
    ): Call<GetCardProvidersResponseJson>

    // ACS PHOTO

    @GET("access/{userUuid}/image")
    fun getUserAcsPhoto(
        @Path("userUuid") userUuid: String
    ): Call<GetAcsUserPhotoJson>

    @PUT("access/users/{user}/images")
    fun updateUserAcsPhoto(
        @Path("user") userUuid: String,
        @Body updateUserAcsPhotoRequest: UpdateUserAcsPhotoRequestJson
    ): Call<Any>

    @PUT("access/users/{userUuid}")
    fun updateAccessUserPin(
        @Path("userUuid") userUuid: String,
        @Body updateAccessUserPinJson: UpdateAccessUserPinJson
    ): Call<Any>

    /**
     * The response is a bare JSON array, not a wrapper object, so the converter maps it straight
     * to a list.
     */
    @GET("access/users/{userUuid}/access-roles")
    fun getAccessRoles(
        @Path("userUuid") userUuid: String
    ): Call<List<AccessRoleJson>>
}
