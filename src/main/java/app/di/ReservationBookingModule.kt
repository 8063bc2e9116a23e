package app.di

import app.booking.api.BookingApi
import booking.BookingAssetCache
import booking.BookingAssetRepository
import booking.BookingDetailSource
import booking.BookingRepositoryLoader
import com.mitanix.feature_booking.ui.viewmodel.BookingListViewModel
import org.koin.core.module.dsl.viewModel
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
}
