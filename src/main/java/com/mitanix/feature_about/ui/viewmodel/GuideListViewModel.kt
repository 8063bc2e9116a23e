/*
 * Backs the paged guide list: supplies the source, analytics, section, screen and list events to
 * Attachable and Refreshable, and a progress flag to ProgressViewModel. Tapping a guide logs a
 * card-tap event with the guide id as its label, then hands the item to the navigator.
 */
package com.mitanix.feature_about.ui.viewmodel

import app.about.PagedGuideListLiveData
import analytics.ScreenName
import analytics.logAction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.content.Guide
import app.analytics5.AboutScreen
import app.analytics5.ActionEvent
import app.analytics5.ContentEvent
import app.analytics5.Section
import app.store.SingleEventLiveData
import app.model.NavigationItem
import navigation.RetailerRepository
import paging.Attachable
import refresh.Refreshable

class GuideListViewModel(
    private val aboutNavigator: RetailerRepository,
    override val listRepository: PagedGuideListLiveData,
    override val firebaseAnalytics: FirebaseAnalytics
) :
    ViewModel(),
    ProgressViewModel,
    Refreshable,
    Attachable
{
    val progress = MutableLiveData(false)
    override fun getProgressData() = progress
    // Refreshable uses this single-event stream; a refresh signal is delivered once, not replayed.
    override val refreshEvent = SingleEventLiveData()
    override val section = Section.Guides
    override val screen: ScreenName = AboutScreen.Guides
    override val loadMoreEvent = ActionEvent.MoreLoad
    override val refreshSwipeEvent = ActionEvent.RefreshSwiped
    fun openGuide(guideItem: NavigationItem) {
        firebaseAnalytics.logAction(
            label = "${(guideItem.item as Guide).id}",
            action = ActionEvent.CardTap,
            section = section,
            context = ContentEvent.Content,
            screenName = screen
        )
        // Runs after logging, so the tap is recorded even if navigation fails.
        aboutNavigator.openGuideItem(guideItem)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Both interfaces supply onResume, so Kotlin requires this override and qualified super
        // calls; progress handling runs before refresh.
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
    }
}
