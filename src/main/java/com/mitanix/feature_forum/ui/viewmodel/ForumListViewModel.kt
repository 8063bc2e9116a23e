/*
 * Backs a forum list screen. It gives the PagedList and Refreshable interfaces the loader, the
 * analytics instance and the labels they read. Tapping an item logs a card-tap action carrying the
 * item's id, then asks the navigator to open that item. singlePage is only passed on to the screen
 * through isSinglePage.
 */
package com.mitanix.feature_forum.ui.viewmodel

import analytics.ScreenName
import analytics.logAction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.result.Result as UserAction
import app.model.NavigationItem
import app.store.SingleEventLiveData
import app.forum.ForumListItem
import app.forum.ForumScreen as ForumListType
import app.navigation.ForumNavigator
import refresh.PagedList
import refresh.Refreshable
import stream.StreamListLoader
import app.analytics4.ActionEvent
import app.analytics4.ContentEvent
import app.analytics4.ForumScreen
import app.analytics4.Section

class ForumListViewModel(
    val forumListType: ForumListType,
    private val singlePage: Boolean,
    private val listRepository: StreamListLoader,
    private val navigator: ForumNavigator,
    private val firebaseAnalytics: FirebaseAnalytics
) : ViewModel(),
    ProgressViewModel, Refreshable,
    PagedList {
    private val progressData = MutableLiveData(false)
    override fun getProgressData() = progressData
    override val eventChannel = SingleEventLiveData()
    /**
     * Lazy, so the !! only throws when section is first read and the list type has no analytics
     * context.
     */
    override val section: Section by lazy { forumListType.analyticsContext!! }
    override val analytics: FirebaseAnalytics
        get() = firebaseAnalytics

    override val streamListLoader: StreamListLoader
        get() = listRepository

    /**
     * Actions from this model are always logged with the All filter, whatever forumListType is.
     */
    override val filter: ScreenName = ForumScreen.All
    override val refreshSwiped = ActionEvent.RefreshSwiped
    override val moreLoad = ActionEvent.MoreLoad

    val isSinglePage get() = singlePage

    fun navigateBack() {
        navigator.navigateBack()
    }

    fun onItemClicked(forumListItem: NavigationItem) {
        // The item must be a ForumListItem, or the cast throws. A null itemId is logged as a null
        // id. Logging happens before navigation.
        analytics.logAction(
            action = UserAction.Success.INSTANCE,
            itemId = (forumListItem.item as ForumListItem).itemId?.toString(),
            event = ActionEvent.CardTap,
            section = this.section,
            content = ContentEvent.Item,
            filter = this.filter
        )
        navigator.openForumListItem(forumListItem)
    }

    /**
     * Both supertypes define onResume, so each one must be named and called explicitly.
     */
    override fun onResume(owner: LifecycleOwner) {
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
    }
}
