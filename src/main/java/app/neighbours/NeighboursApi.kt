/*
 * Declares the Retrofit endpoints for neighbour companies: paged company lists, optionally
 * filtered by location and optionally in random order, a list of locations, and a single company
 * by id. Each returns an unexecuted Call.
 */
package app.neighbours

import com.mitanix.component_neighbours.data.json.response.GetNeighboursCompaniesListResponseJson
import com.mitanix.component_neighbours.data.json.response.GetNeighboursCompanyResponseJson
import com.mitanix.component_neighbours.data.json.response.GetNeighboursListResponseJson
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NeighboursApi {
    /**
     * offset defaults to 0 and limit has no default, so callers must always pass a page size.
     */
    @GET("companies")
    fun getNeighboursCompaniesList(
        @Query("location_id") locationId: Int? = null,
        @Query("offset") offset: Int? = 0,
        @Query("limit") limit: Int
    ): Call<GetNeighboursCompaniesListResponseJson>

    /**
     * The path carries a bare random flag, and Retrofit appends the other query parameters after
     * it. A null locationId is left out of the URL.
     */
    @GET("companies?random")
    fun getNeighboursCompaniesListOrderByRandom(
        @Query("location_id") locationId: Int? = null,
        @Query("offset") offset: Int? = 0,
        @Query("limit") limit: Int
    ): Call<GetNeighboursCompaniesListResponseJson>

    @GET("companies/locations")
    fun getNeighbourLocationsList(@Query("no-limit") noLimit: Boolean = true): Call<GetNeighboursListResponseJson>

    @GET("companies/{companyId}")
    fun getNeighbourCompany(
        @Path("companyId") id: Long
    ): Call<GetNeighboursCompanyResponseJson>
}
