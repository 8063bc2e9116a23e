/*
 * Retrofit declaration of one GET request for public transports, with limit sent as a query
 * parameter.
 */
package app.transport.api

import com.mitanix.component_transport.data.json.response.GetPublicTransportResponseJson
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface TransportApi {

    @GET("transports")
    fun getPublicTransports(@Query("limit") limit: Int): Call<GetPublicTransportResponseJson>

}
