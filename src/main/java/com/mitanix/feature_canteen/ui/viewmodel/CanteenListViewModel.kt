/*
 * View model for the canteen list. It hands its paged source, analytics actions and screen
 * identifiers to the Refreshable and ListLoadable contracts. Selecting a canteen logs a Select
 * event and then opens it through the navigator.
 */
package com.mitanix.feature_canteen.ui.viewmodel

import analytics.logAction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.model.NavigationItem
import lists.ListLoadable
import refresh.Refreshable
import app.store.SingleEventLiveData
import app.model.opening.Canteen
import navigation.CanteenNavigator
import app.canteen2.PagedCanteenSource
import tracking.AnalyticsAction
import tracking.AnalyticsScreen
import tracking.AnalyticsTarget
import tracking.NotificationConfigRepository

class CanteenListViewModel(
    private val navigator: CanteenNavigator,
    listRepository: PagedCanteenSource,
    firebaseAnalytics: FirebaseAnalytics,
): ViewModel(),
    Refreshable,
    ListLoadable,
    ProgressViewModel {
    private val loadingState = MutableLiveData(false)
    override fun getProgressData() = loadingState

    private val listState = SingleEventLiveData()

    override val screenState get() = listState

    override val screenType = AnalyticsScreen.Canteen
    override val screenKind = NotificationConfigRepository.Screen

    override val refreshAction = AnalyticsAction.Refresh
    override val loadMoreAction = AnalyticsAction.LoadMore
    override val listRepository: PagedCanteenSource = listRepository

    override val firebaseAnalytics = firebaseAnalytics

    fun onCanteenSelected(canteen: NavigationItem) {
        firebaseAnalytics.logAction(
            contentId = (canteen.item as Canteen).id.toString(),
            actionName = AnalyticsAction.Select,
            screen = AnalyticsScreen.Canteen,
            target = AnalyticsTarget.Canteen,
            navigationSource = screenKind,
        )
        // The event is logged before navigating, so a navigation failure still leaves a record of
        // the selection.
        navigator.openCanteenItem(canteen)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Both supertypes provide onResume, so Kotlin requires this explicit override. Progress
        // handling runs first, then the refresh logic.
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
    }

}
