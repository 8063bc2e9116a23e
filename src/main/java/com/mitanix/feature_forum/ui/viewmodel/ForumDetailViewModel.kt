/*
 * Backs the detail screen of one forum item: the item and its comments arrive as LiveData from two
 * repositories, and most public properties are map transformations of the single forumItem stream.
 * Actions such as delete, end market, redeem and create comment run through use cases with
 * callbacks and then write results back into the item, the comment pager and two stream lists, so
 * the lists stay in step without reloading. New comments are inserted at once as placeholders and
 * later swapped for the server copy. onStart reloads the item and onResume fetches comments.
 */
package com.mitanix.feature_forum.ui.viewmodel

import android.text.SpannedString
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.component_forum.domain.entity.ForumComment
import com.mitanix.swp.R
import com.squareup.moshi.Moshi
import org.joda.time.DateTime
import app.forum.ForumItemType
import app.forum2.CreateCommentAction
import app.forum2.ForumItemAction
import app.forum2.ForumItemDeleter
import app.forum2.MarketEndAction
import app.forum2.SpecialOfferRedeemAction
import app.analytics4.ActionEvent
import app.analytics4.Section as CategoryEvent
import app.analytics4.ContentEvent
import app.analytics4.ForumScreen as ScreenEvent
import analytics.logAction
import app.result.Result
import app.util.ToastUtil
import app.repository.CustomLinksRepository
import app.repository.SignedInUserStore as SignedInUserRepository
import forum.comment.paging.ForumCommentPager
import forum.comment.paging.ForumItemSource
import stream.StreamListLoader
import app.navigation.ForumNavigator
import forum.images.ImageSyncer as ForumItemCache
import commentlist.CommentListItem
import datetime.isSameDay
import app.session.UserSession as MarkdownRenderer
import app.forum.ForumListItem
import app.forum.ForumItem

/**
 * forumItemId and forumItemType are fixed for the lifetime of the ViewModel; every action and
 * analytics event sends these, and the loaded item is checked only for presence.
 */
class ForumDetailViewModel(
    private val forumItemId: Long,
    private val forumItemType: ForumItemType,
    private val repository: ForumItemSource,
    private val commentsRepository: ForumCommentPager,
    private val repositoryList: StreamListLoader,
    private val repositoryListAll: StreamListLoader,
    val navigator: ForumNavigator,
    private val signedInUserRepository: SignedInUserRepository,
    private val deleteForumItemUseCase: ForumItemDeleter,
    private val redeemSpecialOfferUseCase: SpecialOfferRedeemAction,
    private val endMarketUseCase: MarketEndAction,
    private val createForumCommentUseCase: CreateCommentAction,
    private val readCommentUseCase: ForumItemAction,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val customLinkFilterRepository: CustomLinksRepository,
    markdown: MarkdownRenderer
) : ViewModel(), ProgressViewModel {

    /**
     * Gate for hasComments. It becomes true after the first non-empty emission is reported, and
     * createComment sets it back to false.
     */
    private var commentPending = false

    /**
     * Starts as false, so no progress shows before any merged loading state emits.
     */
    private val progressData = MutableLiveData<Boolean>(false)
    override fun getProgressData(): MutableLiveData<Boolean> = progressData

    /**
     * A null syncStates map gives false, not null.
     */
    val isBookmarked = ForumItemCache.syncStates.map {
        it?.containsKey(forumItemId) ?: false
    }

    /**
     * Passes the item through unchanged. For each emission with a non-null uuid it points the
     * custom link repository at that uuid, so customLinks follows the loaded item. Like any map,
     * this runs only while something observes forumItem or a property derived from it.
     */
    val forumItem = repository.liveItem.map {
        it?.also { forumItem ->
            forumItem.uuid?.let { customLinkFilterRepository.setTargetUuid(it) }
        }
    }

    val customLinks = customLinkFilterRepository.liveData as LiveData<List<Any?>?>

    /**
     * All backslashes are stripped first. Only NEWS and SPECIAL_OFFER go through markdown.render;
     * other types become plain spans. Example: "a\\*b" becomes "a*b". A null item or text gives
     * null.
     */
    val contentText = forumItem.map {
        it?.text?.replace("\\", "")?.let { text ->
            if (listOf(ForumItemType.NEWS, ForumItemType.SPECIAL_OFFER).contains(it?.itemType)) {
                markdown.render(text)
            } else {
                SpannedString(text)
            }
        }
    }

    /**
     * Read only by canComment.
     */
    private val hasError = repository.errors as LiveData<Boolean>

    val isOwnMarket = forumItem.map {
        // True only when the signed-in user is the author and the count is exactly 0; a null
        // commentsTotal gives false.
        it?.author?.id == signedInUserRepository.userId && it?.commentsTotal == 0
    }

    /**
     * isEnded must be exactly false, so a null isEnded gives false. Only MARKET items can qualify.
     */
    val isOwnPostEditable = forumItem.map {
        it?.itemType == ForumItemType.MARKET && it?.author?.id == signedInUserRepository.userId && it?.isEnded == false
    }

    /**
     * Null while no item is loaded, so observers can tell "unknown" from false. True only for an
     * unused offer that has a non-blank code.
     */
    val isSpecialOffer: LiveData<Boolean?> = forumItem.map {
        when (it?.itemType) {
            ForumItemType.SPECIAL_OFFER -> it?.isUsed == false && !it?.redeemedCode.isNullOrBlank()
            null -> null
            else -> false
        }
    }

    val isMarket: LiveData<Boolean?> = forumItem.map {
        when (it?.itemType) {
            // Despite the name, this carries isUsed for special offers and null for every
            // other type, and subtitle depends on it.
            ForumItemType.SPECIAL_OFFER -> it?.isUsed
            else -> null
        }
    }

    /**
     * True for ended markets only.
     */
    val isPromoted: LiveData<Boolean> = forumItem.map {
        it?.itemType == ForumItemType.MARKET && it?.isEnded == true
    }

    /**
     * Reads forumItem.value, not the mapped value. isMarket is itself derived from forumItem, so
     * that value is already set when this runs. The code shows only when isUsed is true.
     */
    val subtitle: LiveData<String?> = isMarket.map {
        if (it == true) {
            forumItem.value?.redeemedCode
        } else {
            null
        }
    }

    /**
     * A non-null but empty images list stays empty. Only a null list falls back to the cache's
     * pending images, looked up by the item's id.
     */
    val images: LiveData<List<Image>?> = forumItem.map {
        it?.images?.mapNotNull { image -> image.image } ?: ForumItemCache.getPendingImages(it?.id)
    }

    /**
     * Derived from the email field; null or empty gives false.
     */
    val hasDescription: LiveData<Boolean> = forumItem.map {
        !it?.email.isNullOrEmpty()
    }

    /**
     * False until the item loads and always false for special offers. This also blocks canComment.
     */
    val canShowComments: LiveData<Boolean> = forumItem.map {
        it != null && it.itemType != ForumItemType.SPECIAL_OFFER
    }

    /**
     * Null or empty url gives false. hasLink and hasPhone below test facebook and phone the same
     * way.
     */
    val hasImage: LiveData<Boolean> = forumItem.map {
        !it?.url.isNullOrEmpty()
    }

    val hasLink: LiveData<Boolean> = forumItem.map {
        !it?.facebook.isNullOrEmpty()
    }

    val hasPhone: LiveData<Boolean> = forumItem.map {
        !it?.phone.isNullOrEmpty()
    }

    /**
     * Null until the item loads. Each type maps to its own string resource.
     */
    val categoryLabel: LiveData<Int?> = forumItem.map {
        when (it?.itemType) {
            ForumItemType.POST -> R.string.discover_post
            ForumItemType.MARKET -> R.string.discover_market
            ForumItemType.SPECIAL_OFFER -> R.string.discover_offer
            ForumItemType.NEWS -> R.string.discover_news
            null -> null
        }
    }

    /**
     * Taken from the constructor type, not the loaded item, so it is ready for the onStart event
     * before any load. The when is exhaustive, so a new ForumItemType will not compile until it is
     * mapped here.
     */
    private val forumItemCategory = when (forumItemType) {
        ForumItemType.POST -> CategoryEvent.Post
        ForumItemType.MARKET -> CategoryEvent.Market
        ForumItemType.SPECIAL_OFFER -> CategoryEvent.Offer
        ForumItemType.NEWS -> CategoryEvent.News
    }

    // Comments can be written only while the item allows comments and the repository reports no error
    val canComment = MediatorLiveData<Boolean>()
        .apply {
            // Recomputed whenever either source changes, using the other source's last value.
            addSource(hasError) { value = canShowComments.value == true && !it }
            // hasError must be exactly false. Example: canShowComments true arrives while hasError
            // is still null, giving false; a later hasError false flips it to true.
            addSource(canShowComments) { value = it && hasError.value == false }
        }

    /**
     * The three comment states below are the pager's untyped LiveData, cast to nullable Boolean.
     */
    val commentsState = commentsRepository.loadingState as LiveData<Boolean?>

    val commentsLoading = commentsRepository.loadingNextPage as LiveData<Boolean?>

    val commentsError = commentsRepository.errors as LiveData<Boolean?>

    /**
     * Builds the rows in list order. Each comment gets a row, and a divider carrying the previous
     * comment's date goes in where the day changes. Example: c1 Mon, c2 Mon, c3 Tue give c1, c2,
     * divider(Mon), c3, then a trailing divider with Tue when the last row's date is null.
     */
    val commentItems: LiveData<ArrayList<CommentListItem>> =
        commentsRepository.comments.map { comments ->
            val items = arrayListOf<CommentListItem>()
            var lastComment: ForumComment? = null
            var last: DateTime? = null
            comments?.forEach { comment ->
                val danishDate = comment.date ?: DateTime.now()
                // For the first comment there is no previous date, so it is compared with itself
                // and gets no leading divider.
                val commentDate = last ?: danishDate
                val previousComment = lastComment ?: comment

                // A date divider goes in whenever the day changes between two comments
                if (!(commentDate isSameDay danishDate)) {
                    items.add(CommentListItem(
                        date = previousComment.date
                    ))
                }
                // Rows for placeholder comments still awaiting the server get a progress
                // indicator.
                items.add(CommentListItem(comment = comment, showProgress = localCommentIds.contains(comment.id)))

                // Matched by equality with the list's last element, so the trailing divider is
                // considered once, at the end.
                if (comments.last() == comment) {
                    if (items.last().date == null) {
                        items.add(CommentListItem(
                            date = comment.date
                        ))
                    }
                }
                lastComment = comment
                last = danishDate
            }
            items
        }

    /**
     * Emits true once for a non-empty list. Later emissions, such as new pages or placeholder
     * swaps, give false until createComment resets commentPending. Example: [a, b] gives true, the
     * next page gives false, and after createComment the next emission gives true.
     */
    val hasComments = commentItems.map {
        if (it.isEmpty() || commentPending) {
            false
        } else {
            commentPending = true
            true
        }
    }

    /**
     * Ids of placeholder comments: added in createComment and removed in replaceCommentOf.
     */
    private val localCommentIds = arrayListOf<Long>()

    init {
        // Collects the five loading states through mergeProgress, the progress source for this
        // screen.
        mergeProgress(
            repository.loadingState,
            redeemSpecialOfferUseCase.state,
            deleteForumItemUseCase.state,
            endMarketUseCase.state,
            customLinkFilterRepository.loadingState
        )
        // The observer stays registered for the whole ViewModel.
        val comments = commentsRepository.comments
        // Every non-empty emission calls the read action again, including placeholder inserts and
        // new pages.
        comments.observeForever(object : Observer<List<ForumComment>?> {
            override fun onChanged(data: List<ForumComment>?) {
                data?.let { comments ->
                    if (comments.isNotEmpty()) {
                        // Mark the loaded comments as read
                        readCommentUseCase.invoke(ForumItemAction.Input(forumItemType, forumItemId)) { result ->
                            when (result) {
                                is ForumItemAction.Result.Success -> {
                                    // Clears commentsNew on the detail item and on the
                                    // matching entry in both stream lists, so each list shows the
                                    // read state without a reload.
                                    resetCommentCount()
                                }
                                is ForumItemAction.Result.ConnectionFailed -> {
                                    ToastUtil.INSTANCE.showRes(R.string.error_connection, null)
                                }
                                is ForumItemAction.Result.Error -> {
                                    val message = result.exception.message
                                    ToastUtil.INSTANCE.show(message ?: "error", null)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    fun refreshComments() {
        commentsRepository.retry()
    }

    /**
     * Does nothing if the item is not loaded. Each stream list is searched by itemId and itemType.
     * A missing entry, or one without a forumItem, is skipped. Otherwise the entry gets a copy
     * with commentsNew = 0 and is pushed through updateItem.
     */
    private fun resetCommentCount() {
        repository.liveItem.value?.let { item ->
            repository.setItem(item.copy(commentsNew = 0))
            repositoryList.forumItems.value
                ?.firstOrNull { it.itemId == item.id && it.itemType == item.itemType }
                ?.let { listItem ->
                    listItem.forumItem?.let {
                        listItem.forumItem = it.copy(commentsNew = 0)
                        repositoryList.updateItem(listItem)
                    }
                }
            repositoryListAll.forumItems.value
                ?.firstOrNull { it.itemId == item.id && it.itemType == item.itemType }
                ?.let { listItem ->
                    listItem.forumItem?.let {
                        listItem.forumItem = it.copy(commentsNew = 0)
                        repositoryListAll.updateItem(listItem)
                    }
                }
        }
    }

    /**
     * Swaps the placeholder for the server comment at the same position and raises commentsTotal by
     * one. Example: 4 becomes 5 on the detail item and in both lists.
     */
    private fun replaceCommentOf(newComment: ForumComment, localComment: ForumComment) {
        // Works on a copy so setItems receives a new list instance.
        commentsRepository.comments.value?.let { comments ->
            val newList = ArrayList<ForumComment>()
            newList.addAll(comments)
            // The placeholder may no longer be in the list, for example after a refresh replaced
            // it; then nothing is swapped.
            val index = newList.indexOfFirst { it.id == localComment.id }
            if (index >= 0) newList[index] = newComment
            // Removed even when no swap happened, so the row's progress indicator goes away.
            localCommentIds.remove(localComment.id)
            commentsRepository.setItems(newList)
        }
        repository.liveItem.value?.let { item ->
            val count = (item.commentsTotal ?: 0) + 1
            repository.setItem(item.copy(commentsTotal = count))
            repositoryList.forumItems.value
                ?.firstOrNull { it.itemId == item.id && it.itemType == item.itemType }
                ?.let { listItem ->
                    listItem.forumItem?.let {
                        listItem.forumItem = it.copy(commentsTotal = count)
                        repositoryList.updateItem(listItem)
                    }
                }
            repositoryListAll.forumItems.value
                ?.firstOrNull { it.itemId == item.id && it.itemType == item.itemType }
                ?.let { listItem ->
                    listItem.forumItem?.let {
                        listItem.forumItem = it.copy(commentsTotal = count)
                        repositoryListAll.updateItem(listItem)
                    }
                }
        }
    }

    // Placeholder shown until the server confirms the new comment
    private fun createLocalComment(message: String): ForumComment {
        // The id comes from the current time in milliseconds and is the key kept in
        // localCommentIds.
        return ForumComment(System.currentTimeMillis(), message, DateTime.now(), null, false, true)
    }

    /**
     * Runs only once the item has loaded. Success closes the screen through the navigator.
     */
    fun deleteForumItem() {
        forumItem.value?.let {
            deleteForumItemUseCase.invoke(
                ForumItemDeleter.Input(forumItemType, forumItemId)
            ) { result ->
                when (result) {
                    is ForumItemDeleter.DeleteResult.Success -> {
                        navigator.close()
                    }
                    is ForumItemDeleter.DeleteResult.ConnectionFailed -> {
                        ToastUtil.INSTANCE.showRes(R.string.error_connection, null)
                    }
                    is ForumItemDeleter.DeleteResult.Error -> {
                        val message = result.exception.message
                        ToastUtil.INSTANCE.show(message ?: "error", null)
                    }
                }
            }
        }
    }

    /**
     * Opens using the constructor id and type once the item is loaded.
     */
    fun openForumItem() {
        forumItem.value?.let {
            navigator.openForumItem(forumItemType, forumItemId)
        }
    }

    /**
     * On success the server's item replaces the current one, so isPromoted and isOwnPostEditable
     * recompute.
     */
    fun endMarket() {
        forumItem.value?.let {
            endMarketUseCase.invoke(MarketEndAction.Input(forumItemId)) { result ->
                when (result) {
                    is MarketEndAction.Result.Success -> {
                        repository.setItem(result.forumItem)
                    }
                    is MarketEndAction.Result.ConnectionFailed -> {
                        ToastUtil.INSTANCE.showRes(R.string.error_connection, null)
                    }
                    is MarketEndAction.Result.Error -> {
                        val message = result.exception.message
                        ToastUtil.INSTANCE.show(message ?: "error", null)
                    }
                }
            }
        }
    }

    /**
     * The returned item is posted when present, and then the item is reloaded either way.
     */
    fun redeemSpecialOffer() {
        forumItem.value?.let {
            redeemSpecialOfferUseCase.invoke(SpecialOfferRedeemAction.Input(forumItemId)) { result ->
                when (result) {
                    is SpecialOfferRedeemAction.Result.Success -> {
                        result.forumItem?.let { forumItem ->
                            repository.liveItem.postValue(forumItem)
                        }
                        repository.retry()
                    }
                    is SpecialOfferRedeemAction.Result.ConnectionFailed -> {
                        ToastUtil.INSTANCE.showRes(R.string.error_connection, null)
                    }
                    is SpecialOfferRedeemAction.Result.Error -> {
                        val message = result.exception.message
                        ToastUtil.INSTANCE.show(message ?: "error", null)
                    }
                }
            }
        }
    }

    /**
     * Ignores a null author and ids of 0 or less. The action is logged, then the author is passed
     * to the navigator as a Moshi JSON string.
     */
    fun openAuthorProfile(author: User?) {
        if (author != null && author.id > 0) {
            logAction(
                firebaseAnalytics,
                Result.Success.INSTANCE,
                author.id.toString(),
                ActionEvent.AuthorTap,
                contentEvent = ContentEvent.Content,
                screen = ScreenEvent.Detail
            )
            val json = Moshi.Builder().build()
                .adapter(User::class.java)
                .toJson(author)
            navigator.openProfile(json)
        }
    }

    /**
     * The item is reloaded on every start, and a detail view is logged under the category taken
     * from the constructor type.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        repository.retry()
        logAction(
            firebaseAnalytics,
            Result.Success.INSTANCE,
            forumItemId.toString(),
            ActionEvent.DetailView,
            section = this.forumItemCategory,
            contentEvent = ContentEvent.Content,
            screen = ScreenEvent.Detail
        )
    }

    /**
     * Comments are fetched again on every resume.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        commentsRepository.fetch()
    }

    /**
     * The placeholder is prepended only if a comment list is already loaded. Example: [c2, c1]
     * becomes [p, c2, c1], and on success [s, c2, c1]. The request is sent only if the item is
     * loaded.
     */
    fun createComment(message: String) {
        val response = createLocalComment(message)
        commentsRepository.comments.value?.let { comments ->
            val newList = arrayListOf(response).apply {
                addAll(comments)
            }
            localCommentIds.add(response.id)
            commentsRepository.setItems(newList)
        }

        // Lets hasComments report true on the next comment emission.
        commentPending = false

        forumItem.value?.let {
            createForumCommentUseCase.invoke(
                CreateCommentAction.Input(forumItemType, forumItemId, message)
            ) { result ->
                when (result) {
                    is CreateCommentAction.CreateCommentResult.Success -> {
                        replaceCommentOf(result.comment, response)
                    }
                    is CreateCommentAction.CreateCommentResult.ConnectionFailed -> {
                        ToastUtil.INSTANCE.showRes(R.string.error_connection, null)
                    }
                    is CreateCommentAction.CreateCommentResult.Error -> {
                        // Unlike the other handlers, nothing is shown when the exception has no
                        // message.
                        result.exception.message?.let { ToastUtil.INSTANCE.show(it, null) }
                    }
                }
            }
        }
    }
}

// The Java loaders extend the raw list base; these read their lists with the element types they hold.
private val StreamListLoader.forumItems get() = liveData as LiveData<List<ForumListItem>?>
/**
 * Cast to MutableLiveData so the ViewModel can set items and post values directly.
 */
private val ForumItemSource.liveItem get() = liveData as MutableLiveData<ForumItem?>
private val ForumCommentPager.comments get() = liveData as MutableLiveData<List<ForumComment>?>
