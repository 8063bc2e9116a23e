/*
 * Deletes a market or post forum item through the matching API, refreshes the affected list
 * loaders and reports the outcome through a callback, logging an analytics event on every path.
 * The action lambda picks the API by item type. On success it retries that type's own list loader
 * and the combined list loader, then logs and calls back with Success. Error and failure both log
 * a NetworkError event, then call back with Error or ConnectionFailed respectively. Any other type
 * skips the network entirely and reports an error.
 */
package app.forum2

import analytics.logAction
import api.result.handleWithFailure
import app.analytics4.ActionEvent
import app.analytics4.ContentEvent
import app.analytics4.ForumScreen
import app.analytics4.Section
import app.forum.ForumItemType
import app.forum.ForumItemType.MARKET
import app.forum.ForumItemType.POST
import app.result.Result
import com.google.firebase.analytics.FirebaseAnalytics
import F8.BaseViewModel
import forum.api.MarketApi
import forum.api.PostApi
import stream.StreamListLoader

/**
 * The constructor parameters are not stored as properties; the action lambda is initialized during
 * construction and captures them directly.
 */
class ForumItemDeleter(
    marketApi: MarketApi,
    postApi: PostApi,
    firebaseAnalytics: FirebaseAnalytics,
    repositoryListMarket: StreamListLoader,
    repositoryListAll: StreamListLoader,
    repositoryListPost: StreamListLoader,
) : BaseViewModel<ForumItemDeleter.Input, ForumItemDeleter.DeleteResult>() {

    /**
     * Every branch invokes the callback exactly once, and only after its analytics event has been
     * logged.
     */
    override val action: (Input, (DeleteResult) -> Unit) -> Unit = { input, cb ->
        when (input.type) {
            // Market items are deleted through the market API; on success both the market list and
            // the combined list are retried, so neither keeps showing the removed item.
            MARKET -> {
                // The item id is logged as the request body on every outcome, so all events for
                // one deletion carry the same identifier.
                marketApi.deleteForumMarket(input.itemId).handleWithFailure(
                    success = {
                        repositoryListMarket.retry()
                        repositoryListAll.retry()

                        firebaseAnalytics.logAction(
                            result = Result.Success.INSTANCE,
                            requestBody = input.itemId.toString(),
                            action = ActionEvent.DeleteForumPost,
                            section = Section.Market,
                            contentType = ContentEvent.Content,
                            screen = ForumScreen.Detail
                        )

                        cb(DeleteResult.Success())
                    },
                    error = { error ->
                        firebaseAnalytics.logAction(
                            result = Result.NetworkError.INSTANCE,
                            requestBody = input.itemId.toString(),
                            action = ActionEvent.DeleteForumPost,
                            section = Section.Market,
                            contentType = ContentEvent.Content,
                            screen = ForumScreen.Detail
                        )

                        cb(DeleteResult.Error(Exception(error.toString())))
                    },
                    failure = {
                        firebaseAnalytics.logAction(
                            result = Result.NetworkError.INSTANCE,
                            requestBody = input.itemId.toString(),
                            action = ActionEvent.DeleteForumPost,
                            section = Section.Market,
                            contentType = ContentEvent.Content,
                            screen = ForumScreen.Detail
                        )

                        cb(DeleteResult.ConnectionFailed())
                    }
                )
            }
            // Posts follow the same steps as the market branch, but they use the post API, retry
            // the post list instead of the market list, and log under Section.Post.
            POST -> {
                postApi.deleteForumPost(input.itemId).handleWithFailure(
                    success = {
                        repositoryListPost.retry()
                        repositoryListAll.retry()

                        firebaseAnalytics.logAction(
                            result = Result.Success.INSTANCE,
                            requestBody = input.itemId.toString(),
                            action = ActionEvent.DeleteForumPost,
                            section = Section.Post,
                            contentType = ContentEvent.Content,
                            screen = ForumScreen.Detail
                        )

                        cb(DeleteResult.Success())
                    },
                    error = { error ->
                        firebaseAnalytics.logAction(
                            result = Result.NetworkError.INSTANCE,
                            requestBody = input.itemId.toString(),
                            action = ActionEvent.DeleteForumPost,
                            section = Section.Post,
                            contentType = ContentEvent.Content,
                            screen = ForumScreen.Detail
                        )

                        cb(DeleteResult.Error(Exception(error.toString())))
                    },
                    failure = {
                        firebaseAnalytics.logAction(
                            result = Result.NetworkError.INSTANCE,
                            requestBody = input.itemId.toString(),
                            action = ActionEvent.DeleteForumPost,
                            section = Section.Post,
                            contentType = ContentEvent.Content,
                            screen = ForumScreen.Detail
                        )

                        cb(DeleteResult.ConnectionFailed())
                    }
                )
            }
            else -> {
                // For example, a NEWS item lands here: no request is sent, a NetworkError event is
                // logged under Section.Forum, and the caller receives an Error.
                firebaseAnalytics.logAction(
                    result = Result.NetworkError.INSTANCE,
                    requestBody = input.itemId.toString(),
                    action = ActionEvent.DeleteForumPost,
                    section = Section.Forum,
                    contentType = ContentEvent.Content,
                    screen = ForumScreen.Detail
                )

                // The Error carries a fixed message rather than anything from a server response,
                // since no request was made.
                cb(DeleteResult.Error(Exception("unknown type")))
            }
        }
    }

    /**
     * type selects the API branch; itemId is passed to the delete call and logged with every
     * event.
     */
    data class Input(
        val type: ForumItemType,
        val itemId: Long
    )

    sealed class DeleteResult {

        /**
         * Success carries no data; the always-null Void? field only satisfies the rule that a data
         * class has at least one constructor parameter.
         */
        data class Success(
            val nothing: Void? = null
        ): DeleteResult()

        data class Error(
            val exception: Exception
        ): DeleteResult()

        /**
         * Produced only by the failure handler, and kept distinct from Error, which wraps the
         * string form of the error handler's value.
         */
        data class ConnectionFailed(
            val nothing: Void? = null
        ): DeleteResult()
    }
}
