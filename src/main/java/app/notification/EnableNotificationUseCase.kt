/*
 * Sends a request to switch one of a user's notifications on or off and reports the outcome as a
 * Result. The action passes both uuids and the disable flag to profileApi.enableNotification.
 * ApiResponseHandler.handleWithFailure then sends exactly one Result to the onResult callback:
 * Success, Error for an API error, or ConnectionFailed for a failure.
 */
package app.notification

import app.profile.ProfileApi
import F8.BaseViewModel
import api.result.ApiResponseHandler
import com.mitanix.feature_profile.data.json.request.EnableNotificationRequestJson

class EnableNotificationUseCase(
    private val profileApi: ProfileApi
) : BaseViewModel<EnableNotificationUseCase.Input, EnableNotificationUseCase.Result>() {

    data class Input(
        val userUuid: String,
        val notificationUuid: String,
        val disable: Boolean
    )

    sealed class Result {
        /**
         * Success and ConnectionFailed carry no data; a Nothing? field can only ever hold null.
         */
        data class Success(
            val nothing: Nothing? = null
        ) : Result()

        data class ConnectionFailed(
            val nothing: Nothing? = null
        ) : Result()

        data class Error(
            val exception: Exception
        ) : Result()
    }

    /**
     * Error keeps only the API error's user_message, wrapped in a new Exception.
     */
    override val action: (Input, (Result) -> Unit) -> Unit = { input, onResult ->
        ApiResponseHandler.handleWithFailure(
            call = profileApi.enableNotification(
                input.userUuid, input.notificationUuid, EnableNotificationRequestJson(
                    input.disable
                )
            ),
            success = {
                onResult(Result.Success())
            },
            error = {
                onResult(Result.Error(Exception(it.user_message)))
            },
            failure = {
                onResult(Result.ConnectionFailed())
            }
        )
    }

}
