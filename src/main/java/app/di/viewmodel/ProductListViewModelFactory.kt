/*
 * Builds a ProductListViewModel from five dependencies resolved in the scope, passed in
 * constructor order, and leaves the parameters holder unused.
 */
package app.di.viewmodel

import app.repository.AppStateRepository
import app.reservation.ReservationProductListViewModel
import navigation.ReservationApi
import app.repository.SignedInUserStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_reservation.ui.viewmodel.ProductListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * If any of these types has no definition, Koin throws when this factory runs, before the view
 * model exists.
 */
val ProductListViewModelFactory:(scope: Scope, params: ParametersHolder) -> ProductListViewModel =  {
    it, _ ->
    ProductListViewModel(
        it.get<ReservationApi>(),
        it.get<ReservationProductListViewModel>(),
        it.get<AppStateRepository>(),
        it.get<SignedInUserStore>(),
        it.get<FirebaseAnalytics>(),
    )
}
