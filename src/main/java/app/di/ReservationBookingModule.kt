/*
 * Registers ReservationApi and BookingApi as singletons. Each is built once, when first requested,
 * from the container's Retrofit, so both share its base URL and client configuration.
 */
package app.di

import app.booking.api.BookingApi
import org.koin.dsl.module
import reservation.ReservationApi
import retrofit2.Retrofit

/**
 * Room/product reservations and desk/asset bookings: their APIs on the app's Retrofit. Their
 * repositories, use cases and view models stand in the first commit's modules (app/di, app/modules).
 */
val reservationBookingModule = module {
    single<ReservationApi> { get<Retrofit>().create(ReservationApi::class.java) }
    single<BookingApi> { get<Retrofit>().create(BookingApi::class.java) }
}
