/*
 * Retrofit endpoints for service tickets; each returns an unexecuted Call, and the two later calls
 * address the ticket by a String id in the path.
 */
package remote

import com.mitanix.feature_report.data.json.request.ActivateServiceTicketRequestJson
import com.mitanix.feature_report.data.json.request.CreateServiceTicketRequestJson
import com.mitanix.feature_report.data.json.request.SendAudienceRequestJson
import com.mitanix.feature_report.data.json.response.SendAudienceResponseJson
import com.mitanix.feature_report.domain.entity.ServiceTicketJson
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** Facility reports: a service ticket is created, given its audience, then activated. */
interface ReportApi {

    @POST("service-tickets")
    fun createServiceTicket(@Body request: CreateServiceTicketRequestJson): Call<ServiceTicketJson>

    /**
     * PUT sends the whole audience request for ticket reportId and returns its own response type
     * rather than the ticket.
     */
    @PUT("service-tickets/{id}/audiences")
    fun sendAudience(
        @Path("id") reportId: String,
        @Body request: SendAudienceRequestJson
    ): Call<SendAudienceResponseJson>

    /**
     * PATCH sends the activation request and returns the updated ticket.
     */
    @PATCH("service-tickets/{id}")
    fun activateServiceTicket(
        @Path("id") reportId: String,
        @Body request: ActivateServiceTicketRequestJson
    ): Call<ServiceTicketJson>
}
