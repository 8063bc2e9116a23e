/*
 * Retrofit endpoints that list customer links, either unfiltered or narrowed to one target.
 */
package app.network.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

import com.mitanix.baseapp.data.json.entity.CustomLinkJson

interface CustomerLinksApi {
    @GET("customer-links")
    fun fetchCustomerLinks(): Call<List<CustomLinkJson>>

    /**
     * Shares the path above; only the two query filters differ.
     */
    @GET("customer-links")
    fun fetchCustomerLinksByTarget(
        @Query("filter[target_type]") targetType: String,
        @Query("filter[target_id]") uuid: String
    ): Call<List<CustomLinkJson>>
}
