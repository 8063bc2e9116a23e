package app.di

import android.os.Bundle
import app.booking.BookingCancelAction
import app.booking.CreateBookingUseCase
import app.booking.CreateBookingUseCase2
import app.booking.api.BookingApi
import app.reservation.ReservationDetailViewModel
import app.reservation.ReservationListViewModel
import app.reservation.ReservationProductListViewModel
import app.reservation.ReservationProductListViewModelDefault
import app.reservation.mapping.ReservationJsonMapper
import app.reservation.mapping.ReservationMapper
import app.reservation3.CancelReservation
import app.reservation3.CreateReservation
import app.reservation3.CreateReservationUseCase
import booking.BookingAssetCache
import booking.BookingAssetQuery
import booking.BookingAssetSource
import booking.BookingAssetRepository
import booking.BookingDetailSource
import booking.BookingRepositoryLoader
import com.mitanix.component_booking.data.json.response.Booking
import com.mitanix.feature_booking.ui.viewmodel.BookingAssetDetailViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingAssetListViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingDetailViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingListViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingSuccessViewModel
import com.mitanix.feature_profile.ui.viewmodel.MyReservationListViewModel
import com.mitanix.feature_reservation.ui.viewmodel.AdditionalInfoViewModel
import com.mitanix.feature_reservation.ui.viewmodel.EditReservationViewModel
import com.mitanix.feature_reservation.ui.viewmodel.ProductDetailViewModel
import com.mitanix.feature_reservation.ui.viewmodel.ProductListViewModel
import com.mitanix.feature_reservation.ui.viewmodel.ReservationSuccessViewModel
import info.AdditionalInfoRepository
import info.IdentifiedItem
import info.ReservationInfoRepository
import org.koin.core.module.dsl.viewModel
import org.joda.time.MutableInterval
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import reservation.ReservationApi
import retrofit2.Retrofit

/**
 * Room/product reservations and desk/asset bookings: their APIs on the app's Retrofit, the asset
 * list, one asset, the signed-in user's bookings, one booking by id, and the booking list view model.
 */
val reservationBookingModule = module {
    single<ReservationApi> { get<Retrofit>().create(ReservationApi::class.java) }
    single<BookingApi> { get<Retrofit>().create(BookingApi::class.java) }


    // The navigator (navigation.BookingRepository) comes from the app's navigator.

    // Booking an asset: its instances (free in a time) and one instance's occupancy, the create,
    // change and cancel use cases, and the screens' view models. Arguments: "bookingAssetId",
    // "bookingId" (a booking being changed), "selectedTime" and "booking" (the one just made); the
    // navigator (navigation.BookingNavigator) comes from the app's navigator.
    viewModel { BookingAssetListViewModel(get(), get()) }
    viewModel { (bundle: Bundle) ->
        val bookingAssetId = bundle.getString("bookingAssetId")!!
        BookingAssetDetailViewModel(
            get { parametersOf(bookingAssetId) }, get { parametersOf(bookingAssetId) }, get { parametersOf(bookingAssetId) },
            get(), get(), get(), get(), bookingAssetId, get { parametersOf(bundle.getString("bookingId").orEmpty()) },
            bundle.getSerializable("selectedTime") as MutableInterval?
        )
    }

    // Reservations: my reservations, the product lists, one product, its frames of a day, the
    // state handed to the additional-info step and the use cases; the navigator
    // (navigation.ReservationApi) comes from the app's navigator.
    factory { (reservationId: Long) -> ReservationDetailViewModel(reservationId, get()) }
    factory { (productId: Long, isReservation: Boolean) -> ReservationInfoRepository(productId, isReservation, get()) }

    viewModel { MyReservationListViewModel(get(), get(), get()) }

    // The screens' arguments: "productId" and "reservationId" (none or 0 for a new reservation),
    // "reservationItem" (the saved reservation's JSON) and "reservationEdit".
    viewModel { (bundle: Bundle?) ->
        AdditionalInfoViewModel(get(), get(), get(), get(), get { parametersOf(bundle?.getLong("reservationId") ?: 0L) }, get())
    }
    viewModel { (bundle: Bundle) ->
        val reservation = ReservationMapper.INSTANCE.mapReservationToEntity(
            ReservationJsonMapper.INSTANCE.parseReservation(bundle.getString("reservationItem")!!)
        )
        ReservationSuccessViewModel(reservation, bundle.getBoolean("reservationEdit"), get(), get(), get())
    }
    viewModel { (bundle: Bundle?) ->
        EditReservationViewModel(get(), get(), get { parametersOf(bundle?.getLong("reservationId") ?: 0L) })
    }
}
