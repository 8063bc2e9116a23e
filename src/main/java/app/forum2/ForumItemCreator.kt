/*
 * Validates a forum creation form and sends it to the market API or the post API, depending on the
 * item type. The result is reported once through the consume callback that BaseViewModel passes to
 * action. On success, the returned item is mapped and its images are handed to WorkManager via
 * ImageSyncer. The affected stream lists are refreshed in background coroutines without waiting
 * for them, and a Firebase analytics event is logged before the result is emitted. Validation
 * failures and unknown types return before any network call.
 */
package app.forum2

import analytics.logAction
import forum.api.MarketApi
import forum.api.PostApi
import api.result.ApiResponseHandler
import app.analytics4.ActionEvent
import app.analytics4.ContentEvent
import app.analytics4.ForumScreen
import app.analytics4.Section
import F8.BaseViewModel
import app.forum.ForumItemType
import forum.images.ImageSyncer
import app.result.Result
import app.work.CoroutineLauncher
import androidx.work.WorkManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.component_forum.data.json.entity.MarketJson
import com.mitanix.component_forum.data.json.entity.PostJson
import com.mitanix.component_forum.data.json.request.CreateForumItemRequestJson
import forum.mapper.ForumItemMapper
import stream.StreamListLoader

/**
 * The constructor parameters are not stored as properties; they stay reachable only because the
 * action lambda, created during initialization, captures them.
 */
class ForumItemCreator(
    marketApi: MarketApi,
    postApi: PostApi,
    workManager: WorkManager,
    firebaseAnalytics: FirebaseAnalytics,
    repositoryListAll: StreamListLoader,
    repositoryListDashboard: StreamListLoader,
    repositoryListMarket: StreamListLoader,
    repositoryListPost: StreamListLoader,
) : BaseViewModel<ForumItemCreator.Input, ForumItemCreator.CreateResult>() {
    /**
     * Each outcome is emitted exactly once per input. The parameterless cases hold a Nothing? that
     * can only be null, which gives the data class its required constructor parameter and makes
     * every instance of one case equal to the others.
     */
    sealed class CreateResult {
        /**
         * The id is private, so callers cannot read it, but equals and toString still include it.
         */
        data class Success(private val forumItemId: Long) : CreateResult()
        data class Error(val exception: Exception) : CreateResult()
        data class EmptyTitle(private val nothing: Nothing? = null) : CreateResult()
        data class EmptyDescription(private val nothing: Nothing? = null) : CreateResult()
        data class ConnectionFailed(private val nothing: Nothing? = null) : CreateResult()
    }

    /**
     * A null images list skips image syncing. An empty list still reaches ImageSyncer.sync.
     */
    data class Input(
        val type: ForumItemType,
        val title: String,
        val description: String,
        val images: List<String>?
    )

    /**
     * The checks run in a fixed order, title first, then description, then type. For example,
     * title " " with description "" yields only EmptyTitle, because the first matching branch
     * wins.
     */
    override val action: ((Input, (CreateResult) -> Unit) -> Unit) =
        { input, consume ->
            when {
                // isBlank treats whitespace-only text as empty, so "   " is rejected just like "".
                input.title.isBlank() -> {
                    logAction(
                        firebaseAnalytics = firebaseAnalytics,
                        result = Result.InvalidFormError.INSTANCE,
                        event = ActionEvent.PublishForumPost,
                        contentEvent = ContentEvent.Content,
                        screen = ForumScreen.Create
                    )
                    // The form error is logged before it is emitted, with no section, since no
                    // type has been checked yet.
                    consume(CreateResult.EmptyTitle())
                }
                // Reached only when the title has a non-blank character.
                input.description.isBlank() -> {
                    logAction(
                        firebaseAnalytics = firebaseAnalytics,
                        result = Result.InvalidFormError.INSTANCE,
                        event = ActionEvent.PublishForumPost,
                        contentEvent = ContentEvent.Content,
                        screen = ForumScreen.Create
                    )
                    consume(CreateResult.EmptyDescription())
                }
                else -> {
                    // Only MARKET and POST reach the network. Every other ForumItemType falls to
                    // the else branch.
                    when (input.type) {
                        ForumItemType.MARKET -> {
                            // The request wraps a MarketJson with the form title as name and the
                            // description as content. ApiResponseHandler then routes the response
                            // to success, error or failure. Here, error emits Error with the
                            // error's toString, and failure emits ConnectionFailed.
                            CreateForumItemRequestJson(
                                forum_market = MarketJson(0L, name = input.title, content = input.description)
                            ).also { podcast ->
                                ApiResponseHandler.handleWithFailure(
                                    call = marketApi.createForumMarket(podcast),
                                    success = { response ->
                                        if (response.body() == null) {
                                            // A missing body emits Error. The let block below is
                                            // then skipped because body() is still null, so
                                            // consume is not called a second time.
                                            consume(CreateResult.Error(Exception("body is null")))
                                        }

                                        response.body()?.let { json ->
                                            val forumItem = ForumItemMapper.INSTANCE.marketToItem(json.forum_market)

                                            // The mapped item must carry a non-null itemId and
                                            // itemType here, because the !! operators throw
                                            // otherwise.
                                            input.images?.also { images ->
                                                ImageSyncer.sync(workManager, forumItem.itemId!!, forumItem.itemType!!, images)
                                            }

                                            // 通知列表更新
                                            if (forumItem.itemType == ForumItemType.MARKET) {
                                                // The market list refresh depends on the type the
                                                // mapper returns, not on input.type.
                                                CoroutineLauncher.launch {
                                                    repositoryListMarket.retry()
                                                }
                                            }
                                            // These two retries run one after the other inside a
                                            // single coroutine. Neither is awaited before Success
                                            // is emitted.
                                            CoroutineLauncher.launch {
                                                repositoryListAll.retry()
                                                repositoryListDashboard.retry()
                                            }

                                            // The success event records the new item's id as a
                                            // string, or null if the mapper gave none.
                                            logAction(
                                                firebaseAnalytics = firebaseAnalytics,
                                                result = Result.Success.INSTANCE,
                                                id = forumItem.itemId?.toString(),
                                                event = ActionEvent.PublishForumPost,
                                                section = Section.Market,
                                                contentEvent = ContentEvent.Content,
                                                screen = ForumScreen.Create
                                            )

                                            // Success is emitted last, after the image sync and
                                            // the list refreshes have been started.
                                            consume(CreateResult.Success(forumItem.itemId!!))
                                        }
                                    },
                                    error = { error ->
                                        logAction(
                                            firebaseAnalytics = firebaseAnalytics,
                                            result = Result.InvalidFormError.INSTANCE,
                                            id = null,
                                            event = ActionEvent.PublishForumPost,
                                            section = Section.Market,
                                            contentEvent = ContentEvent.Content,
                                            screen = ForumScreen.Create
                                        )
                                        consume(CreateResult.Error(Exception(error.toString())))
                                    },
                                    failure = {
                                        logAction(
                                            firebaseAnalytics = firebaseAnalytics,
                                            result = Result.InvalidFormError.INSTANCE,
                                            id = null,
                                            event = ActionEvent.PublishForumPost,
                                            section = Section.Market,
                                            contentEvent = ContentEvent.Content,
                                            screen = ForumScreen.Create
                                        )
                                        consume(CreateResult.ConnectionFailed())
                                    }
                                )
                            }
                        }
                        // This branch mirrors the MARKET branch, using PostJson, postApi and the
                        // post list. Its analytics events use Section.Post.
                        ForumItemType.POST -> {
                            // The request fills only the forum_post field, with the title as name
                            // and the description as content.
                            CreateForumItemRequestJson(
                                forum_post = PostJson(0L, name = input.title, content = input.description)
                            ).also { post ->
                                ApiResponseHandler.handleWithFailure(
                                    call = postApi.createForumPost(post),
                                    success = { response ->
                                        if (response.body() == null) {
                                            // As in the market branch, emitting Error here does
                                            // not stop the let below from running. The let does
                                            // nothing because the body is null, so only one result
                                            // is emitted.
                                            consume(CreateResult.Error(Exception("body is null")))
                                        }

                                        response.body()?.let { json ->
                                            val forumItem = ForumItemMapper.INSTANCE.postToItem(json.forum_post)

                                            // The images are synced under the id and type the
                                            // server returned for the new post.
                                            input.images?.also { images ->
                                                ImageSyncer.sync(workManager, forumItem.itemId!!, forumItem.itemType!!, images)
                                            }

                                            // 通知列表更新
                                            if (forumItem.itemType == ForumItemType.POST) {
                                                // The post list refreshes only when the mapped item
                                                // reports the POST type.
                                                CoroutineLauncher.launch {
                                                    repositoryListPost.retry()
                                                }
                                            }
                                            // The combined list and the dashboard list are
                                            // refreshed for both item types.
                                            CoroutineLauncher.launch {
                                                repositoryListAll.retry()
                                                repositoryListDashboard.retry()
                                            }

                                            // The success event uses the same analytics shape as
                                            // the market branch, apart from the section.
                                            logAction(
                                                firebaseAnalytics = firebaseAnalytics,
                                                result = Result.Success.INSTANCE,
                                                id = forumItem.itemId?.toString(),
                                                event = ActionEvent.PublishForumPost,
                                                section = Section.Post,
                                                contentEvent = ContentEvent.Content,
                                                screen = ForumScreen.Create
                                            )

                                            // itemId is required to be non-null here, as it was
                                            // for the image sync above.
                                            consume(CreateResult.Success(forumItem.itemId!!))
                                        }
                                    },
                                    error = { error ->
                                        logAction(
                                            firebaseAnalytics = firebaseAnalytics,
                                            result = Result.NetworkError.INSTANCE,
                                            id = null,
                                            event = ActionEvent.PublishForumPost,
                                            section = Section.Post,
                                            contentEvent = ContentEvent.Content,
                                            screen = ForumScreen.Create
                                        )
                                        consume(CreateResult.Error(Exception(error.toString())))
                                    },
                                    failure = {
                                        logAction(
                                            firebaseAnalytics = firebaseAnalytics,
                                            result = Result.NetworkError.INSTANCE,
                                            id = null,
                                            event = ActionEvent.PublishForumPost,
                                            section = Section.Post,
                                            contentEvent = ContentEvent.Content,
                                            screen = ForumScreen.Create
                                        )
                                        consume(CreateResult.ConnectionFailed())
                                    }
                                )
                            }
                        }
                        else -> {
                            // An unsupported type is logged as a form error under Section.Forum,
                            // with no id.
                            logAction(
                                firebaseAnalytics = firebaseAnalytics,
                                result = Result.InvalidFormError.INSTANCE,
                                id = null,
                                event = ActionEvent.PublishForumPost,
                                section = Section.Forum,
                                contentEvent = ContentEvent.Content,
                                screen = ForumScreen.Create
                            )
                            // No request is sent for an unsupported type; the caller receives an
                            // Error with a fixed message.
                            consume(CreateResult.Error(Exception("unknown type")))
                        }
                    }
                }
            }
        }
}
