/*
 * Backs the retailer list: supplies the place service, analytics, section, screen and list events
 * to Attachable and Refreshable, and a progress flag to ProgressViewModel. Opening a place
 * forwards the item to the navigator.
 */
package com.mitanix.feature_about.ui.viewmodel

import app.about.RetailerService
import analytics.ScreenName
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.content.Place
import app.analytics5.AboutScreen
import app.analytics5.ActionEvent
import app.analytics5.Section
import app.store.SingleEventLiveData
import app.model.NavigationItem
import navigation.RetailerRepository
import paging.Attachable
import refresh.Refreshable

class RetailerListViewModel(
    private val aboutNavigator: RetailerRepository,
    override val listRepository: RetailerService,
    override val firebaseAnalytics: FirebaseAnalytics
) :
    ViewModel(),
    ProgressViewModel,
    Refreshable,
    Attachable {
    val progress = MutableLiveData(false)
    override fun getProgressData() = progress
    override val refreshEvent = SingleEventLiveData()
    override val section = Section.Place
    override val screen: ScreenName = AboutScreen.Retailers
    override val loadMoreEvent = ActionEvent.MoreLoad
    override val refreshSwipeEvent = ActionEvent.RefreshSwiped
    fun openPlace(place: NavigationItem) {
        // Navigates without logging any analytics event.
        aboutNavigator.openPlaceItem(place)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Both interfaces supply onResume, so each is called explicitly; progress handling runs
        // before refresh.
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
    }
}
