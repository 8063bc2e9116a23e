/*
 * Creates a BookingListViewModel from scope lookups alone and ignores the passed parameters, so
 * callers need not supply any. Each call asks Koin again, so the lifetime of each instance depends
 * on how those types are declared.
 */
package app.di.viewmodel

import booking.BookingRepositoryLoader
import navigation.BookingRepository
import com.mitanix.feature_booking.ui.viewmodel.BookingListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BookingListViewModelFactory : Function2<Scope, ParametersHolder, BookingListViewModel> {
    override fun invoke(viewModel: Scope, params: ParametersHolder): BookingListViewModel {
        return BookingListViewModel(
            bookingListRepository = viewModel.get<BookingRepositoryLoader>(),
            bookingNavigator = viewModel.get<BookingRepository>(),
        )
    }
}
