/*
 * Builds a ReservationSuccessViewModel from a reservation stored as a string in the navigation
 * Bundle, converting it to an entity before construction. It also passes an edit flag and three
 * dependencies from the scope.
 */
package app.di.viewmodel

import app.reservation.ReservationListViewModel
import navigation.ReservationApi
import app.reservation.mapping.ReservationJsonMapper
import app.reservation.mapping.ReservationMapper
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_reservation.ui.viewmodel.ReservationSuccessViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both the Bundle and its "reservationItem" string are required, since a missing string fails on
 * !!. Parsing and mapping run here, so any exception from them propagates out of this factory, and
 * a missing "reservationEdit" reads as false.
 */
val ReservationSuccessViewModelFactory: (scope: Scope, params: ParametersHolder) -> ReservationSuccessViewModel =
    { scope, params ->
        val bundle = params.elementAt<android.os.Bundle>(0, android.os.Bundle::class)
        val item = bundle.getString("reservationItem")!!
        val reservationItem = ReservationMapper.INSTANCE.mapReservationToEntity(ReservationJsonMapper.INSTANCE.parseReservation(item))
        val isEdit = bundle.getBoolean("reservationEdit")
        ReservationSuccessViewModel(
            reservationItem,
            isEdit,
            scope.get<ReservationApi>(),
            scope.get<FirebaseAnalytics>(),
            scope.get<ReservationListViewModel>(),
        )
    }
