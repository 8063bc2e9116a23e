/*
 * Declares the Retrofit HTTP endpoints for agreements, token challenges, user verification and
 * external auth results. Each method only builds a Call, which sends nothing until the caller
 * executes or enqueues it. Paths are resolved against the base URL of the Retrofit instance that
 * creates this service.
 */
package auth

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.mitanix.baseapp.data.json.response.RefreshTokenResponseJson
import com.mitanix.feature_auth.data.json.request.ChallengeCodeRequestJson
import com.mitanix.feature_auth.data.json.request.CompanyRequestJson
import com.mitanix.feature_auth.data.json.request.CreateUserVerificationRequestJson
import com.mitanix.feature_auth.data.json.request.ResponseChallengeCodeRequestJson
import com.mitanix.feature_auth.data.json.response.CompanyCheckJson
import com.mitanix.feature_auth.data.json.response.CreateUserVerificationResponseJson
import com.mitanix.feature_auth.data.json.response.RequestChallengeCodeResponseJson
import com.mitanix.feature_auth.data.json.response.ResponseChallengeCodeResponseJson
import com.mitanix.feature_auth.data.json.response.ShowAgreementResponseJson

interface AuthService {
    @GET("agreements/terms")
    fun getTerms(): Call<ShowAgreementResponseJson>

    /**
     * The same agreement path is accepted with POST and revoked with DELETE. The Call<Void> type
     * means no response body is read.
     */
    @POST("agreements/privacy")
    fun acceptPrivacyPolicy(): Call<Void>

    @DELETE("agreements/privacy")
    fun revokePrivacyPolicy(): Call<Void>

    @POST("agreements/terms")
    fun acceptTerms(): Call<Void>

    @DELETE("agreements/terms")
    fun revokeTerms(): Call<Void>

    /**
     * The floorId argument goes out as the location_id query parameter, alongside company_id.
     */
    @GET("agreements/privacy")
    fun getPrivacyPolicy(
        @Query("company_id") companyId: Long,
        @Query("location_id") floorId: Long
    ): Call<ShowAgreementResponseJson>

    /**
     * Four methods post to the same token path and differ only in the body they send and the type
     * the response is parsed into.
     */
    @POST("token")
    fun checkCompany(
        @Body request: CompanyRequestJson
    ): Call<CompanyCheckJson>

    @POST("token")
    fun requestChallengeCode(@Body request: ChallengeCodeRequestJson): Call<RequestChallengeCodeResponseJson>

    /**
     * This method sends the same request type as requestChallengeCode, but it types the response
     * as Any, so no particular response class is bound.
     */
    @POST("token")
    fun sendChallengeCodeRaw(@Body request: ChallengeCodeRequestJson): Call<Any>

    @POST("token")
    fun verifyChallengeCode(@Body request: ResponseChallengeCodeRequestJson): Call<ResponseChallengeCodeResponseJson>

    /**
     * The userId value is put into the path, and the verification data goes in the JSON body.
     */
    @POST("users/{userId}/verification")
    fun createUserVerification(
        @Path("userId") userId: Long,
        @Body request: CreateUserVerificationRequestJson
    ): Call<CreateUserVerificationResponseJson>

    /**
     * The uuid is sent as a query parameter, and the result is parsed as a token refresh response.
     */
    @GET("external-auths/response")
    fun getExternalAuthResult(
        @Query("uuid") uuid: String
    ): Call<RefreshTokenResponseJson>
}
