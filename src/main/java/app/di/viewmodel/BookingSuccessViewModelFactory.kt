/*
 * Creates a BookingSuccessViewModel from a Bundle in the first Koin parameter, which holds the
 * booking and the asset id. The view model is not given the deserialized booking itself: that
 * booking is passed as a parameter into Koin's Booking definition, and the view model receives the
 * result.
 */
package app.di.viewmodel

import android.os.Bundle
import booking.BookingAssetCache
import navigation.BookingRepository
import com.mitanix.component_booking.data.json.response.Booking
import com.mitanix.feature_booking.ui.viewmodel.BookingSuccessViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

object BookingSuccessViewModelFactory : Function2<Scope, ParametersHolder, BookingSuccessViewModel> {

    override fun invoke(
        viewModel: Scope,
        params: ParametersHolder,
    ): BookingSuccessViewModel {
        val data: Bundle = params.elementAt<Bundle>(0, Bundle::class)
        // The cast to a non-null Booking throws if the "booking" entry is missing or has another
        // type.
        val booking: Booking = data.getSerializable("booking") as Booking
        return BookingSuccessViewModel(
            bookingNavigator = viewModel.get<BookingRepository>(),
            booking = viewModel.get<Booking> { parametersOf(booking) },
            bookingAssetDetailRepository = viewModel.get<BookingAssetCache> { parametersOf(data.getString("bookingAssetId")) },
        )
    }
}
