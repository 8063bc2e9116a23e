package auth

import Kh.b_2
import Mh.f_2
import Mh.o_2
import Mh.s_2
import Mh.t_2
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
    /**
     * Paths are relative, so each is resolved against the client's base URL.
     */
    @f_2("agreements/terms")
    fun getTerms(): b_2<ShowAgreementResponseJson>

    /**
     * Accept and revoke share a path and differ only by annotation. Both return Void because no
     * response body is read.
     */
    @o_2("agreements/privacy")
    fun acceptPrivacyPolicy(): b_2<Void>

    @Mh.b_2("agreements/privacy")
    fun revokePrivacyPolicy(): b_2<Void>

    @o_2("agreements/terms")
    fun acceptTerms(): b_2<Void>

    @Mh.b_2("agreements/terms")
    fun revokeTerms(): b_2<Void>

    @f_2("agreements/privacy")
    fun getPrivacyPolicy(
        @t_2("company_id") companyId: Long,
        @t_2("location_id") floorId: Long
    ): b_2<ShowAgreementResponseJson>

    /**
     * checkCompany, requestChallengeCode, sendChallengeCodeRaw and verifyChallengeCode all post to
     * "token". Only the request body type tells them apart on the wire.
     */
    @o_2("token")
    fun checkCompany(
        @Mh.a_2 request: CompanyRequestJson
    ): b_2<CompanyCheckJson>

    @o_2("token")
    fun requestChallengeCode(@Mh.a_2 request: ChallengeCodeRequestJson): b_2<RequestChallengeCodeResponseJson>

    /**
     * This returns Any, so the response is left unmapped, unlike requestChallengeCode with the
     * same request type.
     */
    @o_2("token")
    fun sendChallengeCodeRaw(@Mh.a_2 request: ChallengeCodeRequestJson): b_2<Any>

    @o_2("token")
    fun verifyChallengeCode(@Mh.a_2 request: ResponseChallengeCodeRequestJson): b_2<ResponseChallengeCodeResponseJson>

    @o_2("users/{userId}/verification")
    fun createUserVerification(
        @s_2("userId") userId: Long,
        @Mh.a_2 request: CreateUserVerificationRequestJson
    ): b_2<CreateUserVerificationResponseJson>

    /**
     * The uuid query parameter picks which external authentication result is fetched. The reply is
     * read as a refresh token response.
     */
    @f_2("external-auths/response")
    fun getExternalAuthResult(
        @t_2("uuid") uuid: String
    ): b_2<RefreshTokenResponseJson>
}
