/*
 * Backs the reservation list tab. Items and loading state come from listRepository, and
 * Refreshable supplies refresh and load-more with their analytics. The view reads both LiveData
 * values through listState. navigator handles leaving the tab when there is nothing to show.
 */
package com.mitanix.feature_profile.ui.viewmodel

import analytics.ScreenName
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.events3.ScreenType
import app.reservation.ReservationListViewModel
import app.reservation2.Reservation
import app.store.SingleEventLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import navigation.ReservationApi
import reservationanalytics.EventCategory
import reservationanalytics.ListAction
import viewmodelsupport.Refreshable

/**
 * The signed-in user's reservations (a profile tab): the list and its total count, a tap opening a
 * reservation through [navigator], and the way back when there is none.
 */
class MyReservationListViewModel(
    val navigator: ReservationApi,
    override val listRepository: ReservationListViewModel,
    override val firebaseAnalytics: FirebaseAnalytics
) : ViewModel(), ProgressViewModel, Refreshable {

    /** The loaded reservations and how many there are in all (the server's total). */
    class ListState(val items: LiveData<MutableList<Reservation>?>, val totalCount: LiveData<Int?>)

    /**
     * Starts false and is never set in this class; the list's loading reaches the progress through
     * mergeProgress.
     */
    private val showProgress = MutableLiveData(false)
    override fun getProgressData(): MutableLiveData<Boolean> = showProgress

    override val viewStateEvent: SingleEventLiveData = SingleEventLiveData()
    override val eventCategory = EventCategory.Reservations
    override val screen: ScreenName = ScreenType.MyReservations
    override val refreshAction = ListAction.Refresh
    override val loadMoreAction = ListAction.LoadMore

    /**
     * Built once at construction. totalCount is fed from the repository's checkedIn LiveData.
     */
    val listState = ListState(listRepository.liveData, listRepository.checkedIn)

    init {
        mergeProgress(listRepository.loadingState)
    }

    fun goBackToList() {
        // Going "back" opens the home screen rather than popping the back stack.
        navigator.openHome()
    }

    /**
     * Both interfaces define onResume; ProgressViewModel's runs first, then Refreshable's.
     */
    override fun onResume(owner: LifecycleOwner) {
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
    }
}
