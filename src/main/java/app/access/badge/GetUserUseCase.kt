/*
 * Fetches a user by UUID through the access API, maps the response into a User entity, stores it
 * as the signed-in user and reports the outcome through a callback. handleWithFailure routes the
 * call to one of three branches. Each branch logs a GeneratingTutorialPermissions screen event and
 * then calls onResult with a GetUserResult subtype.
 */
package app.access.badge

import app.analytics.events4.ScreenEvent
import app.api.AccessApi
import F8.BaseViewModel
import app.mapper.UserMapper
import app.repository.SignedInUserStore
import app.result.Result
import analytics.logAction
import api.result.ApiResponseHandler.handleWithFailure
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
) : BaseViewModel<GetUserUseCase.GetUserInput, GetUserUseCase.GetUserResult>() {

    /**
     * Destructuring binds userUuid to GetUserInput's only property, which becomes the userUuid
     * argument of requestVirtualCardAccess.
     */
    override val action: (GetUserInput, (GetUserResult) -> Unit) -> Unit =
        { (userUuid), onResult ->
            handleWithFailure(
                accessApi.requestVirtualCardAccess(userUuid = userUuid),
                { apiResponse ->
                    firebaseAnalytics.logAction(
                        screen = ScreenEvent.GeneratingTutorialPermissions,
                        result = Result.Success.INSTANCE
                    )
                    // A missing body, or a body without user, is reported as
                    // GetUserConnectionFailed, the same result a transport failure gives, even
                    // though the success analytics event was already logged.
                    apiResponse.body()?.user?.let { user ->
                        val resultUser = UserMapper.INSTANCE.toEntity(user)
                        // The store is written before onResult is called. It is written only on
                        // this path and never on error, on failure or on an empty body.
                        signedInUserRepository.saveUser(resultUser)
                        onResult(GetUserResult.GetUserSuccess(resultUser))
                    } ?: onResult(GetUserResult.GetUserConnectionFailed())
                },
                error = { apiError ->
                    firebaseAnalytics.logAction(
                        screen = ScreenEvent.GeneratingTutorialPermissions,
                        result = Result.NetworkError.INSTANCE
                    )
                    onResult(GetUserResult.GetUserError(apiError))
                },
                failure = {
                    firebaseAnalytics.logAction(
                        screen = ScreenEvent.GeneratingTutorialPermissions,
                        result = Result.NetworkError.INSTANCE
                    )
                    onResult(GetUserResult.GetUserConnectionFailed())
                }
            )
        }

    data class GetUserInput(
        val userUuid: String
    )

    /**
     * Only GetUserSuccess carries a User. GetUserConnectionFailed's `nothing` is Nothing? and so
     * is always null, while GetUserError carries the ApiError from the error branch.
     */
    sealed class GetUserResult {
        data class GetUserSuccess(val user: User) : GetUserResult()
        data class GetUserConnectionFailed(val nothing: Nothing? = null) : GetUserResult()
        data class GetUserError(val apiError: ApiError) : GetUserResult()
    }
}
