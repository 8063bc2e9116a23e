package app.di.viewmodel

import com.mitanix.feature_booking.ui.viewmodel.BookingAssetListViewModel
import org.koin.core.definition.Definition

/**
 * The bookable assets: the definition that ViewModelModule names (the first commit's viewModel of
 * di/ViewModelModule.kt).
 */
internal val BookingAssetListViewModelFactory: Definition<BookingAssetListViewModel> =
    { BookingAssetListViewModel(bookingAssetListRepository = get(), bookingNavigator = get()) }
