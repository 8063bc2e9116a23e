package access.sdk

import com.mitanix.library_access.data.json.request.ChangeBadgeStateRequestJson
import com.mitanix.library_access.data.json.response.AccessCardGenericResponseJson
import com.mitanix.library_access.data.json.response.BadgeDataJson
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface of the access library's card-management endpoints (badges, card formats and
 * card states), the API that SharryAccess and the badge view models share. Each method returns an
 * unexecuted Call.
 */
interface AccessSdkApi {

    /**
     * Every badge of the user, plastic, virtual and wallet alike, as a bare JSON array.
     */
    @GET("card-management/users/{userUuid}/badges")
    fun getBadges(@Path("userUuid") userUuid: String): Call<List<BadgeDataJson>>

    /**
     * The card formats the user may issue on the given sites; null asks for every site.
     */
    @GET("card-management/users/{userUuid}/card-formats")
    fun getCardFormats(
        @Path("userUuid") userUuid: String,
        @Query("filter[site_id][]") siteIds: List<String>?
    ): Call<List<CardFormatNewJson>>

    /**
     * Turns a virtual badge on or off; state is the lowercased CardState name.
     */
    @PUT("card-management/users/{userUuid}/badges/{badgeId}")
    fun changeVirtualCardState(
        @Path("userUuid") userUuid: String,
        @Path("badgeId") badgeId: String?,
        @Query("state") state: String
    ): Call<BadgeDataJson>

    /**
     * Turns the badge of one device (a wallet card) on or off.
     */
    @PUT("card-management/users/{userUuid}/badges/{badgeId}/devices/{deviceId}")
    fun changeRenriVanState(
        @Path("userUuid") userUuid: String,
        @Path("badgeId") badgeId: String?,
        @Path("deviceId") deviceId: String,
        @Body request: ChangeBadgeStateRequestJson
    ): Call<BadgeDataJson>

    /**
     * Sets the status of a plastic card, found by its number ("deactivated" to block it).
     */
    @PUT("card-management/users/{username}/cards/{renriVanNumber}")
    fun updateCardStatus(
        @Path("username") username: String,
        @Path("renriVanNumber") renriVanNumber: String,
        @Query("status") renriVanStatus: String
    ): Call<AccessCardGenericResponseJson>
}
