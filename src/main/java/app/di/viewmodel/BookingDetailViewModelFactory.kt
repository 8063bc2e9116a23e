/*
 * Creates a BookingDetailViewModel from a Bundle passed as the first Koin parameter, and resolves
 * the navigator and cancel action straight from the scope.
 */
package app.di.viewmodel

import android.os.Bundle
import app.booking.BookingCancelAction
import booking.BookingDetailSource
import navigation.BookingRepository
import com.mitanix.feature_booking.ui.viewmodel.BookingDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

object BookingDetailViewModelFactory :
    Function2<Scope, ParametersHolder, BookingDetailViewModel> {
    override fun invoke(viewModel: Scope, params: ParametersHolder): BookingDetailViewModel {
        val data = params.elementAt<Bundle>(0, Bundle::class)
        // The bookingId is read from the Bundle and handed on as a parameter to the
        // BookingDetailSource definition. getString yields null for a missing key, and that null
        // is forwarded unchecked.
        return BookingDetailViewModel(
            bookingNavigator = viewModel.get<BookingRepository>(),
            bookingDetailRepository =
                viewModel.get<BookingDetailSource> { parametersOf(data.getString("bookingId")) },
            deleteBookingUseCase = viewModel.get<BookingCancelAction>(),
        )
    }
}
