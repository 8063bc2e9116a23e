/*
 * Backs a poll list screen. It supplies the shared progress, refresh and lifecycle interfaces with
 * its repository, a progress flag, refresh events and analytics labels. When a poll is tapped, it
 * logs a card-tap event and then opens the poll through the navigator. Each time the lifecycle
 * owner resumes, it asks the repository to load.
 */
package com.mitanix.feature_poll.ui.viewmodel

import analytics.ScreenName
import analytics.logAction
import app.analytics2.ActionEvent
import app.analytics2.ContentEvent
import app.analytics2.PollEvent
import app.analytics2.PollScreen
import lifecycle.Refreshable
import lifecycle.ViewLifecycle
import app.model.NavigationItem
import navigation.PollNavigator
import app.poll.PollListAdapter
import repository.PollListRepository
import app.store.SingleEventLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel

class PollListViewModel(
    private val navigator: PollNavigator,
    override val listRepository: PollListRepository,
    private val firebaseAnalytics: FirebaseAnalytics
) :
    ViewModel(),
    ProgressViewModel,
    Refreshable,
    ViewLifecycle {
    /**
     * Starts as false, so no progress shows until something sets it. getProgressData returns this
     * same instance, so anything written through it changes this state.
     */
    private val loadingState = MutableLiveData(false)

    override fun getProgressData(): MutableLiveData<Boolean> = loadingState
    override val refreshEvents = SingleEventLiveData()
    override val listStyle = PollEvent.Poll
    override val analytics: FirebaseAnalytics
        get() = firebaseAnalytics

    override val toolbarStyle: ScreenName = PollScreen.PollsList
    override val headerStyle = ActionEvent.PollSwiped
    override val footerStyle = ActionEvent.MoreLoad


    /**
     * poll.item must be a PollListAdapter.PollAdapterItem.PollItem. Any other item makes the cast
     * throw before anything is logged or opened. The event is logged with toolbarStyle as its
     * screen, and only then does openPoll run.
     */
    fun onPollClicked(poll: NavigationItem) {
        analytics.logAction(
            itemId = (poll.item as PollListAdapter.PollAdapterItem.PollItem).pollItem.id.toString(),
            action = ActionEvent.CardTap,
            context = PollEvent.Poll,
            event = ContentEvent.Content,
            screen = toolbarStyle
        )
        navigator.openPoll(poll)
    }

    override fun onResume(owner: LifecycleOwner) {
        // ProgressViewModel and Refreshable both supply onResume, so each is called explicitly.
        // Both run before the load below.
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
        // Calls load() on every resume, not only the first one, so returning to the screen
        // triggers it again.
        listRepository.load()
    }
}
