/*
 * Drives the reservation product list screen by supplying the members that the Refreshable,
 * StartStopAware and ProgressViewModel interfaces read: the list repository, analytics, event
 * category, screen name and the refresh and load-more actions. Each click handler logs an
 * analytics action for this screen first and then asks the navigator to open the matching
 * destination. App loading state is passed straight through from the app state repository.
 */
package com.mitanix.feature_reservation.ui.viewmodel

import analytics.ScreenName
import analytics.logAction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.model.NavigationItem
import app.store.SingleEventLiveData
import navigation.ReservationApi
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import reservationanalytics.EventCategory
import reservationanalytics.EventGroup
import reservationanalytics.ListAction
import reservationanalytics.ScreenNames
import app.reservation2.ReservationProduct
import app.reservation.ReservationProductListViewModel
import viewmodelsupport.Refreshable
import viewmodelsupport.StartStopAware

class ProductListViewModel(
        private val navigator: ReservationApi,
        override val listRepository: ReservationProductListViewModel,
        appStateRepository: AppStateRepository,
        signedInUserRepository: SignedInUserStore,
        override val firebaseAnalytics: FirebaseAnalytics)
    : ViewModel(), ProgressViewModel, Refreshable, StartStopAware
{
    private val showProgress: MutableLiveData<Boolean> = MutableLiveData(false)
    override fun getProgressData(): MutableLiveData<Boolean> = showProgress

    // Overridden so the Refreshable and StartStopAware defaults can fire view refresh events
    // through it.
    override val viewStateEvent: SingleEventLiveData = SingleEventLiveData()

    override val eventCategory = EventCategory.Products

    override val screen: ScreenName = ScreenNames.ProductListScreen

    // The action names passed in here are what the list interfaces use when they log refresh and
    // load-more.
    override val refreshAction = ListAction.Refresh

    override val loadMoreAction = ListAction.LoadMore

    /**
     * App state
     */
    val loadingState = appStateRepository.valueState

    /**
     * Reservation access permission of the signed-in user
     */
    private val reservationsAccess = signedInUserRepository.userLiveData.value?.permissions?.reservationsAccess == true


    fun onAddProductClicked()
    {
        firebaseAnalytics.logAction(action = ListAction.AddProductClicked, group = EventGroup.Reservation, screen = screen)
        navigator.openAddProduct()
    }


    fun onSearchClicked()
    {
        firebaseAnalytics.logAction(action = ListAction.SearchClicked, group = EventGroup.Reservation, screen = screen)
        navigator.openSearch()
    }


    fun onProductClicked(reservationProduct: NavigationItem)
    {
        // The cast throws if the clicked item is not a ReservationProduct.
        val productId = (reservationProduct.item as ReservationProduct).id.toString()
        firebaseAnalytics.logAction(objectId = productId, action = ListAction.ProductClicked, group = EventGroup.Reservation, screen = screen)
        navigator.openProduct(reservationProduct)
    }


    override fun onResume(owner: LifecycleOwner)
    {
        // Both interfaces supply an onResume, so Kotlin requires each to be called by name.
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
    }
}
