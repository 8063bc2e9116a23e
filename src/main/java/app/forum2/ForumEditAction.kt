/*
 * Edits an existing forum market or post item. The exposed action checks the title and
 * description, builds a request of the matching type and sends it through the market or post API.
 * ApiResponseHandler routes each call's outcome to one of three handler objects for that type.
 * Each handler logs a Firebase Analytics event and reports a Result to the caller's callback. On a
 * successful response the handler maps the returned item, passes any images to ImageSyncer with
 * the WorkManager, and calls retry on list loaders before reporting success, while validation
 * failures and unknown types answer without a network call.
 */
package app.forum2

import analytics.logAction
import androidx.work.WorkManager
import api.result.ApiResponseHandler
import app.analytics4.ActionEvent
import app.analytics4.ContentEvent
import app.analytics4.ForumScreen
import app.analytics4.Section
import app.forum.ForumItemType
import F8.BaseViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.base.domain.entity.ApiError
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.component_forum.data.json.entity.MarketJson
import com.mitanix.component_forum.data.json.entity.PostJson
import com.mitanix.component_forum.data.json.request.EditForumMarketRequestJson
import com.mitanix.component_forum.data.json.request.EditForumPostRequestJson
import com.mitanix.component_forum.data.json.response.EditForumMarketResponseJson
import com.mitanix.component_forum.data.json.response.EditForumPostResponseJson
import forum.api.MarketApi
import forum.api.PostApi
import forum.images.ImageSyncer
import forum.mapper.ForumItemMapper
import stream.StreamListLoader
import retrofit2.Response

/**
 * The three StreamListLoader parameters are told apart only by position: the first is retried
 * after every successful edit, the second only after market edits and the third only after post
 * edits.
 */
class ForumEditAction(
    private val marketApi: MarketApi,
    private val postApi: PostApi,
    private val workManager: WorkManager,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val repositoryListAll: StreamListLoader,
    private val repositoryListMarket: StreamListLoader,
    private val repositoryListPost: StreamListLoader
) : BaseViewModel<ForumEditAction.Input, ForumEditAction.Result>() {

    // Validates the input and sends the edit request matching the item's type.
    private inner class Submitter : (Input, (Result) -> Unit) -> Unit {
        /**
         * Answers either at once for validation or type failures, or later from one of the
         * handlers; the title is checked first, so input with both fields blank yields EmptyTitle
         * only.
         */
        override fun invoke(input: Input, onResult: (Result) -> Unit) {
            if (input.title.isBlank()) {
                // A blank title (empty or whitespace only) is logged as an invalid form under the
                // post edit event even when the item is a market, and nothing is sent.
                firebaseAnalytics.logAction(
                    app.result.Result.InvalidFormError.INSTANCE,
                    input.itemId.toString(),
                    ActionEvent.EditForumPost,
                    contentType = ContentEvent.Content,
                    screen = ForumScreen.Edit
                )
                onResult(Result.EmptyTitle())
                return
            }
            // The same rule applies to the description, which is checked only after the title has
            // passed.
            if (input.description.isBlank()) {
                firebaseAnalytics.logAction(
                    app.result.Result.InvalidFormError.INSTANCE,
                    input.itemId.toString(),
                    ActionEvent.EditForumPost,
                    contentType = ContentEvent.Content,
                    screen = ForumScreen.Edit
                )
                onResult(Result.EmptyDescription())
                return
            }
            // Only images with a non-null url and a non-null imageId are sent, each reduced to its
            // id; for example three images where one lacks a url and one lacks an imageId give a
            // one-element list, and null images give an empty list, which is still sent.
            val imageList = mutableListOf<ImageJson>()
            input.images
                ?.filter { it.url != null }
                ?.forEach { image ->
                    image.imageId?.let {
                        imageList.add(ImageJson(it))
                    }
                }
            when (input.type) {
                ForumItemType.MARKET -> {
                    // The payload id is fixed at 0; the item being edited is identified only by
                    // the itemId passed beside the request.
                    val request = EditForumMarketRequestJson(
                        MarketJson(
                            id = 0,
                            name = input.title,
                            content = input.description,
                            images = imageList
                        )
                    )
                    // Each handler object gets this call's callback and input, so its result and
                    // analytics refer to this item; ApiResponseHandler decides which of the
                    // response, ApiError or cancel handler runs.
                    ApiResponseHandler.handleWithFailure(
                        marketApi.editForumMarket(input.itemId, request),
                        MarketResponseHandler(onResult, input, this@ForumEditAction)::onMarketResponse,
                        MarketErrorHandler(this@ForumEditAction, input, onResult)::onMarketError,
                        MarketCancelHandler(this@ForumEditAction, input, onResult)::onMarketCancel
                    )
                }
                ForumItemType.POST -> {
                    val request = EditForumPostRequestJson(
                        PostJson(
                            id = 0,
                            name = input.title,
                            content = input.description,
                            images = imageList
                        )
                    )
                    ApiResponseHandler.handleWithFailure(
                        postApi.editForumPost(input.itemId, request),
                        PostResponseHandler(onResult, input, this@ForumEditAction)::onPostResponse,
                        PostErrorHandler(this@ForumEditAction, input, onResult)::onPostError,
                        PostCancelHandler(this@ForumEditAction, input, onResult)::onPostCancel
                    )
                }
                else -> {
                    // Any type other than MARKET or POST is logged with the network-error result
                    // and returned as an Error with the message unknown type.
                    firebaseAnalytics.logAction(
                        app.result.Result.NetworkError.INSTANCE,
                        input.itemId.toString(),
                        ActionEvent.EditForumPost,
                        Section.Forum,
                        ContentEvent.Content,
                        ForumScreen.Edit
                    )
                    onResult(Result.Error(Exception("unknown type")))
                }
            }
        }

        /**
         * Handlers reach the outer action's APIs, work manager and loaders through the forumEdit
         * reference they are given rather than through the implicit outer instance.
         */
        private inner class MarketResponseHandler(
            private val onResult: (Result) -> Unit,
            private val input: Input,
            private val forumEdit: ForumEditAction
        ) {

            /**
             * A null body reports Error with message body is null and returns from this method, so
             * no images are synced, no loader is retried and no analytics event is logged.
             */
            fun onMarketResponse(response: Response<EditForumMarketResponseJson>) {
                (
                    response.body() ?: run {
                        onResult(Result.Error(Exception("body is null")))
                        return
                    }
                ).let {
                    val item = ForumItemMapper.INSTANCE.marketToItem(it.forum_market)
                    // The mapped item must carry an id and a type, since both are unwrapped with
                    // !! here; syncing is skipped only when the input image list is null, while an
                    // empty list is still passed on.
                    input.images?.let { images ->
                        ImageSyncer.syncImages(forumEdit.workManager, item.itemId!!, item.itemType!!, images)
                    }
                    // The market loader is retried only if the mapped item came back as MARKET,
                    // but the all-items loader is always retried; the success event is logged and
                    // Success reported only after both.
                    when (item.itemType) {
                        ForumItemType.MARKET -> forumEdit.repositoryListMarket.retry()
                        else -> {}
                    }
                    forumEdit.repositoryListAll.retry()
                    forumEdit.firebaseAnalytics.logAction(
                        app.result.Result.Success.INSTANCE,
                        item.itemId?.toString(),
                        ActionEvent.EditForumPost,
                        Section.Market,
                        ContentEvent.Content,
                        ForumScreen.Edit
                    )
                    onResult(Result.Success())
                }
            }

        }

        private inner class MarketErrorHandler(
            private val forumEdit: ForumEditAction,
            private val input: Input,
            private val onResult: (Result) -> Unit
        ) {
            /**
             * The ApiError becomes an Exception whose message is its toString, and the failure is
             * logged as a network error under the market section.
             */
            fun onMarketError(it: ApiError) {
                forumEdit.firebaseAnalytics.logAction(
                    app.result.Result.NetworkError.INSTANCE,
                    input.itemId.toString(),
                    ActionEvent.EditForumPost,
                    Section.Market,
                    ContentEvent.Content,
                    ForumScreen.Edit
                )
                onResult(Result.Error(Exception(it.toString())))
            }
        }

        private inner class MarketCancelHandler(
            private val forumEdit: ForumEditAction,
            private val input: Input,
            private val onResult: (Result) -> Unit
        ) {
            /**
             * A cancelled call is reported as ConnectionFailed rather than Error, while the
             * analytics event is the same network error as in the error handler.
             */
            fun onMarketCancel() {
                forumEdit.firebaseAnalytics.logAction(
                    app.result.Result.NetworkError.INSTANCE,
                    input.itemId.toString(),
                    ActionEvent.EditForumPost,
                    Section.Market,
                    ContentEvent.Content,
                    ForumScreen.Edit
                )
                onResult(Result.ConnectionFailed())
            }
        }

        private inner class PostResponseHandler(
            private val onResult: (Result) -> Unit,
            private val input: Input,
            private val forumEdit: ForumEditAction
        ) {

            /**
             * Works like onMarketResponse: a null body gives the same Error, but here the post
             * loader is retried when the mapped type is POST and events are logged under the post
             * section.
             */
            fun onPostResponse(response: Response<EditForumPostResponseJson>) {
                (
                    response.body() ?: run {
                        onResult(Result.Error(Exception("body is null")))
                        return
                    }
                ).let {
                    val item = ForumItemMapper.INSTANCE.postToItem(it.forum_post)
                    input.images?.let { images ->
                        ImageSyncer.syncImages(forumEdit.workManager, item.itemId!!, item.itemType!!, images)
                    }
                    when (item.itemType) {
                        ForumItemType.POST -> forumEdit.repositoryListPost.retry()
                        else -> {}
                    }
                    forumEdit.repositoryListAll.retry()
                    forumEdit.firebaseAnalytics.logAction(
                        app.result.Result.Success.INSTANCE,
                        item.itemId?.toString(),
                        ActionEvent.EditForumPost,
                        Section.Post,
                        ContentEvent.Content,
                        ForumScreen.Edit
                    )
                    onResult(Result.Success())
                }
            }

        }

        private inner class PostErrorHandler(
            private val forumEdit: ForumEditAction,
            private val input: Input,
            private val onResult: (Result) -> Unit
        ) {
            /**
             * Turns the ApiError into an Exception via toString and logs it as a network error
             * under the post section.
             */
            fun onPostError(it: ApiError) {
                forumEdit.firebaseAnalytics.logAction(
                    app.result.Result.NetworkError.INSTANCE,
                    input.itemId.toString(),
                    ActionEvent.EditForumPost,
                    Section.Post,
                    ContentEvent.Content,
                    ForumScreen.Edit
                )
                onResult(Result.Error(Exception(it.toString())))
            }

        }

        private inner class PostCancelHandler(
            private val forumEdit: ForumEditAction,
            private val input: Input,
            private val onResult: (Result) -> Unit
        ) {
            /**
             * A cancelled post edit is reported as ConnectionFailed, with the same network-error
             * event as the post error handler.
             */
            fun onPostCancel() {
                forumEdit.firebaseAnalytics.logAction(
                    app.result.Result.NetworkError.INSTANCE,
                    input.itemId.toString(),
                    ActionEvent.EditForumPost,
                    Section.Post,
                    ContentEvent.Content,
                    ForumScreen.Edit
                )
                onResult(Result.ConnectionFailed())
            }
        }

    }

    /**
     * One Submitter serves every call; it keeps no per-call state, since the input and callback
     * travel inside the handler objects created for each request.
     */
    private val submitter = Submitter()

    /**
     * Overrides the action declared by BaseViewModel with the submitter's invoke, typed on this
     * class's Input and Result.
     */
    override val action: (Input, (Result) -> Unit) -> Unit = submitter::invoke

    /**
     * The type field picks the API branch. Null images mean no image ids are sent and no sync
     * runs, while an empty list sends no ids but still reaches the syncer after success.
     */
    data class Input(
        val itemId: Long,
        val type: ForumItemType,
        val title: String,
        val description: String,
        val images: MutableList<Image>?
    )

    /**
     * Every case but Error holds only a Void? that can only be null, so for example Success()
     * equals any other Success() and callers can tell cases apart by type alone.
     */
    sealed class Result {
        data class Success(val nothing: Void? = null) : Result()
        data class EmptyTitle(val nothing: Void? = null) : Result()
        data class Error(val exception: Exception) : Result()
        data class ConnectionFailed(val nothing: Void? = null) : Result()
        data class EmptyDescription(val nothing: Void? = null) : Result()
    }
}
