/*
 * Declares Retrofit calls for the events endpoints. Each returns a Call that the caller must
 * execute or enqueue, and it decodes into the list or item response JSON.
 */
package app.event.api

import com.mitanix.component_event.data.json.response.GetEventItemResponseJson
import com.mitanix.component_event.data.json.response.GetEventListResponseJson
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The events API: pages of events (by offset and limit, narrowed by a filter and a date range)
 * and one event by id.
 */
interface ClockSource {
    /**
     * Retrofit leaves out any query parameter passed as null, so a null filter or date sends no
     * such key.
     */
    @GET("events")
    fun getEvents(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("filter") filter: String?,
        @Query("date_from") dateFrom: String?,
        @Query("date_to") dateTo: String?
    ): Call<GetEventListResponseJson>

    /**
     * The dashboard's list: the same endpoint, ordered by the events' start.
     */
    @GET("events")
    fun getEventList(
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 10,
        @Query("filter") filter: String? = null,
        @Query("date_from") dateFrom: String? = null,
        @Query("date_to") dateTo: String? = null,
        @Query("order_by[date_from]") orderBy: String = "ASC"
    ): Call<GetEventListResponseJson>

    /**
     * The id is put into the path, so id 7 requests events/7.
     */
    @GET("events/{id}")
    fun getEvent(@Path("id") id: Long): Call<GetEventItemResponseJson>
}
