package app.access.badge

import app.analytics.events4.ScreenEvent
import app.api.AccessApi
import F8.BaseViewModel
import app.mapper.UserMapper
import app.repository.SignedInUserStore
import app.result.Result
import analytics.logAction
import api.result.handleWithFailure
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.base.domain.entity.ApiError
import com.mitanix.baseapp.data.json.response.GetUserResponseJson
import com.mitanix.baseapp.domain.entity.User

/*
   Sends get user request to server
*/
class GetUserUseCase(
    private val accessApi: AccessApi,
    private val signedInUserRepository: SignedInUserStore,
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel<GetUserUseCase.Input, (GetUserUseCase.GetUserResult) -> Unit>() {

    /**
     * Input is destructured, so only userUuid reaches the request.
     */
    override val action: (Input, (GetUserResult) -> Unit) -> Unit =
        { (userUuid), onResult ->
            handleWithFailure(
                accessApi.requestVirtualCardAccess(userUuid = userUuid),
                { apiResponse ->
                    firebaseAnalytics.logAction(
                        action = ScreenEvent.GeneratingTutorialPermissions,
                        result = Result.Success
                    )
                    // A successful response with no body, or a body with no user, is reported as
                    // ConnectionFailed rather than Error. The analytics event is still logged as
                    // Success.
                    apiResponse.body<GetUserResponseJson>()?.user?.let { user ->
                        val resultUser = UserMapper.mapEntity(user)
                        // The user is stored before onResult, so code running in the callback can
                        // already read the saved user.
                        signedInUserRepository.saveUser(resultUser)
                        onResult(GetUserResult.Success(resultUser))
                    } ?: onResult(GetUserResult.ConnectionFailed())
                },
                fail = { apiError ->
                    firebaseAnalytics.logAction(
                        action = ScreenEvent.GeneratingTutorialPermissions,
                        result = Result.NetworkError
                    )
                    onResult(GetUserResult.Error(apiError))
                },
                error = {
                    firebaseAnalytics.logAction(
                        action = ScreenEvent.GeneratingTutorialPermissions,
                        result = Result.NetworkError
                    )
                    onResult(GetUserResult.ConnectionFailed())
                }
            )
        }

    data class Input(
        val userUuid: String
    )

    sealed class GetUserResult {
        data class Success(val user: User) : GetUserResult()
        /**
         * The only possible value of a Nothing? parameter is null, so all ConnectionFailed
         * instances are equal. The parameter is there only because a data class needs at least one
         * property.
         */
        data class ConnectionFailed(val nothing: Nothing? = null) : GetUserResult()
        data class Error(val apiError: ApiError) : GetUserResult()
    }
}
