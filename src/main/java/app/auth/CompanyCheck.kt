/*
 * Asks the auth service whether the given email on this device belongs to a company, and turns the
 * reply into either a success or an error message. The request pairs the email with the app's
 * device id. ApiResponseHandler routes the raw response to one of three callbacks, and each
 * callback emits one result.
 */
package app.auth

import api.result.ApiResponseHandler
import auth.AuthService
import app.App
import com.mitanix.base.domain.entity.ApiError
import com.mitanix.feature_auth.data.json.request.CompanyRequestJson
import com.mitanix.feature_auth.data.json.response.CompanyCheckJson
import company.CompanyCheckDetail
import mapper.CompanyCheckMapper
import retrofit2.Response as ApiResponse
import com.mitanix.baseapp.AppStrings
import F8.CompanyUseCaseRunner

/**
 * Use case responsible for performing valid company check per device.*/
class CompanyCheck(
    private val authApi: AuthService
) :
    CompanyUseCaseRunner<CompanyCheck.Input, CompanyCheck.CompanyCheckResult>() {
    data class Input(val userEmail: String)

    sealed class CompanyCheckResult {
        data class Success(val companyCheck: CompanyCheckDetail) : CompanyCheckResult()
        data class ErrorMessage(val errorMessage: String) : CompanyCheckResult()
    }

    override val action: (Input, (CompanyCheckResult) -> Unit) -> Unit = { input, output ->
        val json = CompanyRequestJson(input.userEmail, App.instance.deviceId)
        val rawResponse = authApi.checkCompany(json)
        ApiResponseHandler.handleWithFailure(
            rawResponse,
            { apiResponse: ApiResponse<CompanyCheckJson> ->
                val data = apiResponse.body()!!
                // Maps the response body into the domain detail that Success carries.
                val result = CompanyCheckMapper.toDomain(data as CompanyCheckJson)
                output.invoke(CompanyCheckResult.Success(result))
            },
            { apiError: ApiError ->
                // Falls back to the error's own description when no user message is present
                output.invoke(CompanyCheckResult.ErrorMessage(apiError.user_message ?: apiError.toString()))
            },
            {
                // The third callback takes no arguments, so no server detail is available and a
                // localized generic message is used instead.
                output.invoke(
                    CompanyCheckResult.ErrorMessage(
                        App.instance.getString(AppStrings.unknownError)
                    )
                )
            }
        )
    }
}
