/*
 * Posts a new comment on a market, post or news forum item, logs the outcome to Firebase Analytics
 * and reports it through a result callback. The action lambda maps the item type to an analytics
 * section, builds the request from the input message and calls the comment API. handleWithFailure
 * then routes the response to a success, error or failure handler. Each handler logs one analytics
 * event before invoking the callback with Success, Error or ConnectionFailed.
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
import app.forum.ForumItemType.NEWS
import app.forum.ForumItemType.POST
import app.result.Result
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.component_forum.data.json.entity.ForumCommentJson
import com.mitanix.component_forum.data.json.request.CreateForumCommentRequestJson
import com.mitanix.component_forum.domain.entity.ForumComment
import F8.CompanyUseCaseRunner
import forum.mapper.ForumCommentMapper
import forum.api.ForumCommentApi as CommentApi

class CreateCommentAction (
    private val api: CommentApi,
    private val firebaseAnalytics: FirebaseAnalytics,
) : CompanyUseCaseRunner<CreateCommentAction.Input, CreateCommentAction.CreateCommentResult>() {

    /**
     * Item types other than market, post and news fall through to the empty else branch, so no
     * request is made and the callback is never invoked for them.
     */
    override val action: (Input, (CreateCommentResult) -> Unit) -> Unit = { input, cb ->
        when (input.forumItemType) {
            MARKET, POST, NEWS -> {

                // The else arm exists only to make the when exhaustive over the enum; inside this
                // branch the type is always MARKET, POST or NEWS, so section is never null here.
                val section : Section? = when(input.forumItemType) {
                    MARKET -> Section.Market
                    POST -> Section.Post
                    NEWS -> Section.News
                    else -> null
                }

                // The message is sent as the content of a comment JSON inside the create request;
                // the item type's apiType and the item id select which item receives the comment.
                val rq = CreateForumCommentRequestJson(ForumCommentJson(content = input.message))
                api.createForumComment(input.forumItemType.apiType, input.forumItemId, rq).handleWithFailure(
                    success = { response ->

                        if (response.body() == null) {
                            // A missing body yields Error, and the let below is then skipped, so
                            // the callback fires exactly once.
                            cb(CreateCommentResult.Error(Exception("body is null")))
                        }

                        response.body()?.let { wrapper ->
                            val item = ForumCommentMapper.INSTANCE.toDomain(wrapper.comment)

                            // The mapped domain comment's string form is logged as the request
                            // body, and the same mapped item is returned in Success.
                            firebaseAnalytics.logAction(
                                result = Result.Success.INSTANCE,
                                requestBody = item.toString(),
                                action = ActionEvent.AddForumComment,
                                section = section,
                                contentType = ContentEvent.Content,
                                screen = ForumScreen.Create
                            )

                            cb(CreateCommentResult.Success(comment = item))
                        }
                    },
                    error = { error ->
                        firebaseAnalytics.logAction(
                            result = Result.NetworkError.INSTANCE,
                            action = ActionEvent.AddForumComment,
                            section = section,
                            contentType = ContentEvent.Content,
                            screen = ForumScreen.Create
                        )

                        cb(CreateCommentResult.Error(Exception(error.toString())))
                    },
                    failure = {
                        firebaseAnalytics.logAction(
                            result = Result.NetworkError.INSTANCE,
                            action = ActionEvent.AddForumComment,
                            section = section,
                            contentType = ContentEvent.Content,
                            screen = ForumScreen.Create
                        )

                        cb(CreateCommentResult.ConnectionFailed())
                    },
                )
            }
            else -> {}
        }
    }

    /**
     * forumItemType decides whether anything is sent at all; forumItemId and message go straight
     * into the request.
     */
    data class Input(
        val forumItemType: ForumItemType,
        val forumItemId: Long,
        val message: String,
    )

    sealed class CreateCommentResult {

        data class Success(
            val comment: ForumComment
        ): CreateCommentResult()

        data class Error(
            val exception: Exception
        ): CreateCommentResult()

        /**
         * A data class needs at least one constructor parameter, so an always-null Void? field
         * fills that slot.
         */
        data class ConnectionFailed(
            val nothing: Void? = null
        ): CreateCommentResult()
    }
}
