/*
 * Sends a mark-as-read request for a forum item and reports the outcome through onResult. The
 * action lambda passes the item type's apiType and the id to the API call. ApiResponseHandler then
 * routes the outcome to one of three callbacks, which map to Success, Error (holding the error's
 * text) or ConnectionFailed.
 */
package app.forum2

import api.result.ApiResponseHandler
import app.forum.ForumItemType
import F8.BaseViewModel
import forum.api.ForumCommentApi as ForumApi

class ForumItemAction(private val api: ForumApi) : BaseViewModel<ForumItemAction.Input, ForumItemAction.Result>() {

    data class Input(
        val forumItemType: ForumItemType,
        val forumItemId: Long
    )

    sealed class Result {
        /**
         * Success and ConnectionFailed carry no data. The Nothing? field can only be null and
         * exists because a data class needs at least one constructor parameter.
         */
        data class Success(val nothing: Nothing? = null) : Result()
        data class Error(val exception: Exception) : Result()
        data class ConnectionFailed(val nothing: Nothing? = null) : Result()
    }

    /**
     * For an item type outside the list below, no request is made and onResult is never called, so
     * a caller waiting on a result gets none.
     */
    override val action: (input: Input, onResult: (Result) -> Unit) -> Unit = { input, onResult ->
        // Only these item types support the action; other types get no result
        if (listOf(ForumItemType.MARKET, ForumItemType.POST, ForumItemType.NEWS).contains(input.forumItemType))  {
            ApiResponseHandler.handleWithFailure(
                call = api.markAsRead(input.forumItemType.apiType, input.forumItemId),
                success = {
                    onResult(Result.Success())
                },
                error = {
                    onResult(Result.Error(Exception(it.toString())))
                },
                failure = {
                    onResult(Result.ConnectionFailed())
                }
            )
        }
    }

}
