/*
 * Retrofit endpoint that fetches one company's detail, with the numeric id filling the path
 * segment.
 */
package app.network.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

import com.mitanix.baseapp.data.json.response.GetCompanyDetailResponseJson

interface CompanyApi {
    @GET("companies/{companyId}")
    fun fetchCompanyDetail(
        @Path("companyId") id: Long
    ): Call<GetCompanyDetailResponseJson>
}
