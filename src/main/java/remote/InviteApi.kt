/*
 * Retrofit declares these endpoints; each returns an unexecuted Call that the caller runs with
 * execute or enqueue, and each path is relative to the client's base URL.
 */
package remote

import com.mitanix.component_invite.data.json.entity.InvitationJson
import com.mitanix.component_invite.data.json.request.CreateInviteRequestJson
import com.mitanix.component_invite.data.json.request.EditInviteRequestJson
import com.mitanix.component_invite.data.json.response.GetCompanySettingsAllAsVipsResponseJson
import com.mitanix.component_invite.data.json.response.GetInvitationsResponseJson
import com.mitanix.component_invite.data.json.response.GetReceptionResponseJson
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Guest invitations: the signed-in user's invitations (paged), creating, editing and removing one, answering
 * an invitation, and the settings the invite form reads (receptions, all guests as VIPs).
 */
interface InviteApi {

    /**
     * Offset paging: offset is how many items to skip and limit caps the page, so offset 40 with
     * limit 20 asks for the third page of 20.
     */
    @GET("invitations")
    fun getInvitations(@Query("offset") offset: Int, @Query("limit") limit: Int): Call<GetInvitationsResponseJson>

    @POST("invitations")
    fun createInvite(@Body request: CreateInviteRequestJson): Call<InvitationJson>

    /**
     * The Long id fills {id}, so id 42 gives invitations/42; the edited invitation comes back as
     * InvitationJson.
     */
    @PUT("invitations/{id}")
    fun editInvite(@Path("id") invitationId: Long, @Body request: EditInviteRequestJson): Call<InvitationJson>

    @DELETE("invitations/{id}")
    fun deleteInvitation(@Path("id") invitationId: Long): Call<Unit>

    /**
     * Accept and decline are separate POSTs on the invitation's path, and both return the
     * invitation as it stands afterwards.
     */
    @POST("invitations/{id}/accept")
    fun acceptInvitation(@Path("id") invitationId: Long): Call<InvitationJson>

    @POST("invitations/{id}/decline")
    fun declineInvitation(@Path("id") invitationId: Long): Call<InvitationJson>

    @GET("receptions")
    fun getReceptions(): Call<GetReceptionResponseJson>

    @GET("company-settings/all-as-vips")
    fun getCompanySettingsAllAsVips(): Call<GetCompanySettingsAllAsVipsResponseJson>
}
