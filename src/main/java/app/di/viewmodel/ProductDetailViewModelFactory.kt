/*
 * Builds a ProductDetailViewModel from product and reservation ids read from an optional
 * navigation Bundle. A positive reservation id marks an existing reservation. The ids and that
 * flag reach the Koin lookups of the info repository, identified item and reservation detail model
 * through small parameter suppliers.
 */
package app.di.viewmodel

import app.reservation.ReservationDetailViewModel
import navigation.ReservationApi
import info.AdditionalInfoRepository
import info.IdentifiedItem
import info.ReservationInfoRepository
import app.reservation3.CreateReservation
import app.reservation3.CreateReservationUseCase
import app.session.UserSession
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_reservation.ui.viewmodel.ProductDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * A null Bundle makes both ids 0 and isReservation false. For example, productId 7 with
 * reservationId 15 gives true, while reservationId 0 gives false.
 */
val ProductDetailViewModelFactory: (scope: Scope, params: ParametersHolder) -> ProductDetailViewModel =
    { scope, params ->
        val bundle = params.elementAt<android.os.Bundle?>(0, android.os.Bundle::class)
        val productId = bundle?.getLong("productId") ?: 0L
        val reservationId = bundle?.getLong("reservationId") ?: 0L
        val isReservation = reservationId > 0L
        ProductDetailViewModel(
            productId,
            isReservation,
            scope.get<CreateReservationUseCase>(),
            scope.get<CreateReservation>(),
            scope.get<ReservationApi>(),
            scope.get<AdditionalInfoRepository>(),
            scope.get<ReservationInfoRepository>(
                parameters = ProductDetailParamsProvider(productId, isReservation)
            ),
            scope.get<IdentifiedItem>(parameters = ProductIdProvider(productId)),
            scope.get<ReservationDetailViewModel>(parameters = ReservationIdProvider(reservationId)),
            scope.get<FirebaseAnalytics>(),
            scope.get<UserSession>(),
        )
    }

/**
 * Passes the product id and then the reservation flag as the two parameters of the
 * ReservationInfoRepository definition.
 */
private class ProductDetailParamsProvider(
    private val id: Long,
    private val hasReservation: Boolean,
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(id, hasReservation)
}

private class ProductIdProvider(private val id: Long) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(id)
}

/**
 * Has the same shape as ProductIdProvider but carries the reservation id, which is 0 when no
 * reservation is shown.
 */
private class ReservationIdProvider(private val id: Long) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(id)
}
