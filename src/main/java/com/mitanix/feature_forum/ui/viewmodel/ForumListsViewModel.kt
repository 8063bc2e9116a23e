/*
 * Holds the forum screen's fixed tab order, the page shown, and whether adding an item is offered,
 * read from the app state's auth state. App state and settings are cast from their repositories'
 * value state so the view can observe them. Taps on retry, login and add are passed on to the
 * settings repository and the navigator. The preselection flags come in through the constructor;
 * forumItemType can be changed later.
 */
package com.mitanix.feature_forum.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.forum.ForumItemType
import app.forum.ForumScreen
import app.model.UserStatus
import app.navigation.ForumNavigator
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.settings.SettingsRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.baseapp.domain.entity.AppState
import com.mitanix.component_settings.domain.entity.Settings

/**
 * The forum's tabs (all, news, posts, market, special offers), the tab shown, and the add action
 * for users who may post. forumItemType preselects the tab of a just created or opened item.
 */
class ForumListsViewModel(
    val forumItemCreated: Boolean,
    var forumItemType: ForumItemType?,
    private val navigator: ForumNavigator,
    appStateRepository: AppStateRepository,
    signedInUserStore: SignedInUserStore,
    private val settingsRepository: SettingsRepository,
    private val firebaseAnalytics: FirebaseAnalytics
) : ViewModel(), ProgressViewModel {

    private val progress = MutableLiveData(false)

    override fun getProgressData(): MutableLiveData<Boolean> = progress

    /**
     * The value state must hold AppState or null; the cast fails when another type is read.
     */
    @Suppress("UNCHECKED_CAST")
    val appState: LiveData<AppState?> = appStateRepository.valueState.map { it as AppState? }

    @Suppress("UNCHECKED_CAST")
    val settingsLiveData: LiveData<Settings?> = settingsRepository.valueState.map { it as Settings? }

    /** The lists in tab order; the stream of everything first. */
    val forumListTypes: List<ForumScreen> = listOf(
        ForumScreen.FORUM_ALL, ForumScreen.NEWS, ForumScreen.POST, ForumScreen.MARKET, ForumScreen.SPECIAL_OFFER
    )

    /**
     * Built once from forumListTypes and never set again, so the tabs never change while this view
     * model lives.
     */
    val tabs: LiveData<List<ForumScreen>> = MutableLiveData(forumListTypes)

    /** The tab shown, kept across view recreation. */
    var currentPage = 0
        /**
         * Only setCurrentTab changes it; it starts at 0, the first tab.
         */
        private set

    /** Only signed-in, verified users may add forum items. */
    val isMenuEnabled: Boolean
        get() = appState.value?.authState.let { it == UserStatus.VERIFIED || it == UserStatus.SIGNED_IN }

    /**
     * Positions are not checked, so the caller must pass an index within the tabs.
     */
    fun setCurrentTab(position: Int) {
        currentPage = position
    }

    fun onRetryClicked() {
        // Settings are loaded again through the repository, and settingsLiveData follows with the
        // result.
        settingsRepository.retry()
    }

    fun onLoginClicked() {
        navigator.openScreen903()
    }

    fun addForum() {
        navigator.openScreen902()
    }
}
