/*
 * Retrofit interface over the destinations endpoints; each method returns an unexecuted Call that
 * the caller must enqueue or execute. The paths are relative, so they resolve against the Retrofit
 * base URL.
 */
package account

import com.mitanix.component_destination.data.json.response.Destination
import com.mitanix.component_destination.data.json.response.DestinationGuardrail
import com.mitanix.component_destination.data.json.response.DestinationRisk
import com.mitanix.component_destination.data.json.response.DestinationSettings
import com.mitanix.component_destination.data.json.response.DestinationTransportation
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The destinations API (the destination repositories' source): the destination list, the
 * destination settings, and the risks, guardrails and transportations of one destination.
 */
interface AccountSource {

    @GET("destinations")
    fun getDestinations(): Call<List<Destination>>

    /**
     * One settings object, not a list.
     */
    @GET("destinations/settings")
    fun getDestinationSettings(): Call<DestinationSettings>

    /**
     * Risks, guardrails and transportations share one pattern: destinationId fills the
     * {destinationId} path segment, and each call returns a list for that destination.
     */
    @GET("destinations/{destinationId}/risks")
    fun getDestinationRisks(@Path("destinationId") destinationId: String): Call<List<DestinationRisk>>

    @GET("destinations/{destinationId}/guardrails")
    fun getDestinationGuardrails(@Path("destinationId") destinationId: String): Call<List<DestinationGuardrail>>

    @GET("destinations/{destinationId}/transportations")
    fun getDestinationTransportations(@Path("destinationId") destinationId: String): Call<List<DestinationTransportation>>
}
