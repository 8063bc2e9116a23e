/*
 * Ends a forum market item through MarketApi and reports the result through onResult. On success,
 * the returned market is mapped into a ForumItem. The error and failure callbacks become Error and
 * ConnectionFailed.
 */
package app.forum2

import api.result.ApiResponseHandler
import app.forum.ForumItem
import F8.BaseViewModel
import forum.api.MarketApi
import forum.mapper.ForumItemMapper

class MarketEndAction(
    private val marketApi: MarketApi
) : BaseViewModel<MarketEndAction.Input, MarketEndAction.Result>() {

    data class Input(val itemId: Long)
    sealed class Result {
        data class Success(val forumItem: ForumItem) : Result()
        data class Error(val exception: Exception) : Result()
        data class ConnectionFailed(val nothing: Nothing? = null) : Result()
    }

    override val action: (input: Input, onResult: (Result) -> Unit) -> Unit = { input, onResult ->
        ApiResponseHandler.handleWithFailure(
            call = marketApi.endForumMarket(
                id = input.itemId
            ),
            success = { response ->
                if (response.body() == null) {
                    // A null body is reported as Error because there is nothing to map. The let
                    // below then does nothing, so onResult still fires only once.
                    onResult(Result.Error(Exception("body is null")))
                }
                response.body()?.let {
                    // The body's forum_market field is converted by ForumItemMapper. This means
                    // Success here always holds a mapped item, unlike the nullable item in the
                    // offer action.
                    val mappedItem = ForumItemMapper.INSTANCE.marketToItem(it.forum_market)
                    onResult(Result.Success(mappedItem))
                }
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
